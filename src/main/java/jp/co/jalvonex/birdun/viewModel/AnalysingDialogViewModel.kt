/*
 * Event hub for the analysing dialog. Four one-shot PublishLiveData events carry task completion,
 * result taps, error dialogs and their dismissal. dialogCreatedZonedDateTime holds the dialog's
 * creation time and is null until set.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.util.PublishLiveData
import org.threeten.bp.ZonedDateTime

class AnalysingDialogViewModel(app: Application) : AndroidViewModel(app) {
    val completeTask = PublishLiveData<Unit>()
    val onResultClicked = PublishLiveData<Unit>()

    val showErrorDialog = PublishLiveData<ErrorType>()
    val onErrorDialogDismiss = PublishLiveData<Unit>()

    var dialogCreatedZonedDateTime: ZonedDateTime? = null
}
