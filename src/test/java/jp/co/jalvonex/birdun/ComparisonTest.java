/*
 * Robolectric tests of face comparison, reached from the menu through the comparison conditions
 * screen. They compare by camera, by a two-face photo, by a one-face photo followed by the
 * second-face sheet's album path, and by picking an image on the camera screen, each waiting
 * through the analysing dialog to the result. They check the result card's percentage, grade and
 * progress, the face crops cached as first_person.png and second_person.png by their centre
 * colour, the comparison count, the one-time review request, the share prompt and the share
 * chooser. The camera sees the file whose path is in the camera-image system property, so a test
 * changes faces between captures by changing that property.
 */
package jp.co.jalvonex.birdun;

import static jp.co.jalvonex.birdun.CelebPhotoTest.DARK_FACE;
import static jp.co.jalvonex.birdun.CelebPhotoTest.LIGHT_FACE;
import static jp.co.jalvonex.birdun.CelebPhotoTest.WAIT;
import static jp.co.jalvonex.birdun.CelebPhotoTest.assertColour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import jp.co.jalvonex.birdun.data.ImageSource;
import jp.co.jalvonex.birdun.dialog.SecondFaceSelectBottomSheetDialogFragment;
import jp.co.jalvonex.birdun.fragment.ComparisonImageAnalyzeFragmentArgs;
import jp.co.jalvonex.birdun.fragment.ComparisonResultFragmentArgs;
import jp.co.jalvonex.birdun.model.Comparison;
import jp.co.jalvonex.birdun.util.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Face comparison by camera and from photos, and its result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComparisonTest {
    /**
     * Name of the system property that holds the path of the image the camera shows; tearDown
     * clears it.
     */
    private static final String CAMERA_IMAGE = "birdun.camera.image";

    @Before
    public void setUp() throws Exception {
        // Media lasts 3000 ms and needs no preparation time.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        TestApp.startBackend();
        TestApp.startMlKit();
        CelebPhotoTest.forgetFileProviderPaths();
    }

    @After
    public void tearDown() {
        System.clearProperty(CAMERA_IMAGE);
    }

    @Test
    public void cameraComparesTwoFacesAndOnceAgainTheSameFaceTwiceScoresHigher() throws Exception {
        String dark = CelebPhotoTest.photo("dark.png", 240, 320, DARK_FACE).getPath();
        String light = CelebPhotoTest.photo("light.png", 240, 320, LIGHT_FACE).getPath();
        MainActivity activity = toComparisonCondition();
        // The camera opens on the dark face first.
        openCamera(activity, dark);
        // The screen resumed within that wait, so the camera opened on the dark face; it reopens
        // after the first capture, and then sees the light one.
        System.setProperty(CAMERA_IMAGE, light);
        // The listener is added before the analysis starts, so it catches the moment the analysing
        // dialog opens.
        int[] firstShown = firstFaceWhenTheDialogOpens(activity);

        Comparison different = waitForResult(activity);
        assertEquals(ImageSource.CAMERA, imageSource(activity));
        assertShown(activity, different);
        // The face shown when the dialog opened and both cached crops have the colour of the face
        // captured at each step.
        assertColour(DARK_FACE, firstShown[0]);
        assertColour(DARK_FACE, centre(cached(activity, "first_person.png")));
        assertColour(LIGHT_FACE, centre(cached(activity, "second_person.png")));

        // Once again: a fresh comparison on the camera, this time of the light face twice.
        activity.findViewById(R.id.once_again_button).performClick();
        // Once again goes straight back to the camera, and the property still names the light
        // photo, so both captures show the light face.
        TestApp.waitFor("camera again", () -> TestApp.destination(activity) == R.id.comparisonCameraFragment, WAIT);
        Comparison same = waitForResult(activity);
        assertShown(activity, same);
        // The same face twice must score strictly higher than dark against light.
        assertTrue(same.getSimilarity() + " > " + different.getSimilarity(), same.getSimilarity() > different.getSimilarity());
        // From the second comparison on, the review is asked for once.
        TestApp.waitFor("review asked", () -> SharedPreferencesManager.INSTANCE.isAskedReview(), WAIT);
        // Both comparisons are counted, one for each result.
        assertEquals(2L, SharedPreferencesManager.INSTANCE.getComparisonCount());
    }

    @Test
    public void backFromTheResultLandsOnTheConditionsAndTheNextPairShowsItsOwnScore() throws Exception {
        String dark = CelebPhotoTest.photo("dark.png", 240, 320, DARK_FACE).getPath();
        String light = CelebPhotoTest.photo("light.png", 240, 320, LIGHT_FACE).getPath();
        MainActivity activity = toComparisonCondition();
        openCamera(activity, dark);
        System.setProperty(CAMERA_IMAGE, light);
        Comparison different = waitForResult(activity);

        // System back from the result lands on the conditions screen, not on the camera.
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestApp.idle();
        assertEquals(R.id.comparisonConditionFragment, TestApp.destination(activity));
        // The property is set to the light photo and never changed, so both captures show the
        // light face.
        openCamera(activity, light);
        Comparison same = waitForResult(activity);
        assertShown(activity, same);
        assertTrue(same.getSimilarity() + " > " + different.getSimilarity(), same.getSimilarity() > different.getSimilarity());
    }

    @Test
    public void photoWithTwoFacesComparesTheTwoChosenFacesAndShares() throws Exception {
        MainActivity activity = toComparisonCondition();
        activity.findViewById(R.id.photo_button).performClick();
        TestApp.waitFor("photo screen", () -> TestApp.destination(activity) == R.id.comparisonImageAnalyzeFragment, WAIT);
        // Recorded from the photo screen before a photo is picked, so the first face is caught
        // when analysis begins.
        int[] firstShown = firstFaceWhenTheDialogOpens(activity);

        // A wider 480×320 photo that holds both the dark and the light face.
        CelebPhotoTest.pick(activity, CelebPhotoTest.photo("pair.png", 480, 320, DARK_FACE, LIGHT_FACE));
        View analyzeView = activity.findViewById(R.id.image_analyze_view);
        RecyclerView faces = analyzeView.findViewById(R.id.faces_recycler_view);
        // The strip must list two faces and have a bound first row before that row is clicked.
        TestApp.waitFor("face strip", () -> faces.getAdapter() != null && faces.getAdapter().getItemCount() == 2
            && faces.findViewHolderForAdapterPosition(0) != null, WAIT);
        // The first face from the strip, the second by its box on the photo.
        faces.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waiting for the first crop on disk before the tap keeps the second choice from racing
        // the first.
        TestApp.waitFor("first face", () -> cached(activity, "first_person.png").exists(), WAIT);
        // The tap at three quarters across and halfway down picks the light face's box as the
        // second face.
        CelebPhotoTest.tapPhoto(analyzeView.findViewById(R.id.image_view), 0.75f, 0.5f);

        Comparison comparison = waitForResult(activity);
        assertEquals(ImageSource.PHOTO, imageSource(activity));
        assertColour(DARK_FACE, firstShown[0]);
        assertColour(LIGHT_FACE, centre(cached(activity, "second_person.png")));
        // Two different faces must score below 100.
        assertTrue(comparison.getSimilarity() < 100);
        assertShown(activity, comparison);

        activity.findViewById(R.id.share_button).performClick();
        assertSharedTheResultImage(activity, comparison);
    }

    @Test
    public void photoWithOneFaceOffersTheSheetWhoseAlbumPathCompletesAndPromptsSharingAtCountThree() throws Exception {
        // A count of 2 makes this comparison the third, a share-prompt count; the review is
        // already marked as asked.
        SharedPreferencesManager.INSTANCE.setComparisonCount(2);
        SharedPreferencesManager.INSTANCE.setAskedReview(true);
        MainActivity activity = toComparisonCondition();
        activity.findViewById(R.id.photo_button).performClick();
        TestApp.waitFor("photo screen", () -> TestApp.destination(activity) == R.id.comparisonImageAnalyzeFragment, WAIT);
        Fragment photoScreen = TestApp.shown(activity);

        CelebPhotoTest.pick(activity, CelebPhotoTest.photo("dark.png", 240, 320, DARK_FACE));
        // With one face found, the second-face bottom sheet opens among the photo screen's child
        // fragments and must be showing.
        TestApp.waitFor("second-face sheet", () -> sheet(photoScreen) != null && sheet(photoScreen).getDialog() != null
            && sheet(photoScreen).getDialog().isShowing(), WAIT);
        // The single face is already cached as the first person.
        assertColour(DARK_FACE, centre(cached(activity, "first_person.png")));
        // The sheet's album button opens another picker, which is answered with the light photo.
        sheet(photoScreen).getDialog().findViewById(R.id.album_button).performClick();
        CelebPhotoTest.pick(activity, CelebPhotoTest.photo("light.png", 240, 320, LIGHT_FACE));

        Comparison comparison = waitForResult(activity);
        assertColour(LIGHT_FACE, centre(cached(activity, "second_person.png")));
        assertShown(activity, comparison);
        assertEquals(3L, SharedPreferencesManager.INSTANCE.getComparisonCount());
        Fragment result = TestApp.shown(activity);
        // The prompt is a dialog fragment tagged SHARE_REQUEST in the result's child manager; its
        // positive button starts the share.
        TestApp.waitFor("share prompt", () -> result.getChildFragmentManager().findFragmentByTag("SHARE_REQUEST") != null, WAIT);
        AlertDialog prompt = (AlertDialog) ((DialogFragment) result.getChildFragmentManager().findFragmentByTag("SHARE_REQUEST")).getDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertSharedTheResultImage(activity, comparison);
        // Accepting the prompt clears the preference that requests it.
        assertFalse(SharedPreferencesManager.INSTANCE.getShouldRequestComparisonResultShare());
    }

    @Test
    public void imageSelectOnTheCameraContinuesOnThePhotoScreenWithThatImage() throws Exception {
        MainActivity activity = toComparisonCondition();
        // The camera is given a photo with no faces in it.
        openCamera(activity, CelebPhotoTest.photo("wall.png", 240, 320).getPath());

        // The image-select button opens a picker, and the picked URI becomes the photo screen's
        // argument.
        activity.findViewById(R.id.image_select_button).performClick();
        Uri image = CelebPhotoTest.photo("pair.png", 480, 320, DARK_FACE, LIGHT_FACE);
        CelebPhotoTest.pick(activity, image);
        TestApp.waitFor("photo screen", () -> TestApp.destination(activity) == R.id.comparisonImageAnalyzeFragment, WAIT);
        assertEquals(image, ComparisonImageAnalyzeFragmentArgs.fromBundle(TestApp.shown(activity).requireArguments()).getUri());
        RecyclerView faces = activity.findViewById(R.id.image_analyze_view).findViewById(R.id.faces_recycler_view);
        TestApp.waitFor("face strip", () -> faces.getAdapter() != null && faces.getAdapter().getItemCount() == 2, WAIT);
    }

    // ---- helpers ----

    static MainActivity toComparisonCondition() throws Exception {
        // The comparison tile on the menu leads to the comparison conditions screen.
        MainActivity activity = CelebPhotoTest.toMenu();
        activity.findViewById(R.id.comparison_condition_image_view).performClick();
        TestApp.waitFor("comparison conditions", () -> TestApp.destination(activity) == R.id.comparisonConditionFragment, WAIT);
        return activity;
    }

    /** With the camera allowed, the conditions' camera button opens the camera on the given image. */
    static void openCamera(MainActivity activity, String image) throws Exception {
        // The camera permission is granted first, so the button goes straight to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The image is set before the click, so the camera opens on it.
        System.setProperty(CAMERA_IMAGE, image);
        activity.findViewById(R.id.camera_button).performClick();
        TestApp.waitFor("camera", () -> TestApp.destination(activity) == R.id.comparisonCameraFragment, WAIT);
    }

    /**
     * Records, when the analysing dialog opens over the screen, the colour at the centre of the
     * first face shown on it (0 when hidden).
     */
    static int[] firstFaceWhenTheDialogOpens(MainActivity activity) {
        // The face view is looked up once, on the screen shown at call time, and the listener
        // keeps using it.
        ImageView face = TestApp.shown(activity).requireView().findViewById(R.id.face_image_view);
        // A one-slot array lets the lambda store the result; 0 means nothing is recorded yet.
        int[] shown = new int[1];
        TestApp.nav(activity).addOnDestinationChangedListener((controller, destination, arguments) -> {
            // The slot is written only while it holds 0, so once a visible face is recorded, later
            // openings leave it alone; a face that is not fully opaque stores 0.
            if (destination.getId() == R.id.comparisonAnalyzingDialogFragment && shown[0] == 0) {
                shown[0] = face.getAlpha() == 1f ? CelebPhotoTest.centreColour(face) : 0;
            }
        });
        return shown;
    }

    static int centre(File image) {
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        // Integer halves of the size give the middle pixel, e.g. (120, 160) for a 240×320 crop.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static DialogFragment sheet(Fragment photoScreen) {
        // Returns the first child of the photo screen that is the second-face sheet, or null while
        // none is attached.
        for (Fragment child : photoScreen.getChildFragmentManager().getFragments()) {
            if (child instanceof SecondFaceSelectBottomSheetDialogFragment) {
                return (DialogFragment) child;
            }
        }
        return null;
    }

    /** The share chooser opened with the result text and the share view's screenshot. */
    static void assertSharedTheResultImage(MainActivity activity, Comparison comparison) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Skips started intents up to the chooser, so earlier pickers or permission requests do
        // not fail the check; chooser is null if none comes.
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(activity).getNextStartedActivity(); // pickers and permission requests before it
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The share text must contain the grade, and the stream must end in screenshot.png, whose
        // cached file has the size of the share view.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(comparison.getGrade()));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().endsWith("screenshot.png"));
        Bitmap screenshot = BitmapFactory.decodeFile(cached(activity, "screenshot.png").getPath());
        View shareView = activity.findViewById(R.id.comparison_share_view);
        assertEquals(shareView.getWidth(), screenshot.getWidth());
        assertEquals(shareView.getHeight(), screenshot.getHeight());
    }

    static File cached(MainActivity activity, String name) {
        // The images folder in the app cache dir, where the crops and the screenshot are written.
        return new File(new File(activity.getCacheDir(), "images"), name);
    }

    /** Waits through the analysing dialog to the result screen and returns the comparison it shows. */
    static Comparison waitForResult(MainActivity activity) throws Exception {
        CelebPhotoTest.waitThroughAnalysis(activity, R.id.comparisonAnalyzingDialogFragment, R.id.comparisonResultFragment);
        // The comparison is read from the result fragment's navigation arguments, not from its
        // views.
        return ComparisonResultFragmentArgs.fromBundle(TestApp.shown(activity).requireArguments()).getComparison();
    }

    static ImageSource imageSource(MainActivity activity) {
        return ComparisonResultFragmentArgs.fromBundle(TestApp.shown(activity).requireArguments()).getImageSource();
    }

    /** After the count-up, the result card shows the server's percentage and its grade. */
    static void assertShown(MainActivity activity, Comparison comparison) throws Exception {
        View card = TestApp.shown(activity).requireView().findViewById(R.id.result_card_view);
        // Formatted to one decimal in the default locale, e.g. 87.25 becomes 87.3.
        String percentage = activity.getString(R.string.percent, String.format("%1$.1f", comparison.getSimilarity()));
        String grade = activity.getString(R.string.comparison_result_2, comparison.getGrade());
        // Polling the grade waits out the count-up; the percentage must already be final by then.
        TestApp.waitFor("count-up", () -> grade.equals(text(card, R.id.grade_text_view)), WAIT);
        assertEquals(percentage, text(card, R.id.percentage_text_view));
        // The secondary progress is the similarity cut to an int, e.g. 87.9 gives 87.
        assertEquals((int) comparison.getSimilarity().doubleValue(),
            ((ProgressBar) card.findViewById(R.id.progress_bar)).getSecondaryProgress());
    }

    static String text(View root, int id) {
        // Reads a TextView's text from under the given root, so the lookup stays inside the result
        // card rather than the whole activity.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
