/*
 * Runs hands-free face capture on a CameraView. As a frame processor it sends camera frames to ML
 * Kit face detection. While the largest face stays inside a target region, it draws the face
 * outline on an overlay ImageView. Once the face has stayed there for more than two seconds, it
 * takes a snapshot. The snapshot is cropped around the stored face, flipped and passed to the
 * FaceDetectionListener. Detection runs only between start() and stop(), and the chosen camera
 * facing is saved in SharedPreferencesManager.
 */
package jp.co.jalvonex.birdun.camera

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import java.util.Date
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.util.FaceDetectHandler
import jp.co.jalvonex.birdun.util.FaceExtractionHandler
import jp.co.jalvonex.birdun.util.ImageHandler
import jp.co.jalvonex.birdun.util.SharedPreferencesManager

class FaceDetection(
    private val context: Context,
    viewLifecycleOwner: LifecycleOwner,
    private val cameraView: CameraView,
    private val imageView: ImageView
) : FrameProcessor {

    /**
     * Fast mode, with all contours and all classifications enabled.
     */
    private val faceDetectHandler: FaceDetectHandler by lazy {
        val options =
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
        FaceDetectHandler(options)
    }

    private val detectionInterval = 2000 // (ms)

    /**
     * Holds the face at the moment a picture is triggered, so onPictureTaken can crop around it.
     */
    private var face: Face? = null
    /**
     * Sensor frame size from the last processed frame. Frames are rotated 90 or 270 degrees, so
     * height is the upright width.
     */
    private var width = 0
    private var height = 0
    private var autoTakePictureEnabled = false
    /**
     * Time the face first fitted the region. Null means no countdown is running.
     */
    private var faceDetectedDate: Date? = null
    private var cameraFacing: Facing =
        if (SharedPreferencesManager.useBackCamera()) Facing.BACK else Facing.FRONT
    /**
     * Pending detection, used to drop frames while one is still running.
     */
    private var detectInImage: Task<List<Face>>? = null
    private var listener: FaceDetectionListener? = null

    private val faceExtractionHandler: FaceExtractionHandler by lazy { FaceExtractionHandler() }
    private val imageHandler: ImageHandler by lazy { ImageHandler() }
    private var paintingHelper: PaintingHelper

    init {
        // initialize CameraView condition
        cameraView.audio = Audio.OFF
        cameraView.playSounds = false
        cameraView.isSoundEffectsEnabled = false
        cameraView.facing = cameraFacing
        cameraView.setLifecycleOwner(viewLifecycleOwner)
        // add the FrameProcessors
        cameraView.addFrameProcessor(this)
        // add the camera listener
        cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // A null bitmap is reported as an error. Otherwise the crop uses the face stored
                // when takePicture ran. The flip is applied whichever camera is in use.
                result.toBitmap {
                    if (it == null) {
                        listener?.onPictureTakenError()
                        return@toBitmap
                    }
                    val squareBitmap = faceExtractionHandler.extractSquareCenter(it, face)

                    val flippedBitmap = imageHandler.flip(squareBitmap)

                    listener?.onPictureTaken(flippedBitmap)
                }
            }
        })
        paintingHelper = PaintingHelper.instance()
    }

    override fun process(frame: Frame) {
        // skip while the previous detection is still running
        if (detectInImage != null && detectInImage?.isComplete == false) return
        // The busy check runs first, so at most one detection is ever pending. Frames that arrive
        // in the meantime are dropped, not queued.
        if (!autoTakePictureEnabled) return

        width = frame.size.width
        height = frame.size.height

        // Frame bytes are read as NV21. The front camera needs 270 degrees and the back camera 90
        // to make the image upright.
        val image = InputImage.fromByteArray(
            frame.getData<ByteArray>(),
            /* image width */
            width,
            /* image height */
            height,
            /* rotation degree, */
            if (cameraFacing == Facing.FRONT) 270 else 90,
            InputImage.IMAGE_FORMAT_NV21
        )

        // A successful detection paints the largest face, which may be null. A failed detection
        // clears the overlay.
        detectInImage = faceDetectHandler.detectMaxFace(image,
            { maxFace: Face? -> paintFacesRecognition(maxFace) },
            { imageView.setImageBitmap(null) }
        )
    }

    fun toggleFacing() {
        cameraFacing = if (cameraFacing == Facing.FRONT) Facing.BACK else Facing.FRONT
        cameraView.facing = cameraFacing

        SharedPreferencesManager.setUseBackCamera(cameraFacing == Facing.BACK)
    }

    fun start() {
        // Resetting the timestamp means a countdown left over from an earlier session cannot
        // trigger an immediate picture.
        faceDetectedDate = null
        autoTakePictureEnabled = true
        enable(true)
        cameraView.open()
    }

    fun stop() {
        // Only turns detection off and closes the camera. It does not call enable(false).
        autoTakePictureEnabled = false
        cameraView.close()
    }

    fun enable(isEnable: Boolean) {
        cameraView.isEnabled = isEnable
    }

    fun destroy() {
        cameraView.destroy()
    }

    fun isCameraFacingBack(): Boolean {
        return cameraFacing == Facing.BACK
    }

    private fun takePicture() {
        cameraView.takePictureSnapshot()
    }

    private fun paintFacesRecognition(face: Face?) {
        imageView.setImageBitmap(null)

        val bitmap = try {
            // Width and height are swapped to match the rotated frame, e.g. a 640x480 frame gives
            // a 480x640 overlay. If the allocation fails, the call returns with the overlay
            // already cleared.
            Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_4444)
        } catch (e: OutOfMemoryError) {
            return
        }

        if (face == null) return

        if (faceIsAdjusted(face)) {
            paintingHelper.paintLineFaces(bitmap, face,
                getColor(R.color.translucent_white), 10F)

            imageView.setImageBitmap(bitmap)
            //flip image
            imageView.scaleX = if (cameraFacing == Facing.FRONT) -1f else 1f

            // Example: the face first fits at t=0 and sets the time. A frame at 1500 ms keeps
            // waiting. At 2100 ms the difference exceeds 2000, so the face is stored, the picture
            // is taken and the timer resets, so the next capture needs another two seconds.
            if (faceDetectedDate != null) {
                val diff = Date().time - faceDetectedDate!!.time

                if (diff > detectionInterval) {
                    this.face = face
                    takePicture()
                    faceDetectedDate = null
                }
            } else {
                faceDetectedDate = Date()
            }
        } else {
            // A face outside the region clears the overlay and stops the countdown.
            imageView.setImageBitmap(null)
            faceDetectedDate = null
        }

        System.gc()
    }

    /**
     * Portrait view: the box must sit inside a centered square of side height in the rotated
     * frame, with a 2.5% margin. With 640x480, top is 92, bottom 548, left above 12 and right
     * below 468. Landscape view: the horizontal limits come from the ImageView's centered square,
     * and the vertical limits are 2.5% margins of the frame width.
     */
    private fun faceIsAdjusted(face: Face): Boolean {
        val rect = face.boundingBox
        if (imageView.width < imageView.height) {
            val top = width / 2 - height / 2 + height * 0.025
            val bottom = width / 2 + height / 2 - height * 0.025

            if (rect.left > height * 0.025
                && rect.top > top
                && rect.right < height * 0.975
                && rect.bottom < bottom
            ) {
                return true
            }
        } else {
            val left = imageView.width / 2 - imageView.height / 2
            val right = imageView.width / 2 + imageView.height / 2
            if (rect.left > left
                && rect.top > width * 0.025
                && rect.right < right
                && rect.bottom < width * 0.975
            ) {
                return true
            }
        }
        return false
    }

    private fun getColor(resId: Int) = ContextCompat.getColor(context, resId)

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun addFaceDetectionListener(listener: FaceDetectionListener) {
        this@FaceDetection.listener = listener
    }
}
