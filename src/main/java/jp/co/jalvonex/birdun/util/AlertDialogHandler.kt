/*
 * Builds an AppCompat AlertDialog from an optional title, message, button labels and click
 * callbacks; the caller must show the returned dialog.
 */
package jp.co.jalvonex.birdun.util

import android.content.Context

import androidx.appcompat.app.AlertDialog

class AlertDialogHandler {

    fun create(
        context: Context,
        title: String? = null,
        message: String? = null,
        positiveButtonText: String? = null,
        onPositiveButtonClicked: (() -> Unit)? = null,
        shouldShowNegativeButton: Boolean? = false,
        negativeButtonText: String? = null,
        onNegativeButtonClicked: (() -> Unit)? = null
    ): AlertDialog {
        val alertDialogBuilder = AlertDialog.Builder(context).apply {
            title?.let { setTitle(it) }
            message?.let { setMessage(it) }
            // A positive button is always added; a null or empty label falls back to the platform
            // OK string, and with a null callback the button just closes the dialog.
            setPositiveButton(
                if (positiveButtonText.isNullOrEmpty()) {
                    context.getString(android.R.string.ok)
                } else {
                    positiveButtonText
                }
            ) { _, _ ->
                onPositiveButtonClicked?.invoke()
            }
            // Only an explicit true adds the negative button, so null and false both leave it out;
            // a null or empty label becomes the platform Cancel string.
            if (shouldShowNegativeButton == true) {
                setNegativeButton(
                    if (negativeButtonText.isNullOrEmpty()) {
                        context.getString(android.R.string.cancel)
                    } else {
                        negativeButtonText
                    }
                ) { _, _ ->
                    onNegativeButtonClicked?.invoke()
                }
            }
        }
        return alertDialogBuilder.create()
    }
}
