package jp.co.jalvonex.birdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;


import jp.co.jalvonex.birdun.data.Category;
import jp.co.jalvonex.birdun.data.Celebrity;
import jp.co.jalvonex.birdun.data.Gender;
import jp.co.jalvonex.birdun.data.Person;
import jp.co.jalvonex.birdun.database.BirdunDatabase;
import jp.co.jalvonex.birdun.database.CelebrityDao;
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment;
import jp.co.jalvonex.birdun.dialog.CelebAnalyzingDialogFragment;
import jp.co.jalvonex.birdun.fragment.CelebResultFragment;
import jp.co.jalvonex.birdun.fragment.CelebResultFragmentArgs;
import jp.co.jalvonex.birdun.stub.BackendStub;
import jp.co.jalvonex.birdun.util.ImageHandler;
import jp.co.jalvonex.birdun.util.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.threeten.bp.ZonedDateTime;

/** The celebrity look-alike from the camera, from the conditions to the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CelebCameraTest {
    static final long TIMEOUT = 30_000;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestApp.startBackend();
        TestApp.startMlKit();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        System.setProperty("birdun.camera.image", faceImage(temp.newFile("face.png")).getPath());
        clearCollection();
    }

    @After
    public void tearDown() throws Exception {
        closeApp();
        clearCollection();
        System.clearProperty("birdun.camera.image");
    }

    @Test
    public void maleTappedBeforeTheCelebrityCountArrivesIsAppliedWhenTheCategoriesAppear() throws Exception {
        // The app's background work waits until the test lets it go, so the count is late.
        CountDownLatch countArrives = new CountDownLatch(1);
        ExecutorService io = Executors.newSingleThreadExecutor();
        io.execute(() -> {
            try {
                countArrives.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            MainActivity activity = tapCelebrityTile();
            assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
            touch(activity, R.id.gender_male_button);
            countArrives.countDown();
            TestApp.waitFor("the categories", () -> categoryCell(activity, 0) != null, TIMEOUT);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler_view).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.first_choose_gender_text_view).getVisibility());
        } finally {
            countArrives.countDown();
            RxJavaPlugins.reset();
            io.shutdown();
        }
    }

    @Test
    public void detectFaceLeadsToTheResultScreenWithTheServersPersons() throws Exception {
        MainActivity activity = openConditions();
        chooseMaleActor(activity);
        grantCamera();

        List<Integer> visited = new ArrayList<>();
        TestApp.nav(activity).addOnDestinationChangedListener((controller, destination, arguments) -> visited.add(destination.getId()));
        click(activity, R.id.detect_face_button);
        TestApp.waitFor("the result screen", () -> TestApp.destination(activity) == R.id.celebResultFragment, TIMEOUT);
        assertEquals(List.of(R.id.celebConditionFragment, R.id.celebCameraFragment, R.id.celebAnalyzingDialogFragment,
                R.id.celebResultFragment), visited);

        // The stand-in server's JPN male actors, best first, with their English names: the user's
        // language is English here. None is in the collection yet, so each is new.
        Map<String, String> actors = serverTable("JPN", "MALE", "ACTOR");
        Person[] persons = resultPersons(activity);
        assertEquals(actors.size(), persons.length);
        for (int i = 0; i < persons.length; i++) {
            assertEquals(actors.get(persons[i].getId()), persons[i].getName());
            assertTrue(persons[i].isNew());
            assertTrue(i == 0 || persons[i - 1].getSimilarity() >= persons[i].getSimilarity());
        }
        assertEquals(persons[0].getName(), text(activity, R.id.name_text_view));
        assertEquals(1L, SharedPreferencesManager.INSTANCE.getAnalyzeCount());
    }

    @Test
    public void aPersonAlreadySavedWithAHigherSimilarityIsNotNew() throws Exception {
        MainActivity activity = openConditions();
        TestApp.offMain(() -> {
            for (int i = 1; i <= 5; i++) {
                dao().insert(new Celebrity(String.format("male_actor_%04d", i), Gender.MALE,
                        Category.ACTOR, null, "saved", 100f));
            }
        });
        chooseMaleActor(activity);
        runCamera(activity);

        for (Person person : resultPersons(activity)) {
            assertFalse(person.getId(), person.isNew());
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.new_text_view).getVisibility());
    }

    @Test
    public void turnBackFromTheResultLandsOnTheConditionsAndTakesNoNewPicture() throws Exception {
        MainActivity activity = openConditions();
        chooseMaleActor(activity);
        runCamera(activity);

        click(activity, R.id.turn_back_button);
        // Longer than the camera takes to take a picture of a face in its guide.
        long end = System.currentTimeMillis() + 4_000;
        TestApp.waitFor("4 s", () -> System.currentTimeMillis() > end, TIMEOUT);
        assertEquals(R.id.celebConditionFragment, TestApp.destination(activity));
        assertEquals(1L, SharedPreferencesManager.INSTANCE.getAnalyzeCount());
    }

    @Test
    public void withAPlainImageNoPictureIsTaken() throws Exception {
        System.setProperty("birdun.camera.image", plainImage(temp.newFile("plain.png")).getPath());
        MainActivity activity = openConditions();
        chooseMaleActor(activity);
        grantCamera();
        click(activity, R.id.detect_face_button);

        // Twice the time a face must stay in the guide.
        long end = System.currentTimeMillis() + 4_000;
        TestApp.waitFor("4 s of frames", () -> System.currentTimeMillis() > end, TIMEOUT);
        assertEquals(R.id.celebCameraFragment, TestApp.destination(activity));
        assertEquals(0L, SharedPreferencesManager.INSTANCE.getAnalyzeCount());
    }

    @Test
    public void aStoppedServerShowsTheErrorAlertAndDetectionResumes() throws Exception {
        MainActivity activity = openConditions();
        chooseMaleActor(activity);
        grantCamera();
        BackendStub.stop();
        try {
            click(activity, R.id.detect_face_button);
            // The alert closes and detection starts again: the face is taken and sent once more.
            for (int attempt = 1; attempt <= 2; attempt++) {
                TestApp.waitFor("the error alert", () -> errorAlert(activity) != null, TIMEOUT);
                AlertDialog alert = (AlertDialog) errorAlert(activity).getDialog();
                assertEquals(activity.getString(R.string.error_network_message), messageOf(alert));

                alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                TestApp.waitFor("the camera screen", () -> TestApp.destination(activity) == R.id.celebCameraFragment, TIMEOUT);
            }
        } finally {
            TestApp.startBackend();
        }
    }

    @Test
    public void aLockedCategoryShowsHowManyMoreUnlockItAndOffersVip() throws Exception {
        MainActivity activity = openConditions();
        touch(activity, R.id.gender_male_button);
        dismissCoachMark(activity);
        // VOICEACTOR, the tenth category of JPN, needs 100 saved look-alikes.
        categoryCell(activity, 9).performClick();
        TestApp.idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.remaining_other, 100), titleOf(dialog));
        assertEquals(R.id.celebConditionFragment, TestApp.destination(activity));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals(R.id.vipFragment, TestApp.destination(activity));
    }

    @Test
    public void theCoachMarkShowsOnTheFirstGenderChoiceOnly() throws Exception {
        MainActivity activity = openConditions();
        touch(activity, R.id.gender_male_button);
        View coachMark = activity.getWindow().getDecorView().findViewById(R.id.coach_mark_view);
        assertNotNull(coachMark);
        assertEquals(activity.getString(R.string.coach_mark_camera_launch),
                ((TextView) coachMark.findViewById(R.id.message_text_view)).getText().toString());
        coachMark.performClick();
        TestApp.idle();
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.coach_mark_view));

        touch(activity, R.id.gender_female_button);
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.coach_mark_view));
    }

    @Test
    public void grantingTheAskedPermissionOpensTheCamera() throws Exception {
        MainActivity activity = openConditions();
        chooseMaleActor(activity);
        click(activity, R.id.detect_face_button);

        answerPermission(activity, true);
        assertEquals(R.id.celebCameraFragment, TestApp.destination(activity));
    }

    @Test
    public void aDenialWithoutRationaleOffersTheAppSettings() throws Exception {
        MainActivity activity = openConditions();
        chooseMaleActor(activity);
        click(activity, R.id.detect_face_button);

        answerPermission(activity, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.request_camera_permission_never_ask), messageOf(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getData().toString());
        assertEquals(R.id.celebConditionFragment, TestApp.destination(activity));
    }

    @Test
    public void aRationaleIsExplainedBeforeAskingAgain() throws Exception {
        MainActivity activity = openConditions();
        chooseMaleActor(activity);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        click(activity, R.id.detect_face_button);

        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.request_camera_permission), messageOf(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void flipMirrorsTheSnapshotHorizontally() {
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.RED);

        Bitmap flipped = new ImageHandler().flip(bitmap);
        assertEquals(Color.RED, flipped.getPixel(3, 0));
        assertEquals(Color.WHITE, flipped.getPixel(0, 0));
    }

    // ---- helpers shared with CelebResultTest ----

    private static ActivityController<MainActivity> launched;

    /** The user leaves the app: the camera closes, so no frames reach the next test. */
    static void closeApp() {
        if (launched != null) {
            launched.pause().stop().destroy();
            launched = null;
        }
    }

    /** A signed-up user with region JPN opens the menu and taps the celebrity tile. */
    static MainActivity openConditions() throws Exception {
        MainActivity activity = tapCelebrityTile();
        TestApp.waitFor("the categories", () -> categoryCell(activity, 0) != null, TIMEOUT);
        return activity;
    }

    static MainActivity tapCelebrityTile() throws Exception {
        SharedPreferencesManager prefs = SharedPreferencesManager.INSTANCE;
        prefs.setUserId("celeb-user");
        prefs.setPassword("celeb-password");
        prefs.setToken("celeb-token");
        prefs.setTokenUpdatedDate(ZonedDateTime.now());
        prefs.setRegionValue("JPN");
        // The user allowed notifications before, so the menu asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        launched = TestApp.launch();
        MainActivity activity = launched.get();
        TestApp.waitFor("the menu", () -> TestApp.destination(activity) == R.id.menuFragment, TIMEOUT);
        click(activity, R.id.celeb_condition_image_view);
        assertEquals(R.id.celebConditionFragment, TestApp.destination(activity));
        return activity;
    }

    static void chooseMaleActor(MainActivity activity) throws Exception {
        touch(activity, R.id.gender_male_button);
        dismissCoachMark(activity);
        categoryCell(activity, 1).performClick();
        TestApp.idle();
    }

    /** With camera permission, detect face leads through the camera and the analysis to the result. */
    static void runCamera(MainActivity activity) throws Exception {
        grantCamera();
        click(activity, R.id.detect_face_button);
        TestApp.waitFor("the result screen", () -> TestApp.destination(activity) == R.id.celebResultFragment, TIMEOUT);
    }

    /**
     * Android starts the manifest's ML Kit provider with the app; Robolectric creates providers
     * only when they are first resolved, so the test starts it as the device would (once per JVM:
     * ML Kit keeps its context in a static).
     */
    /** The stand-in server's celebrity table: ids as the app keys them, to English names. */
    static Map<String, String> serverTable(String region, String gender, String category) throws Exception {
        Map<String, String> names = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                BackendStub.class.getResourceAsStream("celebrities.tsv"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] row = line.split("\t", -1);
                if (row.length > 7 && row[1].equals(region) && row[2].equals(gender) && row[3].equals(category)) {
                    names.put(gender.toLowerCase(Locale.ROOT) + "_" + category.toLowerCase(Locale.ROOT) + "_" + row[0], row[7]);
                }
            }
        }
        return names;
    }

    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    static Person[] resultPersons(MainActivity activity) {
        Fragment shown = TestApp.shown(activity);
        assertTrue(shown instanceof CelebResultFragment);
        return CelebResultFragmentArgs.fromBundle(shown.requireArguments()).getPersons();
    }

    static void click(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        TestApp.idle();
    }

    /** The gender buttons answer touches, not clicks. */
    static void touch(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        TestApp.idle();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void dismissCoachMark(MainActivity activity) {
        View coachMark = activity.getWindow().getDecorView().findViewById(R.id.coach_mark_view);
        if (coachMark != null) {
            coachMark.performClick();
            TestApp.idle();
        }
    }

    static View categoryCell(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
            return null;
        }
        list.scrollToPosition(position);
        TestApp.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static CelebrityDao dao() {
        return BirdunDatabase.Companion.get(RuntimeEnvironment.getApplication()).celebrityDao();
    }

    static void clearCollection() throws Exception {
        TestApp.offMain(() -> dao().deleteAll());
    }

    /** A face made for the run: a skin-coloured oval with eyes and mouth on a light wall. */
    static File faceImage(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 232, 235));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(205, 150, 120));
        canvas.drawOval(new RectF(70, 100, 170, 230), paint);
        paint.setColor(Color.rgb(40, 30, 30));
        canvas.drawCircle(100, 150, 7, paint);
        canvas.drawCircle(140, 150, 7, paint);
        canvas.drawRect(105, 195, 135, 202, paint);
        return write(bitmap, file);
    }

    static File plainImage(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(230, 232, 235));
        return write(bitmap, file);
    }

    private static File write(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void answerPermission(MainActivity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        if (granted) {
            grantCamera();
        }
        // What the system's permission dialog hands back to the activity.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, answer);
        TestApp.idle();
    }

    private static DialogFragment errorAlert(MainActivity activity) {
        Fragment dialog = TestApp.host(activity).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CelebAnalyzingDialogFragment)
                .findFirst().orElse(null);
        if (dialog == null) {
            return null;
        }
        for (Fragment child : dialog.getChildFragmentManager().getFragments()) {
            if (child instanceof AlertDialogFragment && ((DialogFragment) child).getDialog() != null) {
                return (DialogFragment) child;
            }
        }
        return null;
    }

    static String titleOf(AlertDialog dialog) {
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    static String messageOf(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
