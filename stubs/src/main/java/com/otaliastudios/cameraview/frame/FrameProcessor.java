// Stand-in for com.otaliastudios:cameraview's FrameProcessor (CameraView stand-in; no device here).
package com.otaliastudios.cameraview.frame;

public interface FrameProcessor {
    /**
     * Called on the camera's background thread for each preview frame.
     */
    void process(Frame frame);
}
