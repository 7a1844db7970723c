/*
 * Connects an image-analysis fragment to image picking and face selection. A lifecycle observer
 * creates the analyzing dialog handler and reopens the picker on resume while no image URI is
 * held. A successful pick stores the URI in the view model before the view is set up. Setup of the
 * view waits until the view has a measured size. Callbacks from the view either pass a chosen face
 * bitmap on or navigate to an error alert.
 */
package jp.co.jalvonex.birdun.util

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.view.ImageAnalyzeView
import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.ImageAnalyzeViewModel

class ImageAnalyzeFragmentCommonHandler(
    private val analyzingDialogHandler: AnalyzingDialogHandler,
    private val getUri: () -> Uri?,
    private val shouldFillAfter: () -> Boolean,
    private val getActionImageAnalyzeAlertDialog : (String, String, Boolean) -> NavDirections,
    private val onFaceSelected: (Bitmap, Boolean) -> Unit
) {

    private val imageChooseHandler by lazy { ImageChooseHandler() }

    companion object {
        private const val REQUEST_CODE_IMAGE_SELECT = 1
    }

    fun onCreate(fragment: Fragment) {
        fragment.lifecycle.addObserver(object: DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)

                analyzingDialogHandler.onCreate(fragment)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)

                // This runs on every resume, so the picker opens again each time the fragment
                // comes back to the foreground without an image.
                if(getUri() == null) launchImageChooser(fragment)
            }
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, fragment: Fragment, imageAnalyzeView: ImageAnalyzeView, imageAnalyzeViewModel: ImageAnalyzeViewModel) {
        // Only a successful result for this request code is used, and it is skipped if no data URI
        // comes back. Any other result leaves the screen only when no image was chosen before, so
        // a cancelled re-pick keeps the current image.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMAGE_SELECT) {
            // 画像選択
            data?.data?.let { selectedUri ->
                imageAnalyzeViewModel.uri = selectedUri
                initFaceChooser(selectedUri, fragment, imageAnalyzeView, imageAnalyzeViewModel)
            }
        } else if(getUri() == null) fragment.findNavController().navigateUp()
    }

    fun onViewCreated(imageAnalyzeView: ImageAnalyzeView, fragment: Fragment, analysingDialogViewModel: AnalysingDialogViewModel, imageAnalyzeViewModel: ImageAnalyzeViewModel) {
        // When a URI is already held, for example after the view is recreated, the view is rebuilt
        // from it without opening the picker.
        getUri()?.let { initFaceChooser(it, fragment, imageAnalyzeView, imageAnalyzeViewModel) }

        analysingDialogViewModel.onErrorDialogDismiss.observe(fragment.viewLifecycleOwner) {
            // When the error dialog is closed, a single-face image has nothing else to pick, so
            // the screen is left. Otherwise only the animation is cleared.
            if(imageAnalyzeView.isSingleFace()) fragment.findNavController().navigateUp()
            else imageAnalyzeView.deleteAnimation()
        }
    }

    fun launchImageChooser(fragment: Fragment) {
        imageChooseHandler.navigate(fragment, REQUEST_CODE_IMAGE_SELECT)
    }

    private fun initFaceChooser(uri: Uri, fragment: Fragment, imageAnalyzeView: ImageAnalyzeView, imageAnalyzeViewModel: ImageAnalyzeViewModel) {
        fun init() {
            imageAnalyzeView.init(
                uri,
                fragment.childFragmentManager,
                analyzingDialogHandler.isAnalyzing(fragment.findNavController()),
                imageAnalyzeViewModel.isFaceSelected,
                shouldFillAfter,
                { faceImageBitmap ->

                    if (!analyzingDialogHandler.isAnalyzing(fragment.findNavController())) {
                        imageAnalyzeViewModel.isFaceSelected = true
                        onFaceSelected(faceImageBitmap, imageAnalyzeView.isSingleFace())
                    }
                },
                {
                    // This is the face-detection error path. The alert's navigation action gets
                    // the localized title and message plus the single-face state.
                    val title = fragment.resources.getString(R.string.error)
                    val message = fragment.resources.getString(R.string.error_detect_face)
                    val singleFace = imageAnalyzeView.isSingleFace()
                    getActionImageAnalyzeAlertDialog(title, message, singleFace).let {
                        fragment.findNavController().navigate(it)
                    }
                }
            )
        }

        /**
         * when `imageAnalyzeView` hasn't been measured yet,
         * makes [ViewTreeObserver] to call init after layout pass.
         */
        if (imageAnalyzeView.width > 0 && imageAnalyzeView.height > 0) {
            init()
        } else {
            imageAnalyzeView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes can report a zero size more than once. The listener is removed
                    // only once the view has a size, so init runs exactly once.
                    if (imageAnalyzeView.width > 0 && imageAnalyzeView.height > 0) {
                        imageAnalyzeView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        init()
                    }
                }
            })
        }
    }
}
