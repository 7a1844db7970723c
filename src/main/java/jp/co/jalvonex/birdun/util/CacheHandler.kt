/*
 * Writes bitmaps as PNG files into an images folder under the activity's cache directory and
 * exposes them as content Uris through a FileProvider. cache writes the file and then returns its
 * Uri; the public getUri builds a Uri for a file name; deleteCacheDirectory removes the whole
 * folder.
 */
package jp.co.jalvonex.birdun.util

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream

class CacheHandler {

    companion object {
        /**
         * Must match the FileProvider authority declared in the manifest, or getUriForFile throws.
         */
        private const val AUTHORITY: String = "jp.co.jalvonex.birdun.fileprovider"
        private const val FILE_DIRECTORY: String = "images"
    }

    fun cache(
        activity: Activity?,
        bitmap: Bitmap,
        fileName: String,
    ): Uri? {
        val file = getFile(activity, fileName)
        val fileOutputStream = FileOutputStream(file)
        // PNG is lossless, so quality 100 has no effect; a file with the same name is overwritten.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        return getUri(activity, file)
    }

    private fun getFile(
        activity: Activity?,
        fileName: String
    ): File {
        val directoryFile = File(
            activity?.cacheDir,
            FILE_DIRECTORY,
        )
        // Creates the folder on first use; if it already exists, nothing changes.
        directoryFile.mkdirs()
        return File(
            directoryFile,
            fileName,
        )
    }

    private fun getUri(
        activity: Activity?,
        file: File,
    ) = activity?.let {
        FileProvider.getUriForFile(
            it,
            AUTHORITY,
            file,
        )
    }

    fun getUri(
        activity: Activity?,
        fileName: String
    ) = getUri(activity, getFile(activity, fileName))

    fun deleteCacheDirectory(activity: Activity?): Boolean {
        return try {
            // Any exception, or a delete that fails partway, yields false.
            File(activity?.cacheDir, FILE_DIRECTORY).deleteRecursively()
        } catch (e: Exception) {
            false
        }
    }
}
