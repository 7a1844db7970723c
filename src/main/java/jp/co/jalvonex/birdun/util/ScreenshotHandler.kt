package jp.co.jalvonex.birdun.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

class ScreenshotHandler {
    /**
     * Draws the view as it is laid out into a new bitmap of the view's size.
     */
    fun create(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
