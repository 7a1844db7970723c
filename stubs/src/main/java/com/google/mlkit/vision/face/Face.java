// Stand-in for ML Kit face-detection's Face (its native detector cannot run on this JVM).
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import java.util.List;

public class Face {
    private final Rect boundingBox;
    private final List<FaceContour> contours;

    Face(Rect boundingBox, List<FaceContour> contours) {
        this.boundingBox = boundingBox;
        this.contours = contours;
    }

    /**
     * In the coordinates of the upright image (the input turned by its rotation degrees).
     */
    public Rect getBoundingBox() {
        return boundingBox;
    }

    /**
     * The contour of the given type, or null when it was not detected for this face.
     */
    public FaceContour getContour(int type) {
        for (FaceContour contour : contours) {
            if (contour.type == type) {
                return contour;
            }
        }
        return null;
    }
}
