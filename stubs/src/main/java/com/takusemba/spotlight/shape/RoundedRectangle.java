// Stand-in for Spotlight's RoundedRectangle shape (com.takusemba.spotlight is not served).
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class RoundedRectangle implements Shape {
    private final float height;
    private final float width;
    private final float radius;

    public RoundedRectangle(float height, float width, float radius) {
        this.height = height;
        this.width = width;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, PointF center, Paint paint) {
        canvas.drawRoundRect(
            center.x - width / 2, center.y - height / 2,
            center.x + width / 2, center.y + height / 2,
            radius, radius, paint);
    }
}
