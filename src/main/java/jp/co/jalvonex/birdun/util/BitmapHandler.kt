/*
 * Loads a Bitmap from a content Uri and scales a bitmap to fit a view size.
 */
package jp.co.jalvonex.birdun.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

class BitmapHandler {

    fun get(
        context: Context,
        imageUri: Uri,
    ): Bitmap {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(context.contentResolver, imageUri)
            // On API 28 and later, the decoded bitmap is copied into a mutable RGBA_F16 bitmap.
            ImageDecoder.decodeBitmap(source).copy(Bitmap.Config.RGBA_F16, true)
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.getBitmap(context.contentResolver, imageUri)
        }
    }

    fun resize(
        originalBitmap: Bitmap,
        viewWidth: Int,
        viewHeight: Int
    ): Bitmap {
        // Scale follows the longer side: a 4000x3000 image into a 1000-wide view gives 0.25 and
        // 1000x750; portrait images use viewHeight, and a square uses viewWidth.
        val scale =
            if (originalBitmap.width >= originalBitmap.height) {
                viewWidth / originalBitmap.width.toDouble()
            } else {
                viewHeight / originalBitmap.height.toDouble()
            }
        return Bitmap.createScaledBitmap(
            originalBitmap,
            (originalBitmap.width * scale).toInt(),
            (originalBitmap.height * scale).toInt(),
            true,
        )
    }
}
