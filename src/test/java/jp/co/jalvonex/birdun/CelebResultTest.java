/*
 * Robolectric tests drive MainActivity from the conditions screen to the celebrity result screen,
 * either through a camera run or by navigating straight there with hand-built Person arrays. They
 * check rank paging, the masked ranks opened by the rewarded flow, the hand-off to VIP, the search
 * and share intents, the rows stored in the collection, the review request and the coach marks.
 * Setup starts the backend and ML Kit helpers, gives every media file a 3000 ms length and puts a
 * face image's path into the camera-image system property; teardown closes the app, empties the
 * collection, unpauses frames and resets billing. Once a result screen opens, frames are paused,
 * so animations advance only as the waits let time pass. Helpers read private fragment state by
 * reflection and query the DAO off the main thread.
 */
package jp.co.jalvonex.birdun;

import static jp.co.jalvonex.birdun.CelebCameraTest.TIMEOUT;
import static jp.co.jalvonex.birdun.CelebCameraTest.click;
import static jp.co.jalvonex.birdun.CelebCameraTest.dao;
import static jp.co.jalvonex.birdun.TestApp.offMain;
import static jp.co.jalvonex.birdun.CelebCameraTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.Locale;

import kotlin.Lazy;

import com.android.billingclient.api.BillingStandIn;

import jp.co.jalvonex.birdun.data.Category;
import jp.co.jalvonex.birdun.data.Celebrity;
import jp.co.jalvonex.birdun.data.Gender;
import jp.co.jalvonex.birdun.data.ImageSource;
import jp.co.jalvonex.birdun.data.Person;
import jp.co.jalvonex.birdun.data.Region;
import jp.co.jalvonex.birdun.fragment.CelebCameraFragmentArgs;
import jp.co.jalvonex.birdun.fragment.CelebResultFragment;
import jp.co.jalvonex.birdun.fragment.CelebResultFragmentArgs;
import jp.co.jalvonex.birdun.util.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The celebrity result screen after a camera run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CelebResultTest {
    /**
     * Holds the face image written in setUp; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestApp.startBackend();
        TestApp.startMlKit();
        // Every media source reports a 3000 ms length and no preparation delay, so the score sound
        // can pass from STARTED to PLAYBACK_COMPLETED while a test waits, which is why the first
        // test accepts either state.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // faceImage writes a face picture into the temp file; its path goes into the system
        // property the camera run reads, and tearDown clears it again.
        System.setProperty("birdun.camera.image", CelebCameraTest.faceImage(temp.newFile("face.png")).getPath());
        // The collection is emptied both before and after each test, so the size checks (2 and 5)
        // count only the rows this test stored.
        CelebCameraTest.clearCollection();
        CelebPhotoTest.forgetFileProviderPaths();
    }

    @After
    public void tearDown() throws Exception {
        CelebCameraTest.closeApp();
        CelebCameraTest.clearCollection();
        // The paused flag is static on ShadowChoreographer and is set by pauseFrames, so it is set
        // back here.
        ShadowChoreographer.setPaused(false);
        System.clearProperty("birdun.camera.image");
        // Resets the billing state that buyVip changes with setPaid(true).
        BillingStandIn.reset();
    }

    @Test
    public void ranksCountUpMaskUnlockByRewardedAdAndLeadToVip() throws Exception {
        MainActivity activity = resultFromCamera();
        Person[] persons = CelebCameraTest.resultPersons(activity);

        // Rank 1 opens unmasked, with the real name.
        assertEquals("1", text(activity, R.id.rank_text_view));
        assertEquals(persons[0].getName(), text(activity, R.id.name_text_view));
        // The score-up sound was started (it may have ended already).
        assertTrue(EnumSet.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED)
                .contains(shadowOf(scoreSound(TestApp.shown(activity))).getState()));
        // Polls until the percent label shows the first similarity to one decimal, meaning the
        // count-up has ended.
        waitForCountUp(activity, persons[0].getSimilarity());

        // Rank 2 is masked: its name reads ? and the check button carries the video icon.
        click(activity, R.id.forward_button);
        assertEquals("2", text(activity, R.id.rank_text_view));
        assertEquals("?", text(activity, R.id.name_text_view));
        assertIcon(activity, R.drawable.icon_video);
        // The coach mark shown on the first masked rank is closed before the button is clicked.
        CelebCameraTest.dismissCoachMark(activity);

        // The video button runs the rewarded flow; the name is polled because it is filled in
        // later, after which the icon turns to search.
        click(activity, R.id.check_result_button);
        TestApp.waitFor("the rewarded rank", () -> persons[1].getName().equals(text(activity, R.id.name_text_view)), TIMEOUT);
        assertIcon(activity, R.drawable.icon_search);

        // A leftward fling moves on to rank 3, still masked; a rightward fling comes back to rank
        // 2, which stays open.
        swipe(activity, -1);
        assertEquals("3", text(activity, R.id.rank_text_view));
        assertEquals("?", text(activity, R.id.name_text_view));
        swipe(activity, 1);
        assertEquals(persons[1].getName(), text(activity, R.id.name_text_view));

        // Two forward clicks reach rank 4, whose lock icon sends the check button to VIP rather
        // than to an ad.
        click(activity, R.id.forward_button);
        click(activity, R.id.forward_button);
        assertEquals("4", text(activity, R.id.rank_text_view));
        assertEquals("?", text(activity, R.id.name_text_view));
        assertIcon(activity, R.drawable.icon_lock);
        CelebCameraTest.dismissCoachMark(activity);
        click(activity, R.id.check_result_button);
        assertEquals(R.id.vipFragment, TestApp.destination(activity));

        // The two ranks shown open are in the collection.
        TestApp.waitFor("the collection", () -> collectionSize() == 2, TIMEOUT);
        // Only ranks 1 and 2 were shown open, and each stored row carries its person's name.
        assertEquals(persons[0].getName(), stored(persons[0].getId()).getName());
        assertEquals(persons[1].getName(), stored(persons[1].getId()).getName());
    }

    @Test
    public void searchOpensAnImageSearchForTheShownPerson() throws Exception {
        MainActivity activity = resultFromCamera();
        Person first = CelebCameraTest.resultPersons(activity)[0];

        // On the open first rank the button is search: it starts an ACTION_VIEW intent whose q
        // parameter is the name, a space and the localized male-actor occupation chosen by
        // chooseMaleActor.
        click(activity, R.id.check_result_button);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("www.google.com", intent.getData().getHost());
        assertEquals(first.getName() + " " + activity.getString(R.string.occupation_male_actor),
                intent.getData().getQueryParameter("q"));
    }

    @Test
    public void shareWritesTheScreenshotAndStartsTheChooser() throws Exception {
        MainActivity activity = resultFromCamera();
        Person first = CelebCameraTest.resultPersons(activity)[0];

        // For a non-VIP user this button shares: the screenshot is written to
        // images/screenshot.png in the cache dir before the chooser starts.
        click(activity, R.id.share_or_vip_button);
        File png = new File(activity.getCacheDir(), "images/screenshot.png");
        assertTrue(png.isFile());
        Bitmap screenshot;
        try (FileInputStream in = new FileInputStream(png)) {
            screenshot = BitmapFactory.decodeStream(in);
        }
        View root = TestApp.shown(activity).requireView();
        // The screenshot has the size of the fragment's root view, so the whole screen is
        // captured.
        assertEquals(root.getWidth(), screenshot.getWidth());
        assertEquals(root.getHeight(), screenshot.getHeight());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is the file-provider content URI of that cached file.
        assertEquals(Uri.parse("content://jp.co.jalvonex.birdun.fileprovider/images/screenshot.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(first.getName()));
        // The gauge drawn for the screenshot is put away again.
        assertEquals(View.GONE, activity.findViewById(R.id.circle_gauge_image_view).getVisibility());
    }

    @Test
    public void aVipUserSeesEveryRankAndNoAdLoads() throws Exception {
        MainActivity activity = CelebCameraTest.openConditions();
        // VIP is bought before the conditions are chosen, so the camera run happens with the
        // special authority already set.
        buyVip(activity);
        CelebCameraTest.chooseMaleActor(activity);
        CelebCameraTest.runCamera(activity);
        pauseFrames();
        Person[] persons = CelebCameraTest.resultPersons(activity);

        // All five ranks are open with the search icon. A forward click after the fifth keeps the
        // user on the result screen instead of opening VIP.
        for (int rank = 1; rank <= 5; rank++) {
            assertEquals(String.valueOf(rank), text(activity, R.id.rank_text_view));
            assertEquals(persons[rank - 1].getName(), text(activity, R.id.name_text_view));
            assertIcon(activity, R.drawable.icon_search);
            click(activity, R.id.forward_button);
        }
        assertEquals(R.id.celebResultFragment, TestApp.destination(activity));
        // On the last rank for a VIP user the forward control is INVISIBLE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.forward_layout).getVisibility());
        // The rewardedAd field stays null for a VIP user.
        assertNull(rewardedAd(TestApp.shown(activity)));
        TestApp.waitFor("the collection", () -> collectionSize() == 5, TIMEOUT);
        assertTrue(SharedPreferencesManager.INSTANCE.specialAuthority());
    }

    @Test
    public void onceAgainReturnsToTheCameraWithTheSameConditions() throws Exception {
        MainActivity activity = resultFromCamera();

        // Once again navigates to the camera with the same category, gender and region arguments
        // and leaves the conditions screen beneath it on the back stack.
        click(activity, R.id.once_again_button);
        assertEquals(R.id.celebCameraFragment, TestApp.destination(activity));
        CelebCameraFragmentArgs args = CelebCameraFragmentArgs.fromBundle(TestApp.shown(activity).requireArguments());
        assertEquals(Category.ACTOR, args.getCategory());
        assertEquals(Gender.MALE, args.getGender());
        assertEquals("JPN", args.getRegionValue());
        assertEquals(R.id.celebConditionFragment, TestApp.nav(activity).getPreviousBackStackEntry().getDestination().getId());
    }

    @Test
    public void forwardOnTheLastRankLeadsToVip() throws Exception {
        // With a single person, rank 1 is also the last, so forward for a non-VIP user opens VIP.
        MainActivity activity = resultOf(person("0001", "Only One", 70f));

        click(activity, R.id.forward_button);
        assertEquals(R.id.vipFragment, TestApp.destination(activity));
    }

    @Test
    public void theCollectionKeepsTheHigherSimilarity() throws Exception {
        MainActivity activity = CelebCameraTest.openConditions();
        // The rows are inserted off the main thread, as Room refuses queries on the main thread by
        // default.
        offMain(() -> {
            dao().insert(new Celebrity("male_actor_0001", Gender.MALE, Category.ACTOR, null, "Kept", 90f));
            dao().insert(new Celebrity("male_actor_0002", Gender.MALE, Category.ACTOR, null, "Replaced", 50f));
        });
        // First at 85 is below the stored 90 and must not replace Kept; Second at 60 beats the
        // stored 50 and must replace Replaced once rank 2 is opened.
        showResult(activity, person("0001", "First", 85f), person("0002", "Second", 60f));
        click(activity, R.id.forward_button);
        click(activity, R.id.check_result_button);
        TestApp.waitFor("the rewarded rank", () -> "Second".equals(text(activity, R.id.name_text_view)), TIMEOUT);

        // The stored name is polled because the write lands some time after the rank is shown.
        TestApp.waitFor("the update", () -> "Second".equals(stored("male_actor_0002").getName()), TIMEOUT);
        assertEquals(60f, stored("male_actor_0002").getSimilarity(), 0f);
        Celebrity kept = stored("male_actor_0001");
        assertEquals("Kept", kept.getName());
        assertEquals(90f, kept.getSimilarity(), 0f);
    }

    @Test
    public void theReviewIsAskedOnceFromTheThirdAnalysisAt80OrMore() throws Exception {
        // An analyze count of 3 and a similarity of 80 meet the rule named by the test;
        // noReviewBelow80 shows that 79.9 does not.
        SharedPreferencesManager.INSTANCE.setAnalyzeCount(3);
        MainActivity activity = resultOf(person("0001", "High", 80f));

        // The buttons wait while the review is asked for.
        TestApp.waitFor("the buttons held", () -> !activity.findViewById(R.id.once_again_button).isEnabled(), TIMEOUT);
        TestApp.waitFor("the review", () -> SharedPreferencesManager.INSTANCE.isAskedReview(), TIMEOUT);
        // The buttons are enabled again once the review has been asked.
        assertTrue(activity.findViewById(R.id.once_again_button).isEnabled());

        // Asked once: the next result does not hold the buttons again.
        TestApp.nav(activity).navigateUp();
        // Idling lets the back navigation settle before the next result opens.
        TestApp.idle();
        // 95 would also qualify, but the asked flag is now set, so the buttons stay enabled after
        // the count-up.
        showResult(activity, person("0002", "Again", 95f));
        waitForCountUp(activity, 95f);
        assertTrue(activity.findViewById(R.id.once_again_button).isEnabled());
    }

    @Test
    public void noReviewBelow80() throws Exception {
        SharedPreferencesManager.INSTANCE.setAnalyzeCount(3);
        MainActivity activity = resultOf(person("0001", "Almost", 79.9f));

        // The count-up wait ends with an idle, which runs the review check; it leaves the buttons
        // enabled and the flag unset.
        waitForCountUp(activity, 79.9f);
        assertTrue(activity.findViewById(R.id.once_again_button).isEnabled());
        assertFalse(SharedPreferencesManager.INSTANCE.isAskedReview());
    }

    @Test
    public void theResultCoachMarksShowOnce() throws Exception {
        MainActivity activity = resultOf(person("0001", "First", 70f), person("0002", "Second", 60f));

        // After the drum roll, three marks: search, other rankings, share.
        TestApp.waitFor("the coach marks", () -> coachMark(activity) != null, TIMEOUT);
        // Each click on the mark moves on to the next one. The idle lets the next mark appear
        // before its text is read.
        assertEquals(activity.getString(R.string.coach_mark_search), coachMarkText(activity));
        coachMark(activity).performClick();
        TestApp.idle();
        assertEquals(activity.getString(R.string.coach_mark_show_other_rankings), coachMarkText(activity));
        coachMark(activity).performClick();
        TestApp.idle();
        assertEquals(activity.getString(R.string.coach_mark_share), coachMarkText(activity));
        coachMark(activity).performClick();
        TestApp.idle();
        // After the third mark, none is left.
        assertNull(coachMark(activity));

        // A masked rank explains the video once.
        click(activity, R.id.forward_button);
        // Going forward to masked rank 2 shows the interstitial-ad mark; going back and forward
        // again shows none.
        assertEquals(activity.getString(R.string.coach_mark_interstitial_ad), coachMarkText(activity));
        coachMark(activity).performClick();
        TestApp.idle();
        click(activity, R.id.back_button);
        click(activity, R.id.forward_button);
        assertNull(coachMark(activity));

        // A second result shows none.
        TestApp.nav(activity).navigateUp();
        TestApp.idle();
        // end lies seven seconds after the second result starts opening; the wait returns only
        // once that time has passed, giving the marks their delay before the check that none came.
        long end = System.currentTimeMillis() + 7_000;
        showResult(activity, person("0001", "First", 70f));
        TestApp.waitFor("longer than the marks took to come", () -> System.currentTimeMillis() > end, TIMEOUT);
        assertNull(coachMark(activity));
    }

    // ---- helpers ----

    /** A locked category leads to VIP, where the user buys a plan (the billing stand-in set to paid). */
    private static void buyVip(MainActivity activity) throws Exception {
        // Paid is set before the plan is clicked, so the purchase completes as paid.
        BillingStandIn.setPaid(true);
        CelebCameraTest.touch(activity, R.id.gender_male_button);
        CelebCameraTest.dismissCoachMark(activity);
        // Category cell 9 is a locked one; its dialog's positive button leads to VIP.
        CelebCameraTest.categoryCell(activity, 9).performClick();
        TestApp.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals(R.id.vipFragment, TestApp.destination(activity));
        // The plan list fills later, so the wait ends only when row 0 has a view holder to click.
        TestApp.waitFor("the plans", () -> {
            RecyclerView plans = activity.findViewById(R.id.recycler_view);
            return plans != null && plans.findViewHolderForAdapterPosition(0) != null;
        }, TIMEOUT);
        ((RecyclerView) activity.findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        // The purchase is complete once the app is back on the conditions screen with the special
        // authority set in preferences.
        TestApp.waitFor("the VIP status", () -> TestApp.destination(activity) == R.id.celebConditionFragment
                && SharedPreferencesManager.INSTANCE.specialAuthority(), TIMEOUT);
    }

    /**
     * Opens conditions, picks male actor, runs the camera through to the result and then freezes
     * frames; the search and once-again tests check this category and gender.
     */
    private static MainActivity resultFromCamera() throws Exception {
        MainActivity activity = CelebCameraTest.openConditions();
        CelebCameraTest.chooseMaleActor(activity);
        CelebCameraTest.runCamera(activity);
        pauseFrames();
        return activity;
    }

    /**
     * The forward hint and the masked name pulse for ever; with frames drawn on every idle, an
     * idle would never end. From here frames come only as the tests let time pass.
     */
    private static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** The result screen for the given persons, as the analysing dialog opens it. */
    private static MainActivity resultOf(Person... persons) throws Exception {
        MainActivity activity = CelebCameraTest.openConditions();
        showResult(activity, persons);
        return activity;
    }

    /**
     * Navigates straight to the result destination with source CAMERA, ACTOR, MALE and JPN,
     * skipping the camera; frames are paused first so the wait below can finish.
     */
    private static void showResult(MainActivity activity, Person... persons) throws Exception {
        pauseFrames();
        CelebResultFragmentArgs args = new CelebResultFragmentArgs(ImageSource.CAMERA, Category.ACTOR, Gender.MALE, "JPN", persons);
        TestApp.nav(activity).navigate(R.id.celebResultFragment, args.toBundle());
        TestApp.waitFor("the result screen", () -> TestApp.shown(activity) instanceof CelebResultFragment, TIMEOUT);
    }

    /**
     * Builds a JPN male actor whose id is male_actor_ plus the given suffix, the same form as the
     * ids inserted through the DAO in theCollectionKeepsTheHigherSimilarity.
     */
    private static Person person(String id, String name, float similarity) {
        return new Person("male_actor_" + id, Region.JPN, Category.ACTOR, Gender.MALE, null, name, similarity, true);
    }

    private static void waitForCountUp(MainActivity activity, float similarity) throws Exception {
        // Formats to one decimal in the default locale, as the label is compared as text: 79.9f
        // gives 79.9 and 95f gives 95.0.
        String score = String.format(Locale.getDefault(), "%1$.1f", similarity);
        TestApp.waitFor("the count-up", () -> score.equals(text(activity, R.id.percent_text_view)), TIMEOUT);
        // The review check runs as the count-up ends.
        TestApp.idle();
    }

    private static void assertIcon(MainActivity activity, int drawable) {
        ImageView icon = activity.findViewById(R.id.check_result_icon_image_view);
        // Compares the resource id the shadow recorded for the drawable, not its pixels.
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** A fling across the result: -1 to the left (next rank), 1 to the right (previous rank). */
    private static void swipe(MainActivity activity, int direction) {
        View background = activity.findViewById(R.id.background_layout);
        long down = SystemClock.uptimeMillis();
        // A left fling starts at x 250 and moves by -50 three times to 100; a right fling goes
        // from 50 to 200. All points are at y 200, with events 10 ms apart.
        float start = direction < 0 ? 250 : 50;
        float step = direction * 50;
        background.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, start, 200, 0));
        background.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, start + step, 200, 0));
        background.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, start + 2 * step, 200, 0));
        background.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, start + 3 * step, 200, 0));
        // The idle lets the page change settle before the caller reads the labels.
        TestApp.idle();
    }

    private static View coachMark(MainActivity activity) {
        // Searches the window's whole decor view, so a mark placed outside the fragment's own view
        // is also found; returns null when none is shown.
        return activity.getWindow().getDecorView().findViewById(R.id.coach_mark_view);
    }

    private static String coachMarkText(MainActivity activity) {
        View mark = coachMark(activity);
        assertNotNull("no coach mark", mark);
        // The mark's message view is cast to TextView; the assertion above fails first when no
        // mark is shown.
        return ((android.widget.TextView) mark.findViewById(R.id.message_text_view)).getText().toString();
    }

    private static Celebrity stored(String id) {
        try {
            // Any exception from the off-main query becomes an AssertionError, so the test fails
            // at this call.
            return offMain(() -> dao().findById(id));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int collectionSize() {
        try {
            // Counts the collection's rows off the main thread, with the same error handling as
            // stored.
            return offMain(() -> dao().getCount());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static MediaPlayer scoreSound(Fragment fragment) throws Exception {
        // Reads the fragment's private lazy field for its media player by reflection; getValue
        // returns the player and creates it if it does not exist yet.
        Field field = CelebResultFragment.class.getDeclaredField("mediaPlayer$delegate");
        field.setAccessible(true);
        return (MediaPlayer) ((Lazy<?>) field.get(fragment)).getValue();
    }

    private static Object rewardedAd(Fragment fragment) throws Exception {
        // Reads the private rewardedAd field by reflection; null means no ad object was ever
        // assigned to it.
        Field field = CelebResultFragment.class.getDeclaredField("rewardedAd");
        field.setAccessible(true);
        return field.get(fragment);
    }
}
