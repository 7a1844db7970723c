/*
 * Ties a fragment's lifecycle to a face-detection camera view and passes each captured face bitmap
 * and camera position to onFaceDetected, unless the analysis dialog is showing. The fragment must
 * call onCreate, then onViewCreated, because the lifecycle observer's onStart and onResume use the
 * camera view that onViewCreated stores. Detection stops on resume while analysis is in progress
 * and starts again when the error dialog is dismissed.
 */
package jp.co.jalvonex.birdun.util

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import jp.co.jalvonex.birdun.data.CameraPosition
import jp.co.jalvonex.birdun.view.FaceDetectCameraView
import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel

/**
 * カメラ使用画面の共通処理
 */
class CameraFragmentCommonHandler(
    private val analyzingDialogHandler: AnalyzingDialogHandler,
    private val onFaceDetected: (bitmap: Bitmap, cameraPosition: CameraPosition) -> Unit
) {

    /**
     * Set only in onViewCreated, so initCamera, toggleFacing or a permission result arriving
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var faceDetectCameraView: FaceDetectCameraView

    /**
     * 撮影された顔画像を、解析中でなければUIスレッドで onFaceDetected に渡す。
     */
    private val onFacePictureTaken: (Bitmap, Fragment) -> Unit = { faceBitmap, fragment ->
        fragment.activity?.runOnUiThread {
            // Checked on the UI thread when the picture arrives, so a face captured while analysis
            // is running is dropped rather than queued.
            if (!analyzingDialogHandler.isAnalyzing(fragment.findNavController())) {
                onFaceDetected(faceBitmap, faceDetectCameraView.getCameraPosition())
            }
        }
    }

    /**
     * Fragment#onCreate() から呼び出す。
     */
    fun onCreate(fragment: Fragment) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                analyzingDialogHandler.onCreate(fragment)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // Runs on every start, so the camera is set up again each time the fragment
                // becomes visible.
                initCamera(fragment)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Keeps detection off while the analysis dialog is up, so no new faces are
                // captured behind it.
                if (analyzingDialogHandler.isAnalyzing(fragment.findNavController())) {
                    faceDetectCameraView.stopFaceDetection()
                } else {
                    faceDetectCameraView.startFaceDetection()
                }

            }
        })
    }

    /**
     * Fragment#onViewCreated() から呼び出す。
     */
    fun onViewCreated(
        fragment: Fragment,
        faceDetectCameraView: FaceDetectCameraView,
        analysingDialogViewModel: AnalysingDialogViewModel
    ) {
        this.faceDetectCameraView = faceDetectCameraView

        analysingDialogViewModel.onErrorDialogDismiss.observe(fragment.viewLifecycleOwner) {
            // Restarts detection after the error dialog is dismissed, undoing the stop made in
            // onResume.
            this.faceDetectCameraView.startFaceDetection()
        }
    }

    /**
     * Fragment#onRequestPermissionsResult() から呼び出す。
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray,
        fragment: Fragment,
        getActionCameraNeverAsk: () -> NavDirections,
        onRequestCodeNotMatched: () -> Unit
    ) {
        // Gives the view three callbacks: set up the camera again, go to the never-ask
        // destination, or the caller's handler for an unmatched request code.
        faceDetectCameraView.onRequestPermissionsResult(
            requestCode,
            grantResults,
            { initCamera(fragment) },
            { fragment.findNavController().navigate(getActionCameraNeverAsk()) },
            onRequestCodeNotMatched
        )
    }

    private fun initCamera(fragment: Fragment) {
        faceDetectCameraView.init(
            fragment,
            fragment,
            onFacePictureTaken
        )
    }

    /**
     * カメラの前面・背面を切り替える。
     */
    fun toggleFacing(fragment: Fragment) {
        // Passes the same capture callback as initCamera, so pictures taken after switching still
        // go through the analysis check.
        faceDetectCameraView.toggleFacing(
            fragment,
            fragment,
            onFacePictureTaken
        )
    }
}
