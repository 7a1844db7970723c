/*
 * Shows an alert built from the title and message in its navigation arguments, and when dismissed
 * signals a view model scoped to the host activity so that another screen sharing that view model
 * can react.
 */
package jp.co.jalvonex.birdun.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import jp.co.jalvonex.birdun.util.AlertDialogHandler
import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel

class ImageAnalyzeAlertDialogFragment : DialogFragment() {
    private val args: ImageAnalyzeAlertDialogFragmentArgs by navArgs()
    /**
     * activityViewModels returns the instance owned by the activity, which lets the dismissal
     * signal reach other fragments in the same activity.
     */
    private val analysingDialogViewModel: AnalysingDialogViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val alertDialogHandler = AlertDialogHandler()
        val context = requireContext()
        return alertDialogHandler.create(context, args.title, args.message)
    }

    /**
     * Runs for every dismissal path, so the signal is sent however the alert closes; super is
     * called first so the fragment's own dismissal handling runs before it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        args.isSingleFace
        // The image-analyze screen waits on this to leave a photo with no face.
        analysingDialogViewModel.onErrorDialogDismiss.postValue(Unit)
    }
}
