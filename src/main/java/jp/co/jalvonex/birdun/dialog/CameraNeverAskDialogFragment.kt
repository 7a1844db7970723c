/*
 * Shows the camera never-ask message, and its positive button opens the system details page for
 * this app.
 */
package jp.co.jalvonex.birdun.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.util.AlertDialogHandler

class CameraNeverAskDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val alertDialogHandler = AlertDialogHandler()

        return alertDialogHandler.create(
            context = requireContext(),
            message = getString(R.string.request_camera_permission_never_ask),
            onPositiveButtonClicked = {
                // アプリの詳細設定画面を開く
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    ).apply {
                        // Builds a package:<name> URI, which ACTION_APPLICATION_DETAILS_SETTINGS
                        // uses to choose the app; the fragment part is null.
                        data = Uri.fromParts(
                            "package",
                            activity?.packageName,
                            null
                        )
                    }
                )
            },
            shouldShowNegativeButton = true
        )
    }
}
