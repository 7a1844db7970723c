// Stand-in for PhotoView's OnPhotoTapListener (com.github.chrisbanes.photoview is not served).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * x and y are where the tap landed, as fractions (0..1) of the shown image's width and height.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
