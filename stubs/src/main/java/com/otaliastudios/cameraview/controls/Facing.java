// Stand-in for com.otaliastudios:cameraview's Facing control (CameraView stand-in; no device here).
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK,
    FRONT
}
