/*
 * Runs the camera screen of the comparison flow, where a face detected in the preview or an image
 * picked from the gallery starts an analysis. Lifecycle callbacks pass the fragment, the camera
 * view and the shared view models to CameraFragmentCommonHandler and ComparisonCommonHandler. A
 * detected face goes from the camera handler through the onFaceDetected lambda to
 * ComparisonCommonHandler, which gets a navigation direction from the lambda given to its
 * constructor. Both lambdas read binding, args and comparisonViewModel only when invoked, so they
 * are valid only after onCreateView has set binding.
 */
package jp.co.jalvonex.birdun.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.databinding.FragmentComparisonCameraBinding
import jp.co.jalvonex.birdun.util.AnalyzingDialogHandler
import jp.co.jalvonex.birdun.util.CameraFragmentCommonHandler
import jp.co.jalvonex.birdun.util.ComparisonCommonHandler
import jp.co.jalvonex.birdun.util.ImageChooseHandler
import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.ComparisonAnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.ComparisonViewModel

class ComparisonCameraFragment : Fragment() {
    private lateinit var binding: FragmentComparisonCameraBinding
    private val args: ComparisonCameraFragmentArgs by navArgs()

    private val analysingDialogViewModel: AnalysingDialogViewModel by activityViewModels()
    private val comparisonViewModel: ComparisonViewModel by viewModels()
    /**
     * The lambda builds the direction to the analyzing dialog from the dialog's creation time;
     * fetchedResult is true only when comparisonViewModel already holds a comparison value at the
     * moment of navigation.
     */
    private val comparisonCommonHandler: ComparisonCommonHandler = ComparisonCommonHandler(
        { dialogCreatedZonedDateTime ->
            ComparisonCameraFragmentDirections.actionComparisonCameraToComparisonAnalyzingDialog(
                dialogCreatedZonedDateTime,
                args.shouldShowVipBanner,
                comparisonViewModel.getDelayMilliseconds(),
                fetchedResult = comparisonViewModel.comparison.value != null
            )
        },
        ImageSource.CAMERA
    )
    private val comparisonAnalysingDialogViewModel: ComparisonAnalysingDialogViewModel by activityViewModels()
    /**
     * This one instance is given both to the camera handler and to every onFaceDetected and
     * onViewCreated call, so both handlers work with the same dialog handler.
     */
    private val analyzingDialogHandler = AnalyzingDialogHandler(FRAGMENT_ID)
    private val imageChooseHandler: ImageChooseHandler by lazy { ImageChooseHandler() }
    /**
     * The trailing lambda passed to onFaceDetected restarts face detection on cameraView, giving
     * ComparisonCommonHandler a way to resume the preview after a face has been handled.
     */
    private val cameraFragmentCommonHandler =
        CameraFragmentCommonHandler(analyzingDialogHandler, onFaceDetected = { faceBitmap, cameraPosition ->
            comparisonCommonHandler.onFaceDetected(
                activity,
                this@ComparisonCameraFragment,
                faceBitmap,
                cameraPosition,
                analysingDialogViewModel,
                comparisonViewModel,
                analyzingDialogHandler,
                binding.faceImageView
            ) { binding.cameraView.startFaceDetection() }
        }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before any view exists, so the handler receives only the fragment here.
        cameraFragmentCommonHandler.onCreate(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_comparison_camera,
            container,
            false
        )

        binding.navigationButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.imageSelectButton.setOnClickListener {
            // The gallery result comes back through onActivityResult, matched by
            // REQUEST_CODE_IMAGE_SELECT.
            imageChooseHandler.navigate(this, REQUEST_CODE_IMAGE_SELECT)
        }

        binding.cameraChangeButton.setOnClickListener {
            cameraFragmentCommonHandler.toggleFacing(this)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The camera handler is set up with cameraView before ComparisonCommonHandler observes the
        // view models with faceImageView.
        cameraFragmentCommonHandler.onViewCreated(this, binding.cameraView, analysingDialogViewModel)
        comparisonCommonHandler.onViewCreated(
            activity,
            this,
            binding.faceImageView,
            comparisonViewModel,
            analysingDialogViewModel,
            analyzingDialogHandler,
            comparisonAnalysingDialogViewModel
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The handler receives a lambda that calls super, so forwarding to the default handling is
        // left to it, plus the direction to the camera never-ask screen.
        cameraFragmentCommonHandler.onRequestPermissionsResult(
            requestCode = requestCode,
            grantResults = grantResults,
            fragment = this,
            getActionCameraNeverAsk = {
                ComparisonCameraFragmentDirections.actionComparisonCameraToCameraNeverAsk()
            }
        ) { super.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Navigation happens only for RESULT_OK on request code 1 with a non-null data Uri; a
        // cancelled pick or a result without a Uri leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_IMAGE_SELECT -> {
                    if (data != null) {
                        data.data?.also { checkedUri ->
                            findNavController().navigate(
                                ComparisonCameraFragmentDirections.actionComparisonCameraToComparisonImageAnalyze(
                                    checkedUri, args.shouldShowVipBanner
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The navigation destination id of this fragment, used as the identifier for the
         * AnalyzingDialogHandler.
         */
        private val FRAGMENT_ID = R.id.comparisonCameraFragment
        private const val REQUEST_CODE_IMAGE_SELECT = 1
    }
}
