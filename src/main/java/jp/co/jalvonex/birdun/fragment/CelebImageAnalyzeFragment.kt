/*
 * Screen where the user picks a photo, which is checked for faces before a celebrity analysis
 * starts. The chosen image reaches ImageAnalyzeFragmentCommonHandler through onActivityResult.
 * That handler's face callback passes the face bitmap to CelebCommonHandler, whose lambda builds
 * the navigation to the celebrity analyzing dialog. AnalysingDialogViewModel and
 * CelebAnalysingDialogViewModel are scoped to the activity, so other destinations can share them,
 * while the other two view models belong to this fragment. Both handlers also share one
 * AnalyzingDialogHandler.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.databinding.FragmentCelebImageAnalyzeBinding
import jp.co.jalvonex.birdun.util.AnalyzingDialogHandler
import jp.co.jalvonex.birdun.util.CelebCommonHandler
import jp.co.jalvonex.birdun.util.ImageAnalyzeFragmentCommonHandler
import jp.co.jalvonex.birdun.viewModel.AnalyseViewModel
import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.CelebAnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.ImageAnalyzeViewModel

class CelebImageAnalyzeFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so onViewCreated and onActivityResult must not run before it
     * or they throw.
     */
    private lateinit var binding: FragmentCelebImageAnalyzeBinding

    private val args: CelebImageAnalyzeFragmentArgs by navArgs()

    private val analyseViewModel: AnalyseViewModel by viewModels()

    private val analysingDialogViewModel: AnalysingDialogViewModel by activityViewModels()

    private val imageAnalyzeViewModel: ImageAnalyzeViewModel by viewModels()

    private val analyzingDialogHandler = AnalyzingDialogHandler(FRAGMENT_ID)

    private val celebAnalysingDialogViewModel: CelebAnalysingDialogViewModel by activityViewModels()

    /**
     * Receives the dialog creation time and builds the action to the analyzing dialog; args and
     * view model are read only when the lambda runs, and the last flag is true only if persons
     * already holds a value.
     */
    private val celebCommonHandler = CelebCommonHandler { dialogCreatedZonedDateTime ->
        CelebImageAnalyzeFragmentDirections
            .actionCelebImageAnalyzeToCelebAnalyzingDialog(
                dialogCreatedZonedDateTime,
                args.shouldShowVipBanner,
                analyseViewModel.getDelayMilliseconds(),
                analyseViewModel.persons.value != null
            )
    }

    /**
     * Positional lambdas supplying the current uri, a constant true, a builder for the
     * alert-dialog action, and the face-detected callback.
     */
    private val imageAnalyzeFragmentCommonHandler = ImageAnalyzeFragmentCommonHandler(
        analyzingDialogHandler,
        {
            // Read on each call, so the handler always sees the uri currently stored in the view
            // model.
            imageAnalyzeViewModel.uri
        },
        { true },
        { title, message, isSingleFace ->
            CelebImageAnalyzeFragmentDirections.actionCelebImageAnalyzeToImageAnalyzeAlertDialog(
                title,
                message,
                isSingleFace
            )
        },
        { faceBitmap, _ ->
            celebCommonHandler.onFaceDetected(
                this,
                analyseViewModel,
                analysingDialogViewModel,
                analyzingDialogHandler,
                faceBitmap,
                null,
                args.category,
                args.gender,
                args.regionValue
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the handler gets a fragment that has finished its base
        // setup.
        imageAnalyzeFragmentCommonHandler.onCreate(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_celeb_image_analyze,
            container,
            false
        )

        binding.navigationButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // The chosen image comes back through onActivityResult below.
        binding.imageSelectButton.setOnClickListener {
            imageAnalyzeFragmentCommonHandler
                .launchImageChooser(this)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageAnalyzeFragmentCommonHandler.onViewCreated(
            binding.imageAnalyzeView, this,
            analysingDialogViewModel, imageAnalyzeViewModel
        )
        // Uses ImageSource.PHOTO to mark that the face came from a picked photo rather than
        // another source.
        celebCommonHandler.onViewCreated(
            fragment = this,
            analyseViewModel = analyseViewModel,
            analysingDialogViewModel = analysingDialogViewModel,
            analyzingDialogHandler = analyzingDialogHandler,
            celebAnalysingDialogViewModel = celebAnalysingDialogViewModel,
            imageSource = ImageSource.PHOTO,
            category = args.category,
            gender = args.gender,
            regionValue = args.regionValue
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Delegates the result with the view and view model the handler needs, after the base
        // call.
        imageAnalyzeFragmentCommonHandler.onActivityResult(
            requestCode,
            resultCode,
            data,
            this,
            binding.imageAnalyzeView,
            imageAnalyzeViewModel
        )
    }

    companion object {
        /**
         * This fragment's navigation destination id, given to AnalyzingDialogHandler.
         */
        private val FRAGMENT_ID = R.id.celebImageAnalyzeFragment
    }
}
