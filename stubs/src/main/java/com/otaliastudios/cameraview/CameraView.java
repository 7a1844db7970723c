// Stand-in for com.otaliastudios:cameraview's CameraView: a camera that sees an image file instead of a device.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * While open, the camera sees the image named by the system property birdun.camera.image (a file
 * path), or the bundled placeholder face without it. The image is shown as the preview, fed to the
 * frame processors as NV21 frames every 100 ms on a background thread, and is the picture of each
 * snapshot. Frames come in the sensor's orientation, as on a phone: the back sensor is mounted at
 * 90 degrees and the front one at 270, so rotating a frame clockwise by that angle gives the image
 * upright.
 */
public class CameraView extends FrameLayout {
    public static final String IMAGE_PROPERTY = "birdun.camera.image";
    private static final String DEFAULT_IMAGE = "/camera/face.png";
    private static final long FRAME_INTERVAL_MS = 100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private final List<FrameProcessor> frameProcessors = new CopyOnWriteArrayList<>();
    private final List<CameraListener> cameraListeners = new CopyOnWriteArrayList<>();
    private final LifecycleEventObserver lifecycleObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            open();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            close();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    private Audio audio = Audio.ON;
    private boolean playSounds = true;
    private Facing facing = Facing.BACK;
    private LifecycleOwner lifecycleOwner;
    private ScheduledExecutorService frameExecutor;
    private Bitmap picture;
    private volatile Frame frame;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public boolean getPlaySounds() {
        return playSounds;
    }

    public void setPlaySounds(boolean playSounds) {
        this.playSounds = playSounds;
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
        if (picture != null) {
            frame = makeFrame(picture, facing);
        }
    }

    /**
     * Opens on the owner's resume, closes on its pause and is destroyed with it.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public void addFrameProcessor(FrameProcessor processor) {
        frameProcessors.add(processor);
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void open() {
        if (frameExecutor != null) {
            return;
        }
        picture = loadPicture();
        preview.setImageBitmap(picture);
        frame = makeFrame(picture, facing);
        frameExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "CameraView frames");
            thread.setDaemon(true);
            return thread;
        });
        frameExecutor.scheduleWithFixedDelay(() -> {
            Frame current = frame;
            if (current == null) {
                return;
            }
            for (FrameProcessor processor : frameProcessors) {
                processor.process(current);
            }
        }, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    public void close() {
        if (frameExecutor == null) {
            return;
        }
        frameExecutor.shutdownNow();
        frameExecutor = null;
        frame = null;
    }

    public void destroy() {
        close();
        setLifecycleOwner(null);
        frameProcessors.clear();
        cameraListeners.clear();
    }

    /**
     * Takes the image the camera sees as the picture; a closed camera takes none.
     */
    public void takePictureSnapshot() {
        if (frameExecutor == null) {
            return;
        }
        PictureResult result = new PictureResult(picture);
        mainHandler.post(() -> {
            for (CameraListener listener : cameraListeners) {
                listener.onPictureTaken(result);
            }
        });
    }

    private static Bitmap loadPicture() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path != null) {
            return BitmapFactory.decodeFile(path);
        }
        try (InputStream stream = CameraView.class.getResourceAsStream(DEFAULT_IMAGE)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns the upright picture into an NV21 frame as the sensor on the given side delivers it.
     */
    private static Frame makeFrame(Bitmap picture, Facing facing) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);

        // The sensor frame is the upright image turned back by the sensor's mounting angle:
        // a quarter turn clockwise for the front (270), three quarters for the back (90).
        boolean front = facing == Facing.FRONT;
        int frameWidth = height;
        int frameHeight = width;
        int[] rotated = new int[pixels.length];
        for (int y = 0; y < frameHeight; y++) {
            for (int x = 0; x < frameWidth; x++) {
                int sourceX = front ? y : width - 1 - y;
                int sourceY = front ? height - 1 - x : x;
                rotated[y * frameWidth + x] = pixels[sourceY * width + sourceX];
            }
        }
        return new Frame(toNv21(rotated, frameWidth, frameHeight), new Size(frameWidth, frameHeight));
    }

    /**
     * NV21: the Y plane, then one interleaved V,U pair per 2x2 block.
     */
    private static byte[] toNv21(int[] argb, int width, int height) {
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        int ySize = width * height;
        byte[] nv21 = new byte[ySize + chromaWidth * chromaHeight * 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = argb[y * width + x];
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;
                nv21[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    int index = ySize + (y / 2) * chromaWidth * 2 + (x / 2) * 2;
                    nv21[index] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[index + 1] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }
}
