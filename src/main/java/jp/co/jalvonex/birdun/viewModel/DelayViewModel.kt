/*
 * Runs a one-shot timer on the IO scheduler and posts the caller's delayType to onDelay when it
 * ends, so observers can tell which delay finished.
 */
package jp.co.jalvonex.birdun.viewModel

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.jalvonex.birdun.util.PublishLiveData

class DelayViewModel : ViewModel() {
    val onDelay = PublishLiveData<Int>()

    private val disposables = CompositeDisposable()

    fun delay(milliseconds: Long, delayType: Int) {
        Single.timer(milliseconds, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposables.add(it)}
            .subscribe({
                onDelay.postValue(delayType)
            }, {
                // An error posts the same type, so observers are notified whether the timer
                // succeeds or fails.
                onDelay.postValue(delayType)
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Timers that have not yet fired are cancelled here and never post.
        disposables.dispose()
    }
}
