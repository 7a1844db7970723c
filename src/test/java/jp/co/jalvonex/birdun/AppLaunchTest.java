package jp.co.jalvonex.birdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import jp.co.jalvonex.birdun.fragment.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts through BirdunApplication and MainActivity on the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {
    @Test
    public void launchShowsTheSplashScreen() throws Exception {
        TestApp.startBackend();
        MainActivity activity = TestApp.launch().get();

        assertEquals(R.id.splashFragment, TestApp.destination(activity));
        assertTrue(TestApp.shown(activity) instanceof SplashFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logo_face_image_view).getVisibility());
    }
}
