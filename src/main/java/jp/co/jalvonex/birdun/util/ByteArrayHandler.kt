/*
 * Reads a content Uri's bytes, returning null for a null context, Uri or stream, or any exception.
 */
package jp.co.jalvonex.birdun.util

import android.content.Context
import android.net.Uri

class ByteArrayHandler {

    fun convert(
        context: Context?,
        uri: Uri?
    ) = try {
        uri?.let {
            context?.contentResolver?.openInputStream(uri)?.use { it.readBytes() }
        }
    } catch (e: Exception) {
        null
    }
}
