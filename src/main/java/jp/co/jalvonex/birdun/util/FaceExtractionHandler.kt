/*
 * Crops a bitmap to a square along its longer side.
 */
package jp.co.jalvonex.birdun.util

import android.graphics.Bitmap
import com.google.mlkit.vision.face.Face
import kotlin.math.max
import kotlin.math.min

class FaceExtractionHandler {

    /**
     * Return extracted square Bitmap
     */
    fun extractSquareCenter(bitmap: Bitmap, face: Face?): Bitmap {
        // Width equal to height takes the else branch with offset 0, which returns the whole
        // image. Landscape crops are always centered and ignore the face.
        return if (bitmap.width < bitmap.height) {
            // 縦長画像の場合
            val centerY = face?.boundingBox?.centerY() ?: (bitmap.height / 2)
            // Centers the crop on the face, then clamps it inside the image. Example: for a
            // 100×300 image with face centerY 40, originY is -10 and is clamped to 0. The largest
            // allowed offset is 300−100=200.
            val originY = centerY - bitmap.width / 2
            Bitmap.createBitmap(
                bitmap,
                0,
                min(max(originY, 0), bitmap.height - bitmap.width),
                bitmap.width,
                bitmap.width,
                null,
                true
            )
        } else {
            // 横長画像の場合
            Bitmap.createBitmap(
                bitmap,
                bitmap.width / 2 - bitmap.height / 2,
                0,
                bitmap.height,
                bitmap.height,
                null,
                true
            )
        }
    }
}
