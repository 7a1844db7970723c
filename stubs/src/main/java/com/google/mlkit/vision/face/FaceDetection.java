// Stand-in for ML Kit face-detection's FaceDetection (its native detector cannot run on this JVM).
package com.google.mlkit.vision.face;

public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
