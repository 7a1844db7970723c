/*
 * Navigates to the analyzing dialog and detects whether it is on screen, keeping the dialog's
 * creation time in the view model so repeated shows reuse it. isAnalyzing treats any current
 * destination other than the configured host fragment as analyzing.
 */
package jp.co.jalvonex.birdun.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel

import org.threeten.bp.ZonedDateTime

/**
 * 共通分析中ダイアログの表示・遷移のハンドラクラス.
 */
class AnalyzingDialogHandler(
    /**
     * 分析中ダイアログを表示する Fragment の ID.
     */
    @IdRes private val fragmentId: Int,
) {
    /**
     * 分析中ダイアログが表示されていれば一つ前の画面へ戻る.
     */
    fun onCreate(fragment: Fragment) {
        val navController = fragment.findNavController()
        // If the host is not the current destination when created, navigateUp goes back one step.
        if (isAnalyzing(navController)) navController.navigateUp()
    }

    /**
     * 分析中ダイアログを表示する.
     */
    fun show(
        navController: NavController,
        analyzingDialogViewModel: AnalysingDialogViewModel,
        getAnalyzingDialogNavDirections: (ZonedDateTime) -> NavDirections,
    ) {
        // The first call stores now; later calls, until the time is cleared, pass that same stored
        // time to the directions.
        val dialogCreatedZonedDateTime = analyzingDialogViewModel.dialogCreatedZonedDateTime
            ?: ZonedDateTime.now().also { analyzingDialogViewModel.dialogCreatedZonedDateTime = it }
        navController.navigate(getAnalyzingDialogNavDirections(dialogCreatedZonedDateTime))
    }

    /**
     * 分析中を表す Fragment が表示されているか.
     */
    fun isAnalyzing(navController: NavController): Boolean {
        val isHostFragmentShown = navController.currentDestination?.id == fragmentId
        return !isHostFragmentShown
    }
}
