/*
 * Shares a message with an image. The bitmap is cached under a fixed file name through
 * CacheHandler, and the text and image URI are sent through a chooser. The class also decides at
 * which comparison counts to suggest sharing.
 */
package jp.co.jalvonex.birdun.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import jp.co.jalvonex.birdun.R

class ShareHandler {

    private val cacheHandler by lazy { CacheHandler() }

    /**
     * 画像付きで共有する
     */
    fun share(activity: Activity?, message: String, bitmap: Bitmap) {
        try {
            val uri = cacheHandler.cache(activity, bitmap, SHARE_IMAGE_FILE_NAME)
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, message)
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the app picked in the chooser read the cached image through its URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "image/*"
            }
            val chooser = Intent.createChooser(intent, activity?.getString(R.string.share_title))
            activity?.startActivity(chooser)
        } catch (e: Exception) {
            // Any exception, not only an I/O error, is only logged, and the share does not take
            // place.
            Log.d("TAG", "IOException while trying to write file for sharing: " + e.message)
        }
    }

    /**
     * 比較結果の共有をリクエストするかどうか
     */
    fun shouldRequestComparisonResultShare(comparisonCount: Long): Boolean {
        // Example: 3 gives 0 and 8 gives 5, so both return true. 4 gives 1, so it returns false. 0
        // gives -3, because rem keeps the sign, so it returns false.
        return (comparisonCount.minus(3L)).rem(5) == 0L
    }
}
