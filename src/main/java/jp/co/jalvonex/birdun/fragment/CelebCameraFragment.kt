/*
 * Runs a camera screen whose detected faces feed an analysis flow driven by navigation arguments.
 * Camera lifecycle, permission results and front/back switching go through
 * CameraFragmentCommonHandler, which passes each detected face bitmap and camera position to
 * CelebCommonHandler.onFaceDetected along with the category, gender and region arguments.
 * CelebCommonHandler also gets a lambda that builds the navigation to the analyzing dialog. The
 * view models and the single AnalyzingDialogHandler are shared by both handlers.
 */
package jp.co.jalvonex.birdun.fragment

import android.graphics.Bitmap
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
import jp.co.jalvonex.birdun.data.CameraPosition
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.databinding.FragmentCelebCameraBinding
import jp.co.jalvonex.birdun.util.AnalyzingDialogHandler
import jp.co.jalvonex.birdun.util.CameraFragmentCommonHandler
import jp.co.jalvonex.birdun.util.CelebCommonHandler
import jp.co.jalvonex.birdun.viewModel.AnalyseViewModel
import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.CelebAnalysingDialogViewModel
import org.threeten.bp.ZonedDateTime

class CelebCameraFragment : Fragment() {
    private lateinit var binding: FragmentCelebCameraBinding
    private val args by navArgs<CelebCameraFragmentArgs>()

    /**
     * Passing { this } scopes this view model to the fragment, so its persons and delay last only
     * as long as this screen. The two dialog view models are activity-scoped, so other
     * destinations can share them.
     */
    private val analyseViewModel: AnalyseViewModel by viewModels({ this })
    private val analysingDialogViewModel: AnalysingDialogViewModel by activityViewModels()
    /**
     * A single instance is shared by both handlers, so they work on the same dialog state for this
     * destination id.
     */
    private val analyzingDialogHandler =
        AnalyzingDialogHandler(FRAGMENT_ID)
    /**
     * The lambda runs only when the handler asks for a direction, so args and analyseViewModel are
     * read at that moment. The last argument is true only if persons already holds a value.
     */
    private val celebCommonHandler = CelebCommonHandler { dialogCreatedZonedDateTime: ZonedDateTime ->
        CelebCameraFragmentDirections.actionCelebCameraToCelebAnalyzingDialog(
            dialogCreatedZonedDateTime,
            args.shouldShowVipBanner,
            analyseViewModel.getDelayMilliseconds(),
            (analyseViewModel.persons.value != null)
        )
    }

    private val cameraFragmentCommonHandler =
        CameraFragmentCommonHandler(analyzingDialogHandler) { faceBitmap: Bitmap, cameraPosition: CameraPosition ->
            celebCommonHandler.onFaceDetected(
                this,
                analyseViewModel,
                analysingDialogViewModel,
                analyzingDialogHandler,
                faceBitmap,
                cameraPosition,
                args.category,
                args.gender,
                args.regionValue
            )
        }

    private val celebAnalysingDialogViewModel: CelebAnalysingDialogViewModel by activityViewModels()

    companion object {
        private val FRAGMENT_ID = R.id.celebCameraFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any view exists. The view-dependent setup waits until onViewCreated.
        cameraFragmentCommonHandler.onCreate(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // The binding must be assigned here, because onViewCreated reads binding.cameraView and
        // the lateinit property would throw if it were unset.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_celeb_camera, container, false)

        binding.navigationButton.setOnClickListener { findNavController().navigateUp() }
        binding.cameraChangeButton.setOnClickListener {
            cameraFragmentCommonHandler.toggleFacing(this)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cameraFragmentCommonHandler.onViewCreated(this, binding.cameraView, analysingDialogViewModel)

        // ImageSource.CAMERA tells the shared handler that the images come from the live camera.
        celebCommonHandler.onViewCreated(
            this,
            analyseViewModel,
            analysingDialogViewModel,
            analyzingDialogHandler,
            celebAnalysingDialogViewModel,
            ImageSource.CAMERA,
            args.category,
            args.gender,
            args.regionValue
        )
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray) {
        // The first lambda supplies the direction to the never-ask screen. The second falls back
        // to the default Fragment handling when the handler invokes it.
        cameraFragmentCommonHandler.onRequestPermissionsResult(
                requestCode,
                grantResults,
                this,
                { CelebCameraFragmentDirections.actionCelebCameraToCameraNeverAsk() },
                { super.onRequestPermissionsResult(requestCode, permissions, grantResults) })
    }
}
