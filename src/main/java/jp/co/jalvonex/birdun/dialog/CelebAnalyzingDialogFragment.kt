/*
 * Shows the celebrity-analysis waiting dialog and navigates to the result screen when a result
 * arrives. Building the dialog is delegated to AnalyzingDialogCommonHandler, fed from the
 * navigation arguments. The activity-scoped CelebAnalysingDialogViewModel supplies the result to
 * forward. The fragment also hosts AlertDialogFragment callbacks, but only the dismiss event does
 * anything.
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
import jp.co.jalvonex.birdun.viewModel.CelebAnalysingDialogViewModel

/**
 * 有名人解析中ダイアログを表示するフラグメント
 */
class CelebAnalyzingDialogFragment : DialogFragment(), AlertDialogFragment.InteractionListener {
    /**
     * Safe Args accessor, read lazily, so the arguments are parsed only when onCreateDialog first
     * uses them.
     */
    private val args: CelebAnalyzingDialogFragmentArgs by navArgs()

    /**
     * Both view models are activity-scoped, so the activity and any other fragment asking for them
     * share the same instances.
     */
    private val analysingDialogViewModel: AnalysingDialogViewModel by activityViewModels()
    private val analyzingDialogCommonHandler = AnalyzingDialogCommonHandler()
    private val celebAnalyzingViewModel: CelebAnalysingDialogViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment is the lifecycle owner, so results arrive only while it is at least
        // started. Each result's fields become the action's arguments, with the person list
        // converted to an array.
        celebAnalyzingViewModel.navigateToResult.observe(this) { celebResult ->
            val action =
                CelebAnalyzingDialogFragmentDirections.actionCelebAnalyzingDialogToCelebResult(
                    celebResult.imageSource,
                    celebResult.category,
                    celebResult.gender,
                    celebResult.regionValue,
                    celebResult.persons.toTypedArray()
                )
            findNavController().navigate(action)
        }

        // Every navigation argument is passed straight through. The VIP destination is passed as a
        // lambda that uses this fragment's NavController.
        return analyzingDialogCommonHandler.onCreateDialog(
            activity = activity,
            dialogFragment = this,
            analysingDialogViewModel = analysingDialogViewModel,
            dialogCreatedZonedDateTime = args.dialogCreatedZonedDateTime,
            delayMilliseconds = args.delayMilliseconds,
            shouldShowVipBanner = args.shouldShowVipBanner,
            fetchedResult = args.fetchedResult,
            onNavigationVip = {
                findNavController().navigate(CelebAnalyzingDialogFragmentDirections.actionCelebAnalyzingDialogToVip())
            }
        )
    }

    /**
     * Runs when an AlertDialogFragment shown as this fragment's child closes. The dialog type is
     * ignored, so every such dismissal takes the same path.
     */
    override fun onAlertDialogFragmentDismiss(dialogType: Int) {
        analyzingDialogCommonHandler.onAlertDialogDismiss(this, analysingDialogViewModel)
    }

    /**
     * The other three events have no effect here.
     */
    override fun onAlertDialogFragmentCancel(dialogType: Int) {}
    override fun onAlertDialogFragmentPositiveButtonClicked(dialogType: Int) {}
    override fun onAlertDialogFragmentNegativeButtonClicked(dialogType: Int) {}
}
