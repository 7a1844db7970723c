/*
 * Shows a bottom sheet with a camera button and an album button. A click calls the matching
 * InteractionListener method and then dismisses the sheet. The listener is taken in onAttach from
 * the host activity or the parent fragment, and the sheet is forced fully expanded each time it is
 * shown.
 */
package jp.co.jalvonex.birdun.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.BottomSheetDialogSecondFaceSelectBinding

class SecondFaceSelectBottomSheetDialogFragment : BottomSheetDialogFragment() {
    interface InteractionListener {
        fun onBottomSheetDialogCameraClicked()
        fun onBottomSheetDialogImageAnalyzeClicked()
    }

    companion object {
        fun newInstance(): SecondFaceSelectBottomSheetDialogFragment =
            SecondFaceSelectBottomSheetDialogFragment()
    }

    /**
     * Stays null when neither the activity nor the parent fragment implements InteractionListener.
     * The buttons then only dismiss the sheet.
     */
    private var listener: InteractionListener? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This first inflation only supplies a ViewGroup so the binding's root gets layout
        // parameters, and it is never attached. The layout root must be a ViewGroup, or the cast
        // below fails.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_dialog_second_face_select, null)
        val binding = BottomSheetDialogSecondFaceSelectBinding.inflate(
            layoutInflater, view as ViewGroup, false
        )
        binding.cameraButton.setOnClickListener {
            listener?.onBottomSheetDialogCameraClicked()
            dismiss()
        }

        binding.albumButton.setOnClickListener {
            listener?.onBottomSheetDialogImageAnalyzeClicked()
            dismiss()
        }
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        // The design_bottom_sheet container is looked up in the show listener, after the dialog
        // has built it. Expanding with skipCollapsed set means a downward drag hides the sheet
        // rather than stopping at the peek height.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                with(BottomSheetBehavior.from(bottomSheet)) {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isHideable = true
                }
            }
        }
        return dialog
    }

    /**
     * The parent fragment is checked second, so it becomes the listener when both it and the
     * activity implement the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? InteractionListener)?.let { this.listener = it }
        (parentFragment as? InteractionListener)?.let { this.listener = it }
    }
}
