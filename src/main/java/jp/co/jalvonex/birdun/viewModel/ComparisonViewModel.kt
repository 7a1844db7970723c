/*
 * Sends face images for comparison, waits for the wait time that the wait-time handler gives, then
 * fetches the result for the first returned comparison id and publishes it through comparison. A
 * failure on either call goes to handleError, and a sign-in failure goes to handleSignInError.
 * Both handlers record the error in the wait-time handler and post it to onError. Every
 * subscription joins one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import jp.co.jalvonex.birdun.data.CameraPosition
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.io.BirdunRepository
import jp.co.jalvonex.birdun.model.Comparison
import jp.co.jalvonex.birdun.util.PublishLiveData
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import jp.co.jalvonex.birdun.util.WaitTimeHandler
import retrofit2.HttpException

/**
 * 類似率検索APIをコールする。
 */
class ComparisonViewModel(private val app: Application): AndroidViewModel(app) {

    private val _comparison = MutableLiveData<Comparison?>()
    val comparison: LiveData<Comparison?> = _comparison

    val onError = PublishLiveData<ErrorType>()

    private val waitTimeHandler by lazy { WaitTimeHandler() }
    private val birdunRepository = BirdunRepository(app)
    private val disposables = CompositeDisposable()

    fun compare(imageSource: ImageSource, faceImages: Array<ByteArray>, cameraPosition: CameraPosition?) {
        birdunRepository.putComparison(
            Comparison(imageSource = imageSource, faceImages = faceImages, cameraPosition = cameraPosition),
            {
                // Holds back the returned id list by the handler's current wait, which can depend
                // on errors recorded earlier through setError.
                it.delay(waitTimeHandler.getWaitMilliseconds(), TimeUnit.MILLISECONDS)
                    .doOnSubscribe { subscription -> disposables.add(subscription) }
                    .subscribe({ comparisonIdList ->
                        birdunRepository.getComparison(comparisonIdList.first(),
                            {
                                it.doOnSubscribe {
                                    disposables.add(it)
                                }.subscribe({
                                    // Success clears the handler's recorded error state, so later
                                    // waits are not based on this earlier failure.
                                    waitTimeHandler.reset()
                                    // The persisted count rises by one for each comparison result
                                    // that is fetched successfully.
                                    SharedPreferencesManager.comparisonCount += 1

                                    // postValue is used because the callback may not run on the
                                    // main thread, and only the first element of the result is
                                    // published.
                                    _comparison.postValue(it.first())
                                }, {
                                    handleError(it)
                                })
                            },
                            {
                                handleSignInError()
                            }
                        )
                    }, {
                        handleError(it)
                    })
            },
            {
                handleSignInError()
            }
        )
    }

    /**
     * Returns the same value that compare uses for its delay, so the UI can show how long the wait
     * is.
     */
    fun getDelayMilliseconds() = waitTimeHandler.getWaitMilliseconds()

    private fun handleSignInError() {
        val error = ErrorType.create(app)
        waitTimeHandler.setError(error)
        onError.postValue(error)
    }

    // HTTP 500 is reported as an analysis error
    private fun handleError(throwable: Throwable) {
        // Any throwable that is not an HttpException gives a null code and falls through to
        // ErrorType.create.
        val code = (throwable as? HttpException)?.code()
        val error = if (code == 500) ErrorType.ANALYSIS
        else { ErrorType.create(app) }

        waitTimeHandler.setError(error)
        onError.postValue(error)
    }

    override fun onCleared() {
        // Disposing cancels pending delays and requests, so no result is posted after the
        // ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }

}
