/*
 * Connects a fragment's analysis view model to its analysing dialog and starts face analysis.
 * onFaceDetected shows the dialog, shrinks the face bitmap if needed and calls analyse.
 * onViewCreated observes the outcome: results or errors go to the dialog's view models, and a
 * result click becomes a CelebResult navigation event.
 */
package jp.co.jalvonex.birdun.util

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import jp.co.jalvonex.birdun.data.CameraPosition
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.data.Gender
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.data.Person
import jp.co.jalvonex.birdun.viewModel.AnalyseViewModel
import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.CelebAnalysingDialogViewModel
import org.threeten.bp.ZonedDateTime

/**
 * 有名人診断で共通になっている処理をまとめたクラス
 */
class CelebCommonHandler(
  private val getCelebAnalyzingDialogNavDirections: (ZonedDateTime) -> NavDirections
) {
  // ImageHandlerは初回使用時に生成する
  private val imageHandler by lazy { ImageHandler() }

  /**
   * All observers use the fragment's view lifecycle owner, so they stop when the view is destroyed
   * and are registered again on the next call.
   */
  fun onViewCreated(
    fragment: Fragment,
    analyseViewModel: AnalyseViewModel,
    analysingDialogViewModel: AnalysingDialogViewModel,
    analyzingDialogHandler: AnalyzingDialogHandler,
    celebAnalysingDialogViewModel: CelebAnalysingDialogViewModel,
    //↓navigateToResultの中で使う
    imageSource: ImageSource,
    category: Category,
    gender: Gender,
    regionValue: String
  ) {
    // A null person list is reported as a network error instead of a result.
    analyseViewModel.persons.observe(fragment.viewLifecycleOwner) { persons ->
      if (persons == null) {
        analysingDialogViewModel.showErrorDialog.postValue(ErrorType.NETWORK)
      } else {
        // The result is forwarded only after the dialog reports a result click, using the persons
        // from this emission together with the screen's parameters.
        analysingDialogViewModel.onResultClicked.observe(fragment.viewLifecycleOwner) {
          celebAnalysingDialogViewModel.navigateToResult.postValue(
            CelebAnalysingDialogViewModel.CelebResult(
              imageSource,
              category,
              gender,
              regionValue,
              persons
            )
          )
        }
        // This tells the dialog that analysis finished, so it can offer the result.
        analysingDialogViewModel.completeTask.postValue(Unit)
      }
    }
    // Errors from analysis are passed through unchanged to the dialog.
    analyseViewModel.onError.observe(fragment.viewLifecycleOwner) { errorType ->
      analysingDialogViewModel.showErrorDialog.postValue(errorType)
    }
    // ダイアログ生成時刻が保持されている場合はダイアログを表示する
    if (analysingDialogViewModel.dialogCreatedZonedDateTime != null) {
      analyzingDialogHandler.show(
        fragment.findNavController(),
        analysingDialogViewModel,
        getCelebAnalyzingDialogNavDirections
      )
    }
  }

  /**
   * The dialog is shown before analyse is called, so the observers set up in onViewCreated have a
   * dialog to update.
   */
  fun onFaceDetected(
    fragment: Fragment,
    analyseViewModel: AnalyseViewModel,
    analysingDialogViewModel: AnalysingDialogViewModel,
    analyzingDialogHandler: AnalyzingDialogHandler,
    faceBitmap: Bitmap,
    cameraPosition: CameraPosition?,
    category: Category,
    gender: Gender,
    regionValue: String
  ) {
    // ダイアログ表示
    analyzingDialogHandler.show(fragment.findNavController(), analysingDialogViewModel, getCelebAnalyzingDialogNavDirections)
    // 必要に応じて200でリサイズする
    val analyseImage = imageHandler.resizeIfNeeded(faceBitmap, 200)
    // 解析開始
    analyseViewModel.analyse(regionValue, category, gender, analyseImage, cameraPosition)
  }
}
