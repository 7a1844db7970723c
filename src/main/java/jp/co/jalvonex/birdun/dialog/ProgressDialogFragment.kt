/*
 * Builds a non-cancelable AlertDialog around the dialog_progress layout and fills its text view
 * from the message given to newInstance.
 */
package jp.co.jalvonex.birdun.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.DialogProgressBinding

/**
 * 画面のインタラクションを待たせる進捗ダイアログ
 */
class ProgressDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(message: String): ProgressDialogFragment = ProgressDialogFragment().apply {
            // Cancelling is turned off here on the fragment and again on the builder below, so
            // neither the fragment nor the dialog allows dismissal by back press or outside tap.
            isCancelable = false
            // The message goes through the arguments Bundle so that it is still available when the
            // system recreates the fragment with its no-argument constructor.
            arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
            }
        }

        private const val ARG_MESSAGE = "message"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<DialogProgressBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_progress,
            null,
            false
        )
        // If arguments are absent, the text is set to null and the dialog shows no message.
        binding.messageTextView.text = arguments?.getString(ARG_MESSAGE)

        return AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(binding.root)
            .create()
    }
}
