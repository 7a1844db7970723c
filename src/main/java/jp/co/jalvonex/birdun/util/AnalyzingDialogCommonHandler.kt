/*
 * Builds the shared analyzing dialog for a DialogFragment and relays its outcomes to an
 * AnalysingDialogViewModel. onCreateDialog inflates the layout, starts the analyzing view and
 * subscribes to the view model's completeTask and showErrorDialog events. Both success paths end
 * in clickShowResultButton, which clears the stored creation time and posts onResultClicked. After
 * an error dialog closes, onAlertDialogDismiss must be called to clear that time, post
 * onErrorDialogDismiss and dismiss the host.
 */
package jp.co.jalvonex.birdun.util

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.DialogAnalyzingBinding
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment
import jp.co.jalvonex.birdun.dialog.CelebAnalyzingDialogFragment
import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel

import org.threeten.bp.ZonedDateTime

/**
 * 共通分析中ダイアログの機能を提供するクラス.
 */
class AnalyzingDialogCommonHandler {

    /**
     * 結果表示ボタンがクリックされた時の処理
     */
    private fun clickShowResultButton(
        model: AnalysingDialogViewModel,
    ) {
        // Clearing the time means the next AnalyzingDialogHandler.show records a fresh timestamp
        // instead of reusing this one.
        model.dialogCreatedZonedDateTime = null
        // postValue lets this run from any thread; observers get the event on the main thread.
        model.onResultClicked.postValue(Unit)
    }

    /**
     * 分析中ビューの初期化
     */
    fun onCreateDialog(
        activity: Activity?,
        dialogFragment: DialogFragment,
        analysingDialogViewModel: AnalysingDialogViewModel,
        dialogCreatedZonedDateTime: ZonedDateTime,
        delayMilliseconds: Long,
        shouldShowVipBanner: Boolean,
        fetchedResult: Boolean,
        onNavigationVip: (() -> Unit),
    ): AlertDialog {
        val dataBinding = DataBindingUtil.inflate<DialogAnalyzingBinding>(
            LayoutInflater.from(dialogFragment.context),
            R.layout.dialog_analyzing,
            null,
            false,
        )

        // Both the view's own animation end and a later completeTask event lead to the same result
        // handling.
        dataBinding.analyzingView.init(
            lifecycleOwner = dialogFragment,
            dialogCreatedZonedDateTime = dialogCreatedZonedDateTime,
            delayMilliseconds = delayMilliseconds,
            shouldShowVipBanner = shouldShowVipBanner,
            fetchedResult = fetchedResult,
            onCompleteAnimation = { clickShowResultButton(analysingDialogViewModel) },
            onNavigateToVip = { onNavigationVip() },
        )

        // Observers are bound to the DialogFragment's lifecycle, so they stop when it is
        // destroyed; the result is posted from the callback handed to the view's completeTask.
        analysingDialogViewModel.completeTask.observe(dialogFragment) {
            dataBinding.analyzingView.completeTask {
                clickShowResultButton(analysingDialogViewModel)
            }
        }

        analysingDialogViewModel.showErrorDialog.observe(dialogFragment) { errorType ->
            activity?.runOnUiThread {
                AlertDialogFragment.newInstance(
                    dialogType = 123,
                    title = errorType.getTitle(dialogFragment.requireContext()),
                    message = errorType.getMessage(dialogFragment.requireContext()),
                ).show(dialogFragment.childFragmentManager, CelebAnalyzingDialogFragment::class.simpleName)
            }
        }

        // Back press and outside touches do not close the dialog.
        dialogFragment.isCancelable = false

        val analyzingDialog = MaterialAlertDialogBuilder(dialogFragment.requireContext())
            .setView(dataBinding.root)
            .create()
        // A transparent window background lets the inflated layout define the visible shape.
        analyzingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return analyzingDialog
    }

    /**
     * エラーダイアログ（AlertDialogFragment）が閉じた時の処理
     */
    fun onAlertDialogDismiss(
        dialogFragment: DialogFragment,
        analysingDialogViewModel: AnalysingDialogViewModel,
    ) {
        analysingDialogViewModel.dialogCreatedZonedDateTime = null
        analysingDialogViewModel.onErrorDialogDismiss.postValue(Unit)
        dialogFragment.dismiss()
    }
}
