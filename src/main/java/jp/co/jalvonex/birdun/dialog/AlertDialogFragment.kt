/*
 * Shows a configurable alert dialog and reports its button clicks, cancel and dismiss to a host,
 * tagged with an integer dialog type. newInstance packs the type, texts and negative-button flag
 * into the fragment arguments, so they survive fragment recreation, and onCreateDialog reads them
 * back to build the dialog through AlertDialogHandler. The host is looked up in onAttach and
 * cleared in onDetach. Each callback reads the type from the arguments before forwarding it.
 */
package jp.co.jalvonex.birdun.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.jalvonex.birdun.util.AlertDialogHandler

/**
 * アラートダイアログを表示するフラグメント
 */
class AlertDialogFragment : DialogFragment() {

    companion object {
        val TAG: String = AlertDialogFragment::class.java.simpleName

        private const val ARG_DIALOG_TYPE: String = "dialog_type"
        private const val ARG_TITLE: String = "title"
        private const val ARG_MESSAGE: String = "message"
        private const val ARG_POSITIVE_BUTTON_TEXT: String = "positive_button_text"
        private const val ARG_SHOW_NEGATIVE_BUTTON: String = "show_negative_button"
        private const val ARG_NEGATIVE_BUTTON_TEXT: String = "negative_button_text"

        /**
         * Null texts are stored as null entries. The dialog type is the only value passed back to
         * the host, so a host showing several dialogs tells them apart by giving each a distinct
         * type.
         */
        fun newInstance(
            dialogType: Int,
            title: String? = null,
            message: String? = null,
            positiveButtonText: String? = null,
            showNegativeButton: Boolean = false,
            negativeButtonText: String? = null,
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment()

            val args = Bundle().apply {
                putInt(ARG_DIALOG_TYPE, dialogType)
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_POSITIVE_BUTTON_TEXT, positiveButtonText)
                putBoolean(ARG_SHOW_NEGATIVE_BUTTON, showNegativeButton)
                putString(ARG_NEGATIVE_BUTTON_TEXT, negativeButtonText)
            }
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Implemented by the host activity or parent fragment. Each method receives the type given to
     * newInstance, or 0 if the arguments lack that key, since Bundle.getInt defaults to 0.
     */
    interface InteractionListener {
        fun onAlertDialogFragmentDismiss(dialogType: Int)
        fun onAlertDialogFragmentCancel(dialogType: Int)
        fun onAlertDialogFragmentPositiveButtonClicked(dialogType: Int)
        fun onAlertDialogFragmentNegativeButtonClicked(dialogType: Int)
    }

    /**
     * Each call goes through a safe call, so events raised while no host is attached are dropped.
     */
    private var listener: InteractionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {

        val alertDialogHandler = AlertDialogHandler()

        return alertDialogHandler.create(
            context = requireContext(),
            title = arguments?.getString(ARG_TITLE),
            message = arguments?.getString(ARG_MESSAGE),
            positiveButtonText = arguments?.getString(ARG_POSITIVE_BUTTON_TEXT),
            onPositiveButtonClicked = {
                arguments?.let {
                    val dialogType = it.getInt(ARG_DIALOG_TYPE)

                    listener?.onAlertDialogFragmentPositiveButtonClicked(dialogType)

                    // Dismissing here also runs onDismiss, so the host gets the positive-click
                    // notification followed by a dismiss notification.
                    dismiss()
                }
            },
            shouldShowNegativeButton = arguments?.getBoolean(ARG_SHOW_NEGATIVE_BUTTON),
            negativeButtonText = arguments?.getString(ARG_NEGATIVE_BUTTON_TEXT),
            onNegativeButtonClicked = {
                arguments?.let {
                    val dialogType = it.getInt(ARG_DIALOG_TYPE)

                    // This callback only reports the click; unlike the positive one, it does not
                    // call dismiss() itself.
                    listener?.onAlertDialogFragmentNegativeButtonClicked(dialogType)
                }
            }
        )
    }

    /**
     * Android dialogs dismiss after cancelling, so the host normally gets the cancel notification
     * and then the dismiss notification.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        arguments?.let {
            val dialogType = it.getInt(ARG_DIALOG_TYPE)

            listener?.onAlertDialogFragmentCancel(dialogType)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        arguments?.let {
            val dialogType = it.getInt(ARG_DIALOG_TYPE)

            listener?.onAlertDialogFragmentDismiss(dialogType)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is InteractionListener) {
            listener = context
        }
        // This check runs after the activity check, so when both implement the interface the
        // parent fragment becomes the listener.
        if (parentFragment is InteractionListener) {
            listener = parentFragment as InteractionListener
        }
    }

    override fun onDetach() {
        // The listener is cleared before super so that no callback reaches a host the fragment has
        // left.
        listener = null
        super.onDetach()
    }
}
