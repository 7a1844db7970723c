package jp.co.jalvonex.birdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.jalvonex.birdun.data.ImageSource;
import jp.co.jalvonex.birdun.dialog.ImageAnalyzeAlertDialogFragment;
import jp.co.jalvonex.birdun.fragment.CelebResultFragmentArgs;
import jp.co.jalvonex.birdun.util.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.threeten.bp.ZonedDateTime;

/**
 * Celebrity look-alike from a photo (album button, picker, faces found on the photo,
 * analysis, result). The static helpers are shared with ComparisonTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CelebPhotoTest {
    /**
     * Fixed colours so that the drawn faces stand apart from the background and from each other,
     * and assertColour can tell which face was picked.
     */
    static final int BACKGROUND = Color.rgb(236, 236, 232);
    static final int DARK_FACE = Color.rgb(150, 95, 60);
    static final int LIGHT_FACE = Color.rgb(240, 170, 150);
    /**
     * Shared timeout in milliseconds for every wait in these helpers.
     */
    static final long WAIT = 30_000;
    /** The destinations the app went through, in order, since toMenu. */
    static final List<Integer> VISITED = new ArrayList<>();

    @After
    public void tearDown() {
        // Resetting after the test too keeps the paid flag from reaching whatever test runs next.
        BillingStandIn.reset();
    }

    @Before
    public void setUp() throws Exception {
        BillingStandIn.reset();
        // Every media source reports a 3000 ms duration and no preparation delay, so any sound the
        // app plays has known info.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        TestApp.startBackend();
        TestApp.startMlKit();
    }

    @Test
    public void photoWithOneFaceIsAnalysedAndOpensTheResult() throws Exception {
        MainActivity activity = toCelebCondition();
        buyVipThroughTheAlbumButton(activity);
        activity.findViewById(R.id.album_button).performClick();
        TestApp.waitFor("photo screen", () -> TestApp.destination(activity) == R.id.celebImageAnalyzeFragment, WAIT);

        pick(activity, photo("one.png", 240, 320, DARK_FACE));
        waitThroughAnalysis(activity, R.id.celebAnalyzingDialogFragment, R.id.celebResultFragment);
        // The result screen's arguments must carry the PHOTO source and at least one matched
        // person.
        CelebResultFragmentArgs result = CelebResultFragmentArgs.fromBundle(TestApp.shown(activity).requireArguments());
        assertEquals(ImageSource.PHOTO, result.getImageSource());
        assertTrue(result.getPersons().length > 0);
    }

    @Test
    public void photoWithTwoFacesOffersBothAndTheTappedBoxIsAnalysed() throws Exception {
        MainActivity activity = toCelebCondition();
        buyVipThroughTheAlbumButton(activity);
        activity.findViewById(R.id.album_button).performClick();
        TestApp.waitFor("photo screen", () -> TestApp.destination(activity) == R.id.celebImageAnalyzeFragment, WAIT);
        View analyzeView = activity.findViewById(R.id.image_analyze_view);
        ImageView animation = analyzeView.findViewById(R.id.animation_image_view);
        // A one-element array lets the listener lambda store a value the test reads later.
        int[] analysed = new int[1];
        // Samples the animation image at the moment the analysing dialog opens, which shows which
        // face crop went to analysis.
        TestApp.nav(activity).addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (destination.getId() == R.id.celebAnalyzingDialogFragment) {
                analysed[0] = centreColour(animation);
            }
        });

        // A 480-wide photo with two faces gives 240 px slots, so the dark face centres at x = 120
        // and the light one at x = 360.
        pick(activity, photo("two.png", 480, 320, DARK_FACE, LIGHT_FACE));
        RecyclerView faces = analyzeView.findViewById(R.id.faces_recycler_view);
        // With two faces the screen offers a strip and stays put rather than analysing at once.
        TestApp.waitFor("face strip", () -> faces.getAdapter() != null && faces.getAdapter().getItemCount() == 2, WAIT);
        assertEquals(R.id.celebImageAnalyzeFragment, TestApp.destination(activity));

        // Tapping at 0.75 of the width is x = 360, the light face's centre.
        tapPhoto(analyzeView.findViewById(R.id.image_view), 0.75f, 0.5f);
        waitThroughAnalysis(activity, R.id.celebAnalyzingDialogFragment, R.id.celebResultFragment);
        assertColour(LIGHT_FACE, analysed[0]);
    }

    @Test
    public void photoWithNoFaceShowsTheAlertAndDismissingItLeavesTheScreen() throws Exception {
        MainActivity activity = toCelebCondition();
        buyVipThroughTheAlbumButton(activity);
        activity.findViewById(R.id.album_button).performClick();
        TestApp.waitFor("photo screen", () -> TestApp.destination(activity) == R.id.celebImageAnalyzeFragment, WAIT);

        // No colours are given, so the photo is background only and no face can be found.
        pick(activity, photo("wall.png", 240, 320));
        TestApp.waitFor("alert", () -> TestApp.destination(activity) == R.id.imageAnalyzeAlertDialogFragment, WAIT);
        AlertDialog alert = (AlertDialog) dialogOn(activity, ImageAnalyzeAlertDialogFragment.class).getDialog();
        assertEquals(activity.getString(R.string.error_detect_face),
            ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Confirming the alert leaves the photo screen for the conditions screen.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor("back on the conditions", () -> TestApp.destination(activity) == R.id.celebConditionFragment, WAIT);
    }

    // ---- shared helpers ----

    /**
     * FileProvider keeps the paths it read in a static cache, which outlives the app data folder
     * Robolectric makes for each test: forget them, as a new app process would.
     */
    static void forgetFileProviderPaths() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        // Locks on the map itself while clearing it.
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }

    /** A user who signed up before and whose sign-in is fresh: the splash goes straight to the menu. */
    static MainActivity toMenu() throws Exception {
        SharedPreferencesManager.INSTANCE.setUserId("photo-user");
        SharedPreferencesManager.INSTANCE.setPassword("photo-password");
        SharedPreferencesManager.INSTANCE.setToken("photo-token");
        SharedPreferencesManager.INSTANCE.setTokenUpdatedDate(ZonedDateTime.now());
        MainActivity activity = TestApp.launch().get();
        // Cleared before the listener is added, so only this launch's destinations are recorded.
        VISITED.clear();
        TestApp.nav(activity).addOnDestinationChangedListener((controller, destination, arguments) -> VISITED.add(destination.getId()));
        TestApp.waitFor("menu", () -> TestApp.destination(activity) == R.id.menuFragment, WAIT);
        return activity;
    }

    static MainActivity toCelebCondition() throws Exception {
        SharedPreferencesManager.INSTANCE.setRegionValue("JPN");
        // Marks the category-select coach mark as done before the conditions screen opens.
        SharedPreferencesManager.INSTANCE.setCoachMarkCategorySelectCompleted(true);
        MainActivity activity = toMenu();
        activity.findViewById(R.id.celeb_condition_image_view).performClick();
        TestApp.waitFor("celebrity conditions", () -> TestApp.destination(activity) == R.id.celebConditionFragment, WAIT);
        RecyclerView categories = activity.findViewById(R.id.recycler_view);
        TestApp.waitFor("categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0, WAIT);
        View male = activity.findViewById(R.id.gender_male_button);
        // Sends only a down event at (1, 1) on the male button, then runs the main looper.
        long now = SystemClock.uptimeMillis();
        male.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        TestApp.idle();
        return activity;
    }

    /**
     * A user without VIP taps the album button and is led to VIP, where a plan is bought (the
     * billing stand-in set to paid); back on the conditions the stored status is VIP.
     */
    static void buyVipThroughTheAlbumButton(MainActivity activity) throws Exception {
        // Precondition: the user must start without VIP, or the album button would not lead to the
        // VIP screen.
        assertFalse(SharedPreferencesManager.INSTANCE.specialAuthority());
        // Set before the tap so the plan bought below completes as paid.
        BillingStandIn.setPaid(true);
        activity.findViewById(R.id.album_button).performClick();
        TestApp.waitFor("VIP screen", () -> TestApp.destination(activity) == R.id.vipFragment, WAIT);
        // Waits until the first plan row is bound, since clicking needs its itemView.
        TestApp.waitFor("plans", () -> {
            RecyclerView plans = activity.findViewById(R.id.recycler_view);
            return plans != null && plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0
                && plans.findViewHolderForAdapterPosition(0) != null;
        }, WAIT);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Both conditions must hold: the screen is back and the stored status has turned to VIP.
        TestApp.waitFor("back on the conditions as VIP", () -> TestApp.destination(activity) == R.id.celebConditionFragment
            && SharedPreferencesManager.INSTANCE.specialAuthority(), WAIT);
        // The categories are awaited again after returning from the VIP screen.
        RecyclerView categories = activity.findViewById(R.id.recycler_view);
        TestApp.waitFor("categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0, WAIT);
    }

    /** Writes a PNG on a plain background with a face-like oval for each colour given, side by side. */
    static Uri photo(String name, int width, int height, int... faceColours) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(BACKGROUND);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Math.max guards the division when no colours are given; for one face on 240×320 the slot
        // is 240, the centre (120, 160), rx = 60 and ry = 81.
        int slot = width / Math.max(1, faceColours.length);
        for (int i = 0; i < faceColours.length; i++) {
            float cx = slot * i + slot / 2f;
            float cy = height / 2f;
            float rx = Math.min(slot, height) * 0.25f;
            float ry = rx * 1.35f;
            paint.setColor(faceColours[i]);
            canvas.drawOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), paint);
            // Two dark eye ovals above the centre and a red mouth oval below it give each oval
            // face-like features.
            paint.setColor(Color.rgb(60, 40, 30));
            canvas.drawOval(new RectF(cx - rx * 0.5f, cy - ry * 0.3f, cx - rx * 0.2f, cy - ry * 0.15f), paint);
            canvas.drawOval(new RectF(cx + rx * 0.2f, cy - ry * 0.3f, cx + rx * 0.5f, cy - ry * 0.15f), paint);
            paint.setColor(Color.rgb(150, 60, 60));
            canvas.drawOval(new RectF(cx - rx * 0.35f, cy + ry * 0.4f, cx + rx * 0.35f, cy + ry * 0.55f), paint);
        }
        Context context = RuntimeEnvironment.getApplication();
        // Written to the app files folder and returned as a file URI, which is the data the picker
        // result carries.
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the picker the screen opened with the given image, as the gallery app would. */
    static void pick(Activity activity, Uri image) throws Exception {
        // peek leaves the intent in the queue; the wait ends once the next started-for-result
        // intent is GET_CONTENT.
        TestApp.waitFor("picker", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivityForResult() == null ? null
                : shadowOf(activity).peekNextStartedActivityForResult().intent;
            return next != null && Intent.ACTION_GET_CONTENT.equals(next.getAction());
        }, WAIT);
        // get consumes the intent; it must ask for any image type before RESULT_OK is sent back
        // with the photo's URI.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", request.getType());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(image));
        TestApp.idle();
    }

    static DialogFragment dialogOn(MainActivity activity, Class<? extends DialogFragment> type) {
        // Dialogs are looked up in the navigation host's child fragments; the first match of the
        // type is returned, or null when none.
        for (Fragment fragment : TestApp.host(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** The analysing dialog's show-result button once it is shown, else null. */
    static View visibleShowResultButton(MainActivity activity) {
        // Only a dialog fragment whose dialog exists, and whose button is visible, counts.
        for (Fragment fragment : TestApp.host(activity).getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View candidate = ((DialogFragment) fragment).getDialog().findViewById(R.id.show_result_button);
                if (candidate != null && candidate.getVisibility() == View.VISIBLE) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /** Waits through the analysing dialog (tapping show result once it is offered) to the given screen. */
    static void waitThroughAnalysis(MainActivity activity, int analysing, int result) throws Exception {
        // Each poll taps show-result whenever it is visible, until the destination becomes the
        // result.
        TestApp.waitFor("result", () -> {
            if (TestApp.destination(activity) == result) {
                return true;
            }
            View button = visibleShowResultButton(activity);
            if (button != null) {
                button.performClick();
            }
            return false;
        }, WAIT);
        // The entry just before the last visit to the result must be the analysing destination.
        int at = VISITED.lastIndexOf(result);
        assertEquals("analysing dialog before the result", analysing, (int) VISITED.get(at - 1));
    }

    /** Taps the shown photo at a fraction of its width and height. */
    static void tapPhoto(ImageView imageView, float fractionX, float fractionY) {
        Drawable drawable = imageView.getDrawable();
        // Drawable coordinates go through the image matrix and then the padding to reach view
        // coordinates; for a 480-wide drawable, 0.75 gives 360 before mapping.
        float[] point = {drawable.getIntrinsicWidth() * fractionX, drawable.getIntrinsicHeight() * fractionY};
        Matrix matrix = new Matrix(imageView.getImageMatrix());
        matrix.mapPoints(point);
        float x = point[0] + imageView.getPaddingLeft();
        float y = point[1] + imageView.getPaddingTop();
        long now = SystemClock.uptimeMillis();
        imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same spot 10 ms apart form a tap.
        imageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.idle();
    }

    static void assertColour(int expected, int actual) {
        // The sum of the absolute RGB channel differences must stay below 30; the message masks
        // off alpha and prints both colours as six hex digits.
        int distance = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
            + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("#%06x is not #%06x", actual & 0xffffff, expected & 0xffffff), distance < 30);
    }

    /** The colour at the centre of the bitmap an image view shows. */
    static int centreColour(ImageView imageView) {
        // Reads the pixel at the bitmap's middle; the cast requires the view to show a
        // BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
