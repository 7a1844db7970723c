// Stand-in for com.otaliastudios:cameraview's BitmapCallback (CameraView stand-in; no device here).
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
