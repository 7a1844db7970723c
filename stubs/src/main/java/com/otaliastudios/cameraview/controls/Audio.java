// Stand-in for com.otaliastudios:cameraview's Audio control (CameraView stand-in; no device here).
package com.otaliastudios.cameraview.controls;

public enum Audio {
    OFF,
    ON
}
