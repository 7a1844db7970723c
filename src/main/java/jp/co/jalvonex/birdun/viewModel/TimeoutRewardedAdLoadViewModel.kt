/*
 * Posts to timeout once a timer of the given length ends. Timers are kept in a
 * CompositeDisposable, so callers can check for them, cancel them with clear, or have them
 * disposed when the ViewModel is cleared.
 */
package jp.co.jalvonex.birdun.viewModel

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import jp.co.jalvonex.birdun.util.PublishLiveData
import java.util.concurrent.TimeUnit

class TimeoutRewardedAdLoadViewModel : ViewModel() {

    val timeout = PublishLiveData<Unit>()

    private val disposables: CompositeDisposable = CompositeDisposable()

    fun timeout(milliseconds: Long) {
        // Errors also post timeout, so observers get a signal either way.
        Single.timer(milliseconds, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ timeout.postValue(Unit) }) { timeout.postValue(Unit) }
    }

    /**
     * Finished timers stay in the composite until clear, so this stays true after one fires.
     */
    fun hasDisposables(): Boolean = disposables.size() > 0

    fun clear() {
        disposables.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
