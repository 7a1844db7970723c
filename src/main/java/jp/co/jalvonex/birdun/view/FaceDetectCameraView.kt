/*
 * Wraps a FaceDetection instance in an inflated camera layout and gives a fragment start, stop,
 * facing-toggle and permission handling. The host calls init first. With camera permission
 * granted, init builds faceDetection on the binding's preview and image views, registers a capture
 * listener and ties cleanup to the given lifecycle. Without it, init asks the fragment for the
 * CAMERA permission. When a face picture arrives, detection stops, a shutter sound plays, a flash
 * fades over the image view and the bitmap goes to the caller. The host passes its permission
 * result through onRequestPermissionsResult.
 */
package jp.co.jalvonex.birdun.view

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.camera.FaceDetection
import jp.co.jalvonex.birdun.camera.FaceDetectionListener
import jp.co.jalvonex.birdun.data.CameraPosition
import jp.co.jalvonex.birdun.databinding.ViewCameraBinding

/**
 * 顔検出カメラView
 */
class FaceDetectCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Request code passed to requestPermissions and matched again in
         * onRequestPermissionsResult; any other code goes to onRequestCodeNotMatched.
         */
        private const val REQUEST_PERMISSION_CAMERA = 1
    }

    private val binding: ViewCameraBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera, this, true)
    /**
     * Assigned only inside init when permission is held, so start, stop, toggle and
     * getCameraPosition rely on init having run with the permission already granted.
     */
    private lateinit var faceDetection: FaceDetection

    /**
     * Created on first access, which is the first captured picture; keeping the Lazy lets
     * onDestroy tell whether a player exists.
     */
    private val mediaPlayerLazy = lazy {
        MediaPlayer.create(context, R.raw.camera)
    }
    private val mediaPlayer by mediaPlayerLazy

    fun init(fragment: Fragment, lifecycleOwner: LifecycleOwner, onFacePictureTaken: (bitmap: Bitmap, fragment: Fragment) -> Unit) {
        if (hasCameraPermission()) {
            faceDetection = FaceDetection(
                context,
                fragment.viewLifecycleOwner,
                binding.faceDetectionCameraView,
                binding.faceDetectionCameraImageView
            )
            faceDetection.addFaceDetectionListener(object : FaceDetectionListener {
                override fun onPictureTaken(faceBitmap: Bitmap) {
                    // Detection is turned off before anything else, so it stays off during the
                    // sound, flash and callback; the caller must call startFaceDetection to
                    // capture again.
                    stopFaceDetection()

                    mediaPlayer.start()

                    // Fades the image view background from white_40 to transparent with the
                    // animator's default duration, giving a camera flash effect.
                    val flashAnimator = ValueAnimator.ofArgb(
                        ContextCompat.getColor(context, R.color.white_40),
                        ContextCompat.getColor(context, android.R.color.transparent)
                    )

                    flashAnimator.addUpdateListener { valueAnimator ->
                        val color = valueAnimator.animatedValue as Int
                        binding.faceDetectionCameraImageView.setBackgroundColor(color) }

                    flashAnimator.start()

                    onFacePictureTaken(faceBitmap, fragment)
                }

                override fun onPictureTakenError() {
                    // Re-enables detection after a failed capture; start is not called again here.
                    faceDetection.enable(true)
                }
            })
            // Follows the passed lifecycleOwner. FaceDetection itself was given the fragment's
            // viewLifecycleOwner. Pause stops detection and destroy releases faceDetection and the
            // shutter sound.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)

                    stopFaceDetection()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)

                    faceDetection.destroy()
                    // The check avoids creating a MediaPlayer only to release it when no picture
                    // was ever taken.
                    if (mediaPlayerLazy.isInitialized()) mediaPlayer.release()
                }
            })
        }
        else {
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA)
        }
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun startFaceDetection() {
        if (hasCameraPermission()) {
            faceDetection.enable(true)
            faceDetection.start()
        }
    }

    fun stopFaceDetection() {
        if (hasCameraPermission()) {
            faceDetection.enable(false)
            faceDetection.stop()
        }
    }

    fun toggleFacing(fragment: Fragment, lifecycleOwner: LifecycleOwner, onFacePictureTaken: (bitmap: Bitmap, fragment: Fragment) -> Unit) {
        if (hasCameraPermission()) {
            faceDetection.toggleFacing()
        }
        else {
            // Without permission this runs init again, which requests the CAMERA permission
            // instead of toggling the camera.
            init(fragment, lifecycleOwner, onFacePictureTaken)
        }
    }

    fun getCameraPosition(): CameraPosition {
        return if (faceDetection.isCameraFacingBack()) CameraPosition.BACK else CameraPosition.FRONT
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray,
        onAccepted: () -> Unit,
        onDenied: () -> Unit,
        onRequestCodeNotMatched: () -> Unit
    ) {
        when (requestCode) {
            // An empty result array counts as denied, as does any first entry other than
            // PERMISSION_GRANTED.
            REQUEST_PERMISSION_CAMERA -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                onAccepted()
            else
                onDenied()
            else -> onRequestCodeNotMatched()
        }
    }
}
