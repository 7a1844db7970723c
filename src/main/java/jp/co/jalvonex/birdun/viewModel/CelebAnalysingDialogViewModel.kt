/*
 * Holds what a celebrity analysing dialog passes on when it moves to its result screen:
 * CelebResult bundles the image source, category, gender, region text and matched persons, and
 * navigateToResult publishes it.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.Gender
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.data.Person
import jp.co.jalvonex.birdun.util.PublishLiveData

class CelebAnalysingDialogViewModel(app: Application) : AndroidViewModel(app) {

    data class CelebResult(
        val imageSource: ImageSource,
        val category: Category,
        val gender: Gender,
        val regionValue: String,
        val persons: List<Person>,
    )

    val navigateToResult = PublishLiveData<CelebResult>()
}
