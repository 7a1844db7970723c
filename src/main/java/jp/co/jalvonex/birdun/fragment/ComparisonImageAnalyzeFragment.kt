/*
 * Lets the user supply a photo for face comparison, either from a gallery chooser or by moving to
 * the comparison camera screen, and passes the detected face on to the comparison flow.
 * ImageAnalyzeFragmentCommonHandler owns the chooser, the activity result and the analysis view,
 * and calls back through onFaceSelected. ComparisonCommonHandler then processes that face with the
 * comparison view model and the analyzing dialog. Both handlers are built as property
 * initializers, but their lambdas read args, binding and the view models only when invoked, so
 * binding must be inflated before any callback runs. When the isSingleFace flag is set, a bottom
 * sheet asks where the second person's face should come from, and its options lead back into the
 * camera and chooser paths.
 */
package jp.co.jalvonex.birdun.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.databinding.FragmentComparisonImageAnalyzeBinding
import jp.co.jalvonex.birdun.dialog.SecondFaceSelectBottomSheetDialogFragment
import jp.co.jalvonex.birdun.util.AnalyzingDialogHandler
import jp.co.jalvonex.birdun.util.ComparisonCommonHandler
import jp.co.jalvonex.birdun.util.ImageAnalyzeFragmentCommonHandler
import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.ComparisonAnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.ComparisonViewModel
import jp.co.jalvonex.birdun.viewModel.ImageAnalyzeViewModel

class ComparisonImageAnalyzeFragment :
    Fragment(),
    SecondFaceSelectBottomSheetDialogFragment.InteractionListener {

    companion object {
        /**
         * Navigation destination id of this screen, given to AnalyzingDialogHandler when it is
         * constructed.
         */
        private val FRAGMENT_ID: Int = R.id.comparisonImageAnalyzeFragment
    }

    // Variables
    private lateinit var binding: FragmentComparisonImageAnalyzeBinding
    private val args: ComparisonImageAnalyzeFragmentArgs by navArgs()
    private val analysingDialogViewModel: AnalysingDialogViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it supplies the delay and the comparison result that are read when
     * the analyzing dialog directions are built.
     */
    private val comparisonViewModel: ComparisonViewModel by viewModels()
    private val imageAnalyzeViewModel: ImageAnalyzeViewModel by viewModels()
    /**
     * Must be declared before imageAnalyzeFragmentCommonHandler, which receives this instance
     * directly during property initialization rather than through a lambda.
     */
    private val analyzingDialogHandler: AnalyzingDialogHandler =
        AnalyzingDialogHandler(fragmentId = FRAGMENT_ID)
    /**
     * The lambda builds the directions to the comparison analyzing dialog only when it is called.
     * fetchedResult is true once comparisonViewModel.comparison already holds a value, so the
     * dialog is told whether a result exists at that moment.
     */
    private val comparisonCommonHandler: ComparisonCommonHandler =
        ComparisonCommonHandler(
            getComparisonAnalyzingDialogNavDirections = { dialogCreatedZonedDateTime ->
                ComparisonImageAnalyzeFragmentDirections.actionComparisonImageAnalyzeToComparisonAnalyzingDialog(
                    dialogCreatedZonedDateTime = dialogCreatedZonedDateTime,
                    shouldShowVipBanner = args.shouldShowVipBanner,
                    delayMilliseconds = comparisonViewModel.getDelayMilliseconds(),
                    fetchedResult = comparisonViewModel.comparison.value != null
                )
            },
            imageSource = ImageSource.PHOTO
        )
    /**
     * Scoped to the activity, so other fragments of the same activity that request this view model
     * get the same instance.
     */
    private val comparisonAnalysingDialogViewModel: ComparisonAnalysingDialogViewModel by activityViewModels()
    /**
     * getUri prefers the URI kept in imageAnalyzeViewModel and falls back to the navigation
     * argument. shouldFillAfter is true once getFirstPersonByteArray returns non-null for the
     * activity. A selected face goes to onFaceDetected with a null camera position, because the
     * image comes from a photo rather than the camera.
     */
    private val imageAnalyzeFragmentCommonHandler: ImageAnalyzeFragmentCommonHandler =
        ImageAnalyzeFragmentCommonHandler(
            analyzingDialogHandler = analyzingDialogHandler,
            getUri = { imageAnalyzeViewModel.uri ?: args.uri },
            shouldFillAfter = { comparisonCommonHandler.getFirstPersonByteArray(activity = activity) != null },
            getActionImageAnalyzeAlertDialog = { title, message, isSingleFace ->
                ComparisonImageAnalyzeFragmentDirections.actionComparisonImageAnalyzeToImageAnalyzeAlertDialog(
                    title = title,
                    message = message,
                    isSingleFace = isSingleFace
                )
            },
            onFaceSelected = { faceBitmap, isSingleFace ->
                comparisonCommonHandler.onFaceDetected(
                    activity = activity,
                    fragment = this@ComparisonImageAnalyzeFragment,
                    faceBitmap = faceBitmap,
                    cameraPosition = null,
                    analyzingDialogViewModel = analysingDialogViewModel,
                    comparisonViewModel = comparisonViewModel,
                    analyzingDialogHandler = analyzingDialogHandler,
                    faceImageView = binding.faceImageView,
                    // 1人の顔のみ検出された場合は2人目を選択する
                    onFirstPersonComplete = {
                        if (isSingleFace) {
                            // Created only in the single-face case; multi-face results skip the
                            // second-person prompt.
                            val bottomSheetDialogFragment =
                                SecondFaceSelectBottomSheetDialogFragment.newInstance()

                            // Shown on childFragmentManager, which makes this fragment the sheet's
                            // parent; this fragment implements the sheet's InteractionListener.
                            bottomSheetDialogFragment.show(
                                childFragmentManager,
                                bottomSheetDialogFragment.tag
                            )
                        }
                    }
                )
            }
        )

    /**
     * ===================================================================================
     *
     * Override
     *
     * ===================================================================================
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the shared handler its creation-time setup before any view exists.
        imageAnalyzeFragmentCommonHandler.onCreate(fragment = this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_comparison_image_analyze,
            container,
            false
        )

        // 戻るボタン押下
        binding.navigationButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // カメラボタン押下
        binding.cameraButton.setOnClickListener {
            navigateToCamera()
        }

        // ギャラリーボタン押下
        binding.imageSelectButton.setOnClickListener {
            launchImageChooser()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The analysis handler is wired first, then the comparison handler. Both take views from
        // binding, so this setup has to wait until after onCreateView.
        imageAnalyzeFragmentCommonHandler.onViewCreated(
            imageAnalyzeView = binding.imageAnalyzeView,
            fragment = this@ComparisonImageAnalyzeFragment,
            analysingDialogViewModel = analysingDialogViewModel,
            imageAnalyzeViewModel = imageAnalyzeViewModel
        )

        comparisonCommonHandler.onViewCreated(
            activity = activity,
            fragment = this@ComparisonImageAnalyzeFragment,
            faceImageView = binding.faceImageView,
            comparisonViewModel = comparisonViewModel,
            analysingDialogViewModel = analysingDialogViewModel,
            analyzingDialogHandler = analyzingDialogHandler,
            comparisonAnalysingDialogViewModel = comparisonAnalysingDialogViewModel
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Chooser results arrive here and are forwarded along with the analysis view and its view
        // model, so the chosen image can be analyzed.
        imageAnalyzeFragmentCommonHandler.onActivityResult(
            requestCode = requestCode,
            resultCode = resultCode,
            data = data,
            fragment = this@ComparisonImageAnalyzeFragment,
            imageAnalyzeView = binding.imageAnalyzeView,
            imageAnalyzeViewModel = imageAnalyzeViewModel
        )
    }

    /**
     * ===================================================================================
     *
     * Interface
     *
     * ===================================================================================
     */

    override fun onBottomSheetDialogCameraClicked() {
        // The bottom sheet's camera option takes the same route as the camera button.
        navigateToCamera()
    }

    override fun onBottomSheetDialogImageAnalyzeClicked() {
        launchImageChooser()
    }

    /**
     * ===================================================================================
     *
     * Private method
     *
     * ===================================================================================
     */

    private fun navigateToCamera() {
        // Carries shouldShowVipBanner forward, so the camera screen receives the same banner
        // setting this screen was opened with.
        findNavController().navigate(
            ComparisonImageAnalyzeFragmentDirections.actionComparisonImageAnalyzeToComparisonCamera(
                shouldShowVipBanner = args.shouldShowVipBanner
            )
        )
    }

    private fun launchImageChooser() {
        // Shared by the gallery button and the bottom sheet's image option, so both start the
        // chooser the same way.
        imageAnalyzeFragmentCommonHandler.launchImageChooser(fragment = this)
    }
}
