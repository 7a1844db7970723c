// Stand-in for Spotlight's Circle shape (com.takusemba.spotlight is not served).
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class Circle implements Shape {
    private final float radius;

    public Circle(float radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, PointF center, Paint paint) {
        canvas.drawCircle(center.x, center.y, radius, paint);
    }
}
