/*
 * Robolectric tests of the VIP purchase, the subscription restore and the status sync that
 * follows. Setup starts the backend, resets BillingStandIn, seeds a user id that is new for each
 * test and opens settings; the reset is repeated after each test so a paid state does not reach
 * the next one. BillingStandIn.setPaid decides whether a plan tap ends cancelled or with a
 * recorded purchase. Each result is awaited by polling the progress bar, the destination, the
 * stored special authority or the dialog text.
 */
package jp.co.jalvonex.birdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingStandIn;

import jp.co.jalvonex.birdun.util.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZonedDateTime;

/** The VIP screen, its purchase, the restore from settings and the status sync. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private MainActivity activity;

    @Before
    public void signedInUser() throws Exception {
        TestApp.startBackend();
        // Clears paid state left by an earlier run before the activity starts.
        BillingStandIn.reset();
        // A stored account with a fresh token: the splash goes straight to the menu.
        SharedPreferencesManager.INSTANCE.setUserId("vip-" + System.nanoTime());
        SharedPreferencesManager.INSTANCE.setPassword("password");
        SharedPreferencesManager.INSTANCE.setToken("token");
        SharedPreferencesManager.INSTANCE.setTokenUpdatedDate(ZonedDateTime.now());
        activity = TestApp.launch().get();
        TestApp.waitFor("the menu", () -> TestApp.destination(activity) == R.id.menuFragment, 10_000);
        // Goes to settings through the navigation action rather than the toolbar; idle then runs
        // the navigation's fragment transaction.
        TestApp.nav(activity).navigate(R.id.action_menu_to_settings);
        TestApp.idle();
    }

    @After
    public void unpaid() {
        BillingStandIn.reset();
    }

    private void openVipFromSettings() throws Exception {
        activity.findViewById(R.id.cell_settings_vip_plan_registration).performClick();
        // Waits for all three plans and for the holder at position 0 to be bound, because
        // findViewHolderForAdapterPosition gives null before that.
        TestApp.waitFor("the three plans", () -> plans() != null && plans().getAdapter() != null
                && plans().getAdapter().getItemCount() == 3 && plans().findViewHolderForAdapterPosition(0) != null, 10_000);
    }

    private RecyclerView plans() {
        return activity.findViewById(R.id.recycler_view);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidPlanTapEndsCancelledAndTheScreenStaysUsable() throws Exception {
        openVipFromSettings();
        View first = plans().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("¥480", text(first, R.id.total_price_text_view));
        // Position 0 shows a total price and position 2 a monthly price.
        assertEquals("¥300 / month", text(plans().findViewHolderForAdapterPosition(2).itemView, R.id.monthly_price_text_view));

        first.performClick();
        // A progress bar that is gone again marks the end of the billing flow, whether cancelled
        // or finished.
        TestApp.waitFor("the cancelled flow", () -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE, 10_000);

        assertEquals(R.id.vipFragment, TestApp.destination(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_group).getVisibility());
        // When unpaid, the stored special authority stays false.
        assertFalse(SharedPreferencesManager.INSTANCE.specialAuthority());
    }

    @Test
    public void paidPurchaseIsAcknowledgedRecordedAndOpensTheLock() throws Exception {
        // Must be set before the plan tap, since billing reads it during the purchase flow.
        BillingStandIn.setPaid(true);
        openVipFromSettings();
        plans().findViewHolderForAdapterPosition(1).itemView.performClick();

        // A finished purchase closes the VIP screen, leaving settings on top.
        TestApp.waitFor("the VIP screen to close", () -> TestApp.destination(activity) == R.id.settingsFragment, 15_000);
        // Set from GET users, which answers SPECIAL only for the receipt the PUT recorded.
        assertTrue(SharedPreferencesManager.INSTANCE.specialAuthority());

        // The conditions screen refreshes the status on resume and shows the open lock.
        SharedPreferencesManager.INSTANCE.setRegionValue("JPN");
        // navigateUp leaves settings for the menu; the menu action then opens the conditions
        // screen, with JPN already stored so no region choice comes first.
        TestApp.nav(activity).navigateUp();
        TestApp.idle();
        TestApp.nav(activity).navigate(R.id.action_menu_to_celeb_condition);
        TestApp.waitFor("the open lock", () -> {
            ImageView lock = activity.findViewById(R.id.special_authority_icon_image_view);
            // getCreatedFromResId tells which drawable resource the lock icon was set from.
            return lock != null && lock.getDrawable() != null
                    && shadowOf(lock.getDrawable()).getCreatedFromResId() == R.drawable.ic_lock_open_24dp;
        }, 15_000);
    }

    @Test
    public void restoreFromSettingsEndsWithItsDialogAndChangesNothingWhenUnpaid() throws Exception {
        // The restore cell first shows a confirmation; the positive button starts the restore.
        activity.findViewById(R.id.cell_settings_restore_subscription).performClick();
        TestApp.idle();
        clickPositive(currentDialog());

        // Polls until the shown dialog's message reads restore_completed; currentDialog may give
        // null while the dialogs change.
        TestApp.waitFor("restore completed", () -> {
            Dialog dialog = currentDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(android.R.id.message) != null
                    && activity.getString(R.string.restore_completed)
                    .equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }, 15_000);
        assertFalse(SharedPreferencesManager.INSTANCE.specialAuthority());
    }

    /**
     * Returns the dialog of the first DialogFragment among the shown fragment's children that has
     * one, or null when there is none.
     */
    private Dialog currentDialog() {
        Fragment settings = TestApp.shown(activity);
        for (Fragment child : settings.getChildFragmentManager().getFragments()) {
            if (child instanceof DialogFragment && ((DialogFragment) child).getDialog() != null) {
                return ((DialogFragment) child).getDialog();
            }
        }
        return null;
    }

    /**
     * Casts to the androidx AlertDialog; a dialog of any other type would throw a
     * ClassCastException.
     */
    private static void clickPositive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }
}
