/*
 * Callbacks from FaceDetection. They deliver either the cropped, flipped face bitmap or an error
 * when the snapshot yields no bitmap.
 */
package jp.co.jalvonex.birdun.camera

import android.graphics.Bitmap

interface FaceDetectionListener {
    fun onPictureTaken(faceBitmap: Bitmap)
    fun onPictureTakenError()
}
