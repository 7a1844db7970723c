/*
 * Bitmap helpers for upload and display. They downscale an image and encode it to JPEG bytes,
 * mirror it horizontally, or clip it to rounded corners. Each helper returns a new bitmap or byte
 * array.
 */
package jp.co.jalvonex.birdun.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import java.io.ByteArrayOutputStream

class ImageHandler {

    fun resizeIfNeeded(byteArray: ByteArray, newWidth: Int): ByteArray {
        val option = BitmapFactory.Options().apply {
            inMutable = true
        }
        return resizeIfNeeded(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, option), newWidth)
    }

    fun resizeIfNeeded(bitmap: Bitmap, newWidth: Int): ByteArray {
        val width = bitmap.width
        val height = bitmap.height

        var uploadPhoto: Bitmap = bitmap

        // Only wider images are shrunk, keeping the aspect ratio with integer division. For
        // example, 4000x3000 with newWidth 1000 gives 1000*3000/4000 = 750. Narrower images keep
        // their size but are still re-encoded.
        if (width > newWidth) {
            val resizedHeight = newWidth * height / width
            uploadPhoto = Bitmap.createScaledBitmap(
                bitmap,
                newWidth,
                resizedHeight,
                true
            )
        }

        val stream = ByteArrayOutputStream()
        // Output is always JPEG at quality 30, whatever the input format.
        uploadPhoto.compress(Bitmap.CompressFormat.JPEG, 30, stream)
        return stream.toByteArray()
    }

    fun flip(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        // A scale of -1 on x mirrors the image left to right. createBitmap moves the result back
        // to positive coordinates, so the size is unchanged.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix.apply { preScale(-1F, 1F) }, false)
    }

    fun roundCorner(originalBitmap: Bitmap?): Bitmap? {
        originalBitmap?.let {
            val size = Rect(0, 0, originalBitmap.width, originalBitmap.height)
            val bitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            val rectF = RectF(size)
            // The corner radius is 5% of the width, so a 200 px wide image gets 10 px corners.
            val roundPx = (0.05 * originalBitmap.width).toFloat()

            paint.apply {
                isAntiAlias = true
                // The canvas is cleared to transparent and an opaque rounded rectangle is drawn as
                // a mask. SRC_IN then keeps source pixels only inside the mask. The mask's own
                // color never shows.
                canvas.drawARGB(0, 0, 0, 0)
                color = -0xBDBDBE
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(originalBitmap, size, size, paint)
            }

            return bitmap
        }
        // A null input gives a null result.
        return null
    }
}
