/*
 * Robolectric tests that seed a signed-in account in SharedPreferencesManager, launch MainActivity
 * through TestApp and then drive the navigation graph by clicking views. Results arrive from
 * background threads, so each step polls with TestApp.waitFor until the nav controller's current
 * destination, a list's bound rows or its item count match. Region tests check the stored region
 * code and the category count the conditions list reaches: 9 for WLD, 13 for JPN. Settings tests
 * click a cell and inspect the intent or dialog it produces. Preferences must be seeded before
 * toMenu or toSettings, and those must run before any findViewById.
 */
package jp.co.jalvonex.birdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import jp.co.jalvonex.birdun.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZonedDateTime;

/** The menu's tiles, the region choice and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndSettingsTest {
    /**
     * One shared singleton, used both to seed stored values before launch and to read what the
     * screens stored.
     */
    private static final SharedPreferencesManager PREFS = SharedPreferencesManager.INSTANCE;

    /**
     * Set by toMenu; every helper that reads it needs toMenu or toSettings to have run first.
     */
    private MainActivity activity;

    /** A stored account with a fresh token: the splash goes straight on to the menu. */
    @Before
    public void signedIn() throws Exception {
        // Started before launch, so the app's base-URL property already names the running backend
        // when MainActivity starts.
        TestApp.startBackend();
        PREFS.setUserId("menu-user");
        PREFS.setPassword("menu-password");
        PREFS.setToken("token");
        PREFS.setTokenUpdatedDate(ZonedDateTime.now());
    }

    private void toMenu() throws Exception {
        activity = TestApp.launch().get();
        // A longer wait than the 10 000 ms used elsewhere; on timeout waitFor throws an
        // AssertionError naming "the menu".
        TestApp.waitFor("the menu", () -> TestApp.destination(activity) == R.id.menuFragment, 20_000);
    }

    private void waitForDestination(String what, int id) throws Exception {
        TestApp.waitFor(what, () -> TestApp.destination(activity) == id, 10_000);
    }

    /**
     * RecyclerView gives null for a position whose holder is not bound yet, so this waits for the
     * bind and then looks the holder up again.
     */
    private View regionRow(int position) throws Exception {
        TestApp.waitFor("region row " + position, () -> {
            RecyclerView list = activity.findViewById(R.id.select_region_view);
            return list != null && list.findViewHolderForAdapterPosition(position) != null;
        }, 10_000);
        return ((RecyclerView) activity.findViewById(R.id.select_region_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Matches the exact item count, so it also waits out an older list: after switching from WLD
     * to JPN it passes only once 13 items have replaced 9.
     */
    private void waitForCategoryCount(int count) throws Exception {
        TestApp.waitFor(count + " categories", () -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        }, 10_000);
    }

    /**
     * Clicks every ImageButton in the toolbar, in child order, and relies on one of them leading
     * to settings.
     */
    private void toSettings() throws Exception {
        toMenu();
        ViewGroup toolBar = activity.findViewById(R.id.tool_bar);
        for (int i = 0; i < toolBar.getChildCount(); i++) {
            if (toolBar.getChildAt(i) instanceof ImageButton) {
                toolBar.getChildAt(i).performClick();
            }
        }
        waitForDestination("settings", R.id.settingsFragment);
    }

    /**
     * getNextStartedActivity pops the queued intent, so the first call throws away any intent
     * started earlier and the assertNotNull sees only the one from this click; idle runs the main
     * looper so the click's work is done first.
     */
    private Intent clickCell(int cellId) {
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(cellId).performClick();
        TestApp.idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void firstTimeRegionChoiceStoresThePickAndOpensCelebConditions() throws Exception {
        toMenu();
        activity.findViewById(R.id.celeb_condition_image_view).performClick();
        waitForDestination("first-time region choice", R.id.selectRegionFirstTimeFragment);

        // Row 0 is expected to be WLD, the value asserted next.
        regionRow(0).performClick();

        waitForDestination("celeb conditions", R.id.celebConditionFragment);
        assertEquals("WLD", PREFS.getRegionValue());
        // 9 is the WLD category count; JPN gives 13.
        waitForCategoryCount(9);
        // The first-time choice pops itself: back leads to the menu.
        TestApp.nav(activity).navigateUp();
        waitForDestination("the menu", R.id.menuFragment);
    }

    @Test
    @Config(qualifiers = "ja")
    public void japaneseLocaleStoresJpnWithoutAsking() throws Exception {
        toMenu();
        activity.findViewById(R.id.celeb_condition_image_view).performClick();

        waitForDestination("celeb conditions", R.id.celebConditionFragment);
        assertEquals("JPN", PREFS.getRegionValue());
        waitForCategoryCount(13);
    }

    @Test
    public void changingTheRegionFromCelebConditionsChangesTheCategories() throws Exception {
        // Storing a region before launch makes the tile open the conditions screen directly, with
        // no first-time choice.
        PREFS.setRegionValue("WLD");
        toMenu();
        activity.findViewById(R.id.celeb_condition_image_view).performClick();
        waitForDestination("celeb conditions", R.id.celebConditionFragment);
        waitForCategoryCount(9);

        activity.findViewById(R.id.region_button).performClick();
        waitForDestination("region choice", R.id.selectRegionFragment);
        // The check mark on row 0 marks the stored WLD as current; row 1 is expected to be JPN.
        assertEquals(View.VISIBLE, regionRow(0).findViewById(R.id.check_image_view).getVisibility());
        regionRow(1).performClick();

        // Picking a row returns to the conditions screen, which reloads its categories for the new
        // region.
        waitForDestination("back on celeb conditions", R.id.celebConditionFragment);
        assertEquals("JPN", PREFS.getRegionValue());
        waitForCategoryCount(13);
    }

    @Test
    public void comparisonTileOpensComparisonConditions() throws Exception {
        toMenu();
        activity.findViewById(R.id.comparison_condition_image_view).performClick();
        waitForDestination("comparison conditions", R.id.comparisonConditionFragment);
    }

    @Test
    public void vipPlanRegistrationOpensVip() throws Exception {
        toSettings();
        activity.findViewById(R.id.cell_settings_vip_plan_registration).performClick();
        waitForDestination("VIP", R.id.vipFragment);
    }

    @Test
    public void restoreSubscriptionAsksForConfirmation() throws Exception {
        toSettings();
        activity.findViewById(R.id.cell_settings_restore_subscription).performClick();
        // The dialog is shown through a fragment transaction, so the looper must run before it can
        // be found.
        TestApp.idle();

        // The dialog is looked up in the settings fragment's child manager under the tag
        // "SettingsFragment".
        DialogFragment dialog = (DialogFragment) TestApp.shown(activity).getChildFragmentManager()
                .findFragmentByTag("SettingsFragment");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        // android.R.id.message is the view of the AlertDialog that holds its message text.
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.do_you_want_to_restore_your_subscription), message.getText().toString());
    }

    @Test
    public void termsPrivacyAndCommercePagesOpenInCustomTabs() throws Exception {
        toSettings();
        // pages and cells are parallel arrays: index 1, for example, pairs the privacy-policy cell
        // with privacy.html.
        String[] pages = {"terms", "privacy", "commerce"};
        int[] cells = {R.id.cell_settings_terms, R.id.cell_settings_privacy_policy, R.id.cell_settings_commerce};
        for (int i = 0; i < cells.length; i++) {
            Intent intent = clickCell(cells[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://storage.example/app-bucket/" + pages[i] + ".html", intent.getDataString());
            // CustomTabsIntent puts EXTRA_SESSION on every intent it builds, so its presence
            // separates a custom tab from a plain view intent.
            assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        }
    }

    @Test
    public void contactUsMailCarriesTheDeviceLinesAndTheUserId() throws Exception {
        toSettings();
        Intent intent = clickCell(R.id.cell_settings_contact_us);

        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        String mail = intent.getDataString();
        // The data string is compared unencoded: spaces and newlines must appear literally in it.
        assertTrue(mail, mail.startsWith("mailto:support@example.com?subject=Inquiry (Android)&body="));
        // The version name is fixed here and must match the app's.
        assertTrue(mail, mail.contains("Model: " + Build.MODEL + "\nOS: Android " + Build.VERSION.RELEASE
                + "\nApp version: 5.2.1\nUser ID: menu-user"));
    }

    @Test
    public void contactUsMailOfAVipUserCarriesTheVipUserIdLine() throws Exception {
        // Set before launch, so the settings screen sees a VIP user and adds the VIP line at the
        // end of the body.
        PREFS.setSpecialAuthority(true);
        toSettings();
        String mail = clickCell(R.id.cell_settings_contact_us).getDataString();
        assertTrue(mail, mail.endsWith("\nVIP user ID: menu-user"));
    }

    @Test
    public void openSourceLicencesOpenTheLicenceScreenWithItsTitle() throws Exception {
        toSettings();
        Intent intent = clickCell(R.id.cell_settings_open_source_license);
        assertEquals(OssLicensesMenuActivity.class.getName(), intent.getComponent().getClassName());

        // Builds the licence screen from the clicked intent itself, so the title check covers what
        // that intent starts.
        Activity licences = Robolectric.buildActivity(OssLicensesMenuActivity.class, intent).setup().get();
        assertEquals("Open source licenses", licences.getTitle().toString());
    }
}
