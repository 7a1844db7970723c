/*
 * Robolectric tests that drive MainActivity from the menu to the celebrity conditions screen and
 * its saved list. They seed the Room collection through the repository and check the rows, the
 * placeholder and the unlock count-down text. @Before resets the database singleton and writes the
 * sign-in preferences for a new user on JPN. The helpers chain: toCelebConditions launches and
 * waits for the screen, toList taps the list button and waits for an exact row count, and row
 * waits until a view holder is bound. The last test binds the count-down button directly, with no
 * activity launched.
 */
package jp.co.jalvonex.birdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import jp.co.jalvonex.birdun.data.Category;
import jp.co.jalvonex.birdun.data.Celebrity;
import jp.co.jalvonex.birdun.data.Gender;
import jp.co.jalvonex.birdun.database.BirdunDatabase;
import jp.co.jalvonex.birdun.io.CelebrityRepository;
import jp.co.jalvonex.birdun.util.SharedPreferencesManager;
import jp.co.jalvonex.birdun.view.CategoryUnlockCountDownMaterialButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZonedDateTime;

/** The saved look-alike collection and the unlock counts that follow it. */
@RunWith(RobolectricTestRunner.class)
public class CelebListTest {
    private static final SharedPreferencesManager PREFS = SharedPreferencesManager.INSTANCE;
    /** Position of MUSICIAN in the JPN category list; a new user needs 5 saved look-alikes for it. */
    private static final int MUSICIAN = 6;

    /**
     * Set by toCelebConditions; the count-down test never launches the activity, so it stays null
     * there.
     */
    private MainActivity activity;
    private CelebrityRepository repository;

    /** A signed-in new user on the JPN region with an empty collection. */
    @Before
    public void signedInNewUser() throws Exception {
        // Must run before the repository is made on the next line, so the repository cannot reach
        // the previous test's database through the singleton.
        freshDatabase();
        repository = new CelebrityRepository(RuntimeEnvironment.getApplication());
        TestApp.startBackend();
        PREFS.setUserId("list-user");
        PREFS.setPassword("list-password");
        PREFS.setToken("token");
        // A token dated now counts as a fresh sign-in.
        PREFS.setTokenUpdatedDate(ZonedDateTime.now());
        PREFS.setRegionValue("JPN");
        // The count-down numbers asserted below rest on this flag: a new user needs 5 saves for
        // MUSICIAN.
        PREFS.setNewSignUpUser(true);
    }

    /** The app's Room database is a process-wide singleton: each test gets its own. */
    static void freshDatabase() throws Exception {
        // setAccessible lets reflection write the field whatever its visibility, and null works as
        // the target because the field is static.
        Field instance = BirdunDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Room refuses the main thread, which is the test's thread under Robolectric. */
    private void save(int count) {
        // offMain hands back what the lambda returns, so a lambda with no result still has to
        // return null.
        TestApp.offMain(() -> {
            for (int i = 1; i <= count; i++) {
                // Similarity is 80 + i + 0.25, so i = 1 gives 81.25, which the first test expects
                // to see as "81.3%".
                repository.insertOrUpdate(new Celebrity("p" + i, Gender.MALE, Category.ACTOR, "Group " + i, "Person " + i, 80f + i + 0.25f));
            }
            return null;
        });
    }

    private int savedCount() {
        // The count is read off the main thread for the same reason as save.
        return TestApp.offMain(() -> repository.getCount());
    }

    private void toCelebConditions() throws Exception {
        // The menu gets a longer wait than later steps because it also covers app start.
        activity = TestApp.launch().get();
        TestApp.waitFor("the menu", () -> TestApp.destination(activity) == R.id.menuFragment, 20_000);
        activity.findViewById(R.id.celeb_condition_image_view).performClick();
        TestApp.waitFor("celeb conditions", () -> TestApp.destination(activity) == R.id.celebConditionFragment, 10_000);
    }

    private void toList(int rows) throws Exception {
        toCelebConditions();
        activity.findViewById(R.id.celeb_list_button).performClick();
        // Navigation alone is not enough: the adapter must also hold exactly the expected rows,
        // which shows the list has loaded from Room.
        TestApp.waitFor("the list", () -> TestApp.destination(activity) == R.id.celebListFragment
                && list().getAdapter() != null && list().getAdapter().getItemCount() == rows, 10_000);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_view);
    }

    private View row(int position) throws Exception {
        // A view holder exists only once its position is laid out and bound, so this polls before
        // reading itemView.
        TestApp.waitFor("row " + position, () -> list().findViewHolderForAdapterPosition(position) != null, 10_000);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String countDown() {
        // Searching from the decor view finds the button wherever it sits in the window.
        return text(activity.getWindow().getDecorView(), R.id.category_unlock_button);
    }

    /**
     * Uses the singular string for a count of 1 and the plural string with the number otherwise,
     * matching how the app's button words it.
     */
    private String needs(int count, int category) {
        return count == 1
                ? activity.getString(R.string.unlock_category_count_down_one, activity.getString(category))
                : activity.getString(R.string.unlock_category_count_down_other, count, activity.getString(category));
    }

    private int musicianLock() throws Exception {
        // Waits for all 13 JPN categories so that position 6 exists before scrolling to it.
        TestApp.waitFor("the JPN categories", () -> list() != null && list().getAdapter() != null
                && list().getAdapter().getItemCount() == 13, 10_000);
        // Scrolling first lets row() find a bound holder at MUSICIAN.
        list().scrollToPosition(MUSICIAN);
        return row(MUSICIAN).findViewById(R.id.lock_image_view).getVisibility();
    }

    /** The conditions screen rebinds its categories once the new count has come from Room. */
    private boolean musicianLocked() {
        // Polled by waitFor: when there is no holder yet, it scrolls and returns false so the next
        // poll can retry.
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(MUSICIAN);
        if (holder == null) {
            list().scrollToPosition(MUSICIAN);
            return false;
        }
        return holder.itemView.findViewById(R.id.lock_image_view).getVisibility() == View.VISIBLE;
    }

    private void back() {
        // Clicks each ImageButton child of the toolbar, which is where its up button sits, then
        // lets the looper settle.
        ViewGroup toolBar = activity.findViewById(R.id.tool_bar);
        for (int i = 0; i < toolBar.getChildCount(); i++) {
            if (toolBar.getChildAt(i) instanceof ImageButton) {
                toolBar.getChildAt(i).performClick();
            }
        }
        TestApp.idle();
    }

    /** Drags the row across the list, as a finger would, and lets go. */
    private void swipe(View row) {
        RecyclerView list = list();
        // Aims at the row's vertical centre; x starts 5 px in from the left edge.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Ten moves at 16 ms steps, each a tenth of the width further; on a 1000 px list they run
        // 105, 205, … 1005, and the up event lands at 176 ms past the right edge.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, 5 + i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, 5 + list.getWidth(), y, 0));
        TestApp.idle();
    }

    @Test
    public void savedLookAlikesShowWithPercentAndTheCountDown() throws Exception {
        save(2);
        toList(2);

        assertEquals("Person 1 Group 1", text(row(0), R.id.name_and_group_text_view));
        assertEquals("81.3%", text(row(0), R.id.similarity_text_view));
        assertEquals("Person 2 Group 2", text(row(1), R.id.name_and_group_text_view));
        assertEquals(needs(3, R.string.category_male_musician), countDown());
        assertEquals(View.GONE, activity.findViewById(R.id.placeholder_text_view).getVisibility());

        back();
        TestApp.waitFor("celeb conditions", () -> TestApp.destination(activity) == R.id.celebConditionFragment, 10_000);
    }

    @Test
    public void swipingARowRemovesItAndTheLocksFollow() throws Exception {
        // Five saves open MUSICIAN, so its lock is hidden and the count-down moves on to ATHLETE,
        // 15 away.
        save(5);
        toCelebConditions();
        assertEquals(View.GONE, musicianLock());
        activity.findViewById(R.id.celeb_list_button).performClick();
        TestApp.waitFor("the list", () -> TestApp.destination(activity) == R.id.celebListFragment
                && list().getAdapter() != null && list().getAdapter().getItemCount() == 5, 10_000);
        assertEquals(needs(15, R.string.category_male_athlete), countDown());

        // Swiping removes Person 1; four saves leave MUSICIAN one away, so the count-down goes
        // back to it in the singular form.
        swipe(row(0));

        TestApp.waitFor("four rows", () -> list().getAdapter().getItemCount() == 4, 10_000);
        assertEquals(needs(1, R.string.category_male_musician), countDown());
        // The Room delete lands after the adapter change, so the stored count is polled.
        TestApp.waitFor("four saved", () -> savedCount() == 4, 10_000);
        assertEquals("Person 2 Group 2", text(row(0), R.id.name_and_group_text_view));

        back();
        TestApp.waitFor("celeb conditions", () -> TestApp.destination(activity) == R.id.celebConditionFragment, 10_000);
        // With four saved, the conditions screen relocks MUSICIAN once it rebinds.
        TestApp.waitFor("MUSICIAN locked again", this::musicianLocked, 10_000);
    }

    @Test
    public void theDeleteIconClearsTheCollection() throws Exception {
        save(3);
        toList(3);

        // The delete icon empties the list, shows the placeholder and resets the count to the full
        // 5.
        activity.findViewById(R.id.delete_image_view).performClick();
        TestApp.idle();

        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.placeholder_text_view).getVisibility());
        assertEquals(needs(5, R.string.category_male_musician), countDown());
        TestApp.waitFor("nothing saved", () -> savedCount() == 0, 10_000);
    }

    @Test
    public void anEmptyCollectionShowsThePlaceholder() throws Exception {
        // Nothing was saved, so the list is expected to open with zero rows.
        toList(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.placeholder_text_view).getVisibility());
        assertEquals(needs(5, R.string.category_male_musician), countDown());
    }

    @Test
    public void theCountDownSkipsWhatExistingUsersHaveOpenAndEndsWhenAllAreOpen() {
        // The button is built outside any activity, so the app theme is supplied through a wrapper
        // for its styled attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Birdun);
        CategoryUnlockCountDownMaterialButton button = new CategoryUnlockCountDownMaterialButton(context);

        // bind returns the next category to open: an existing user on JPN with 2 saves gets
        // ENTREPRENEUR, 18 away.
        assertEquals(Category.ENTREPRENEUR, button.bind(2, false, "JPN"));
        assertEquals(context.getString(R.string.unlock_category_count_down_other, 18,
                context.getString(R.string.category_male_entrepreneur)), button.getText().toString());
        // A new user on WLD with 4 saves gets COMEDIAN, one away, in the singular wording.
        assertEquals(Category.COMEDIAN, button.bind(4, true, "WLD"));
        assertEquals(context.getString(R.string.unlock_category_count_down_one,
                context.getString(R.string.category_male_comedian)), button.getText().toString());
        // With 500 saves nothing is left to open: bind returns null and the text switches to the
        // full-complete string.
        assertNull(button.bind(500, true, "JPN"));
        assertEquals(context.getString(R.string.category_full_complete), button.getText().toString());
    }
}
