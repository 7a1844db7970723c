// Stand-in for Spotlight's Shape (com.takusemba.spotlight is not served): the hole cut around a target.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface Shape {
    /**
     * Draws the shape centred on the anchor's centre.
     */
    void draw(Canvas canvas, PointF center, Paint paint);
}
