// Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes.photoview is not served): photo taps only.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Listens to taps on the ImageView and reports those that land on the shown image, placed by the
 * view's image matrix and the drawable's bounds. Taps beside the image are not reported.
 */
public class PhotoViewAttacher {
    private final ImageView imageView;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        GestureDetector gestureDetector = new GestureDetector(imageView.getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onTap(e.getX(), e.getY());
                    return true;
                }
            });
        imageView.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    private void onTap(float x, float y) {
        Drawable drawable = imageView.getDrawable();
        if (photoTapListener == null || drawable == null) {
            return;
        }
        RectF displayed = new RectF(drawable.getBounds());
        imageView.getImageMatrix().mapRect(displayed);
        displayed.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        if (!displayed.contains(x, y)) {
            return;
        }
        photoTapListener.onPhotoTap(imageView,
            (x - displayed.left) / displayed.width(),
            (y - displayed.top) / displayed.height());
    }
}
