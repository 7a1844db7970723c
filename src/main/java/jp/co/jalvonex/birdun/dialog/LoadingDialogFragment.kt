/*
 * Shows the dialog_loading layout in a bare AppCompatDialog, with no text or buttons set from
 * code. The caller decides through newInstance whether back presses and outside taps may dismiss
 * it.
 */
package jp.co.jalvonex.birdun.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.DialogLoadingBinding

class LoadingDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(cancelable: Boolean): LoadingDialogFragment = LoadingDialogFragment().apply {
            // The flag is set on the fragment, and DialogFragment applies it to the dialog it
            // creates and keeps it across recreation.
            this.isCancelable = cancelable
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<DialogLoadingBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_loading,
            null,
            false
        )
        val dialog = AppCompatDialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.create()
        return dialog
    }
}
