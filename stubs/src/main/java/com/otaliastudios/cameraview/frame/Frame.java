// Stand-in for com.otaliastudios:cameraview's Frame (CameraView stand-in): one NV21 preview frame.
package com.otaliastudios.cameraview.frame;

import com.otaliastudios.cameraview.size.Size;

public class Frame {
    private final byte[] data;
    private final Size size;

    public Frame(byte[] data, Size size) {
        this.data = data;
        this.size = size;
    }

    /**
     * The frame's NV21 bytes, in the sensor's orientation.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    public Size getSize() {
        return size;
    }
}
