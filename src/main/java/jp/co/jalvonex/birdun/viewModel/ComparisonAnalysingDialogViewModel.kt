/*
 * Carries a comparison dialog's outcome to its result screen: ComparisonResult pairs the image
 * source with the Comparison, and navigateToResult publishes it.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.model.Comparison
import jp.co.jalvonex.birdun.util.PublishLiveData

class ComparisonAnalysingDialogViewModel(app: Application) : AndroidViewModel(app) {

    data class ComparisonResult(
        val imageSource: ImageSource,
        val comparison: Comparison,
    )

    val navigateToResult = PublishLiveData<ComparisonResult>()
}
