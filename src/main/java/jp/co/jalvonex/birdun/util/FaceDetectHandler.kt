/*
 * Wraps one ML Kit face detector, configured by the given builder, and runs it on images. Both
 * methods return the detection task and pass either the faces or the exception to the caller's
 * callbacks.
 */
package jp.co.jalvonex.birdun.util

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

class FaceDetectHandler(builder: FaceDetectorOptions.Builder) {
    /**
     * The client is built from the builder on the first detection call, not at construction.
     */
    private val faceDetector: FaceDetector by lazy {
        FaceDetection.getClient(builder.build())
    }

    fun detectMaxFace(
        inputImage: InputImage,
        onSuccess: (maxFace: Face?) -> Unit,
        onFailure: (Exception) -> Unit
    ): Task<List<Face>> {
        return faceDetector.process(inputImage)
            .addOnSuccessListener { faces ->
                val maxFace = faces.maxByOrNull { face ->
                    face.boundingBox.width() * face.boundingBox.height()
                }
                onSuccess(maxFace)
            }
            .addOnFailureListener { onFailure(it) }
    }

    fun detectFaces(
        inputImage: InputImage,
        onSuccess: (faces: List<Face>) -> Unit,
        onFailure: (Exception) -> Unit
    ): Task<List<Face>> {
        return faceDetector.process(inputImage)
            .addOnSuccessListener { faces -> onSuccess(faces) }
            .addOnFailureListener { onFailure(it) }
    }
}
