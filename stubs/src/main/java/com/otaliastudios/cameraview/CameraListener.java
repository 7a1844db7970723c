// Stand-in for com.otaliastudios:cameraview's CameraListener (CameraView stand-in; no device here).
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    /**
     * Called on the main thread with each snapshot taken.
     */
    public void onPictureTaken(PictureResult result) {
    }
}
