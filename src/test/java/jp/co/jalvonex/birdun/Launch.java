package jp.co.jalvonex.birdun;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.jalvonex.birdun.stub.BackendStub;
import jp.co.jalvonex.birdun.util.ScreenshotHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this machine (README): Robolectric creates BirdunApplication, then
 * MainActivity, as Android would, with the backend stand-in running on this machine. It prints the
 * fragment on screen and writes a PNG of the screen to target/launch/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        TestApp.startBackend();
        try {
            MainActivity activity = TestApp.launch().get();
            Fragment shown = TestApp.shown(activity);
            System.out.println(System.lineSeparator() + "Showing: " + (shown == null ? "nothing" : shown.getClass().getSimpleName()));

            Bitmap bitmap = new ScreenshotHandler().create(activity.getWindow().getDecorView());
            File png = new File("target/launch/screen.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + png.getAbsolutePath());
        } finally {
            BackendStub.stop();
        }
    }
}
