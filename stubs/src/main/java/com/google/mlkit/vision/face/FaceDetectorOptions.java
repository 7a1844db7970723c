// Stand-in for ML Kit face-detection's FaceDetectorOptions (its native detector cannot run on this JVM).
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int CONTOUR_MODE_NONE = 1;
    public static final int CONTOUR_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    final int contourMode;
    final float minFaceSize;

    private FaceDetectorOptions(Builder builder) {
        contourMode = builder.contourMode;
        minFaceSize = builder.minFaceSize;
    }

    public static class Builder {
        private int contourMode = CONTOUR_MODE_NONE;
        private float minFaceSize = 0.1f;

        /**
         * The stand-in has one speed; the mode changes nothing.
         */
        public Builder setPerformanceMode(int performanceMode) {
            return this;
        }

        /**
         * With CONTOUR_MODE_ALL the most prominent face gets its FACE contour.
         */
        public Builder setContourMode(int contourMode) {
            this.contourMode = contourMode;
            return this;
        }

        /**
         * The stand-in does not classify (nothing reads the probabilities); the mode changes
         * nothing.
         */
        public Builder setClassificationMode(int classificationMode) {
            return this;
        }

        /**
         * The smallest face to find, as its width over the image's width.
         */
        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
