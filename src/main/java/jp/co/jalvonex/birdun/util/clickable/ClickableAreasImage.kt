/*
 * Maps taps on a zoomable photo view to rectangular clickable areas and passes the first matching
 * area to the listener. On construction it reads the drawable's bitmap size, divides it by the
 * system display density, and then registers itself as the attacher's photo-tap listener. Each tap
 * arrives as fractions of the image. These are multiplied by the stored size, rounded, and checked
 * in list order against each area's x..x+w and y..y+h ranges.
 */
package jp.co.jalvonex.birdun.util.clickable

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.github.chrisbanes.photoview.PhotoViewAttacher
import kotlin.math.roundToInt

/**
 * ImageView
 * クリックできる領域を設定したImageViewに対して、クリック処理を設定するためのクラス
 * @property clickableAreas List<ClickableArea<*>>
 * @property listener OnClickableAreaClickedListener
 * @property imageWidthInPx Int
 * @property imageHeightInPx Int
 * @constructor
 */
class ClickableAreasImage(
    imageView: ImageView,
    photoViewAttacher: PhotoViewAttacher,
    private val clickableAreas: List<ClickableArea<*>>,
    private val listener: OnClickableAreaClickedListener
) : OnPhotoTapListener {

    /**
     * Bitmap size divided by display density, so areas are compared in those units. For example, a
     * 1080 px wide bitmap at density 3.0 gives 360.
     */
    private var imageWidthInPx: Int = 0
    private var imageHeightInPx: Int = 0

    init {
        // The drawable must already be a BitmapDrawable here, or the cast throws.
        getImageDimensions(imageView)
        photoViewAttacher.setOnPhotoTapListener(this)
    }

    private fun getImageDimensions(imageView: ImageView) {
        val bitmapDrawable = imageView.drawable as BitmapDrawable
        imageWidthInPx = (bitmapDrawable.bitmap.width / Resources.getSystem().displayMetrics.density).toInt()
        imageHeightInPx = (bitmapDrawable.bitmap.height / Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * x and y are fractions of the image. A tap outside every area is ignored.
     */
    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        val pixelPosition = getPixelPosition(x, y, imageWidthInPx, imageHeightInPx)
        getClickAbleArea(pixelPosition.x, pixelPosition.y)?.let {
            listener.onClickableAreaTouched(it)
        }
    }

    private fun getPixelPosition(percentX: Float, percentY: Float, absW: Int, absH: Int): PixelPosition {
        // A tap at x 0.5 on a width of 360 becomes 180.
        val x = (absW * percentX).roundToInt()
        val y = (absH * percentY).roundToInt()
        return PixelPosition(x, y)
    }

    /**
     * If areas overlap, the earliest one in the list wins.
     */
    private fun getClickAbleArea(clickedX: Int, clickedY: Int): ClickableArea<*>? {
        clickableAreas.forEach {
            if (isBetween(it.x, it.x + it.w, clickedX) && isBetween(it.y, it.y + it.h, clickedY)) {
                return it
            }
        }
        return null
    }

    /**
     * Both ends are inclusive, so a tap exactly on an area's edge counts as inside it.
     */
    private fun isBetween(start: Int, end: Int, actual: Int): Boolean {
        return start <= actual && actual <= end
    }
}
