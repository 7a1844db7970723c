/*
 * Runs CelebrityRepository reads and writes on the RxJava IO scheduler and reports results through
 * LiveData. Each call wraps one repository call in a Completable and registers its subscription in
 * a shared CompositeDisposable. Results are posted with postValue because the work runs off the
 * main thread. onCleared disposes all of them, which cancels work still running when the ViewModel
 * is cleared.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.jalvonex.birdun.data.Celebrity
import jp.co.jalvonex.birdun.io.CelebrityRepository
import jp.co.jalvonex.birdun.util.PublishLiveData

/**
 * [Celebrity]を管理するViewModel
 */
class CelebrityViewModel(app: Application) : AndroidViewModel(app) {
    private val celebrityRepository = CelebrityRepository(app)

    private val _count = MutableLiveData<Int>()
    val count: LiveData<Int>
        get() = _count

    val celebrities = PublishLiveData<List<Celebrity>>()
    val onError = PublishLiveData<Unit>()

    private val disposables = CompositeDisposable()

    fun getCount() {
        Completable.fromAction {
            _count.postValue(celebrityRepository.getCount())
        }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Registering here ties the subscription to onCleared; every method below repeats
                // this pattern.
                disposables.add(it)
            }
            .subscribe()
    }

    fun findAll() {
        Completable.fromAction {
            celebrities.postValue(celebrityRepository.getAll())
        }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe({}, {
                onError.postValue(Unit)
            })
    }

    fun insertOrUpdate(newCelebrity: Celebrity) {
        Completable.fromAction {
            celebrityRepository.insertOrUpdate(newCelebrity)
        }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe()
    }

    fun delete(celebrity: Celebrity) {
        Completable.fromAction {
            celebrityRepository.delete(celebrity)
        }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe()
    }

    fun deleteAll() {
        Completable.fromAction {
            celebrityRepository.deleteAll()
        }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe()
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose, the container disposes at once any disposable added to it.
        disposables.dispose()
    }
}
