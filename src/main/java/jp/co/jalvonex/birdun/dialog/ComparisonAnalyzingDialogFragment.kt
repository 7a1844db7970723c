/*
 * Shows the analyzing dialog for a comparison and moves on from it when told to. Building the
 * dialog and handling its timing are handed to a shared handler, which gets the navigation
 * arguments and an activity-scoped view model. A second activity-scoped view model signals when to
 * open the result screen. Alert dismissals go back to the same handler.
 */
package jp.co.jalvonex.birdun.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.jalvonex.birdun.util.AnalyzingDialogCommonHandler
import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.ComparisonAnalysingDialogViewModel

class ComparisonAnalyzingDialogFragment : DialogFragment(),
    AlertDialogFragment.InteractionListener {

    private val args: ComparisonAnalyzingDialogFragmentArgs by navArgs()
    private val analysingDialogViewModel: AnalysingDialogViewModel by activityViewModels()

    private val analyzingDialogCommonHandler = AnalyzingDialogCommonHandler()
    /**
     * Scoped to the activity, so a value posted to navigateToResult by anything else in the same
     * activity triggers this navigation.
     */
    private val comparisonAnalysingDialogViewModel: ComparisonAnalysingDialogViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Registered before the dialog is built, with the fragment as owner; each emitted value
        // supplies the image source and comparison passed to the result screen.
        comparisonAnalysingDialogViewModel.navigateToResult.observe(
            this
        ) {
            findNavController()
                .navigate(
                    ComparisonAnalyzingDialogFragmentDirections.actionComparisonAnalyzingDialogToComparisonResult(
                        it.imageSource,
                        it.comparison
                    )
                )
        }
        return analyzingDialogCommonHandler.onCreateDialog(
            activity,
            this,
            analysingDialogViewModel,
            args.dialogCreatedZonedDateTime,
            args.delayMilliseconds,
            args.shouldShowVipBanner,
            args.fetchedResult
        ) {
            // The handler receives this as its action for opening the VIP screen and decides when
            // to call it.
            findNavController().navigate(
                ComparisonAnalyzingDialogFragmentDirections.actionComparisonAnalyzingDialogToVip()
            )
        }
    }

    override fun onAlertDialogFragmentPositiveButtonClicked(dialogType: Int) {
        // No-op
    }

    override fun onAlertDialogFragmentNegativeButtonClicked(dialogType: Int) {
        // No-op
    }

    override fun onAlertDialogFragmentDismiss(dialogType: Int) {
        // Dismissal is the only alert event forwarded, and it uses the same view model the dialog
        // was built with.
        analyzingDialogCommonHandler.onAlertDialogDismiss(this, analysingDialogViewModel)
    }

    override fun onAlertDialogFragmentCancel(dialogType: Int) {
    }
}
