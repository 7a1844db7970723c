// Stand-in for com.otaliastudios:cameraview's PictureResult (CameraView stand-in): holds the snapshot.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class PictureResult {
    private final Bitmap picture;

    PictureResult(Bitmap picture) {
        this.picture = picture;
    }

    /**
     * Hands the picture to the callback on the main thread.
     */
    public void toBitmap(BitmapCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(picture));
    }
}
