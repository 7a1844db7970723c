/*
 * Gives the app Rx streams for each backend call, each subscribing on the IO scheduler. Except for
 * generateUserId, every call first passes through CognitoRepository.signInIfNeeded, with
 * onSignInError handed on unchanged. Inside the success lambda the stream is built and given to
 * onNext without being subscribed. Retrofit's Rx calls are cold, so the request runs only when the
 * caller subscribes.
 */
package jp.co.jalvonex.birdun.io

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.jalvonex.birdun.model.Comparison
import jp.co.jalvonex.birdun.model.PersonDto
import jp.co.jalvonex.birdun.model.Task
import jp.co.jalvonex.birdun.model.User

class BirdunRepository(context: Context) {
    private val cognitoRepository: CognitoRepository = CognitoRepository(context)
    /**
     * All calls made through this service share a 30-second connect, read and write timeout.
     */
    internal val service: BirdunService = ApiClient.service(BirdunService::class.java, 30)

    /**
     * This is the only method that calls the service without going through signInIfNeeded.
     */
    fun generateUserId(): Single<List<String>> {
        return service.fetchUserId().subscribeOn(Schedulers.io())
    }

    /**
     * The Completable carries no data; it only reports whether the PUT succeeded or failed.
     */
    fun putUser(user: User, onNext: (Completable) -> Unit, onSignInError: () -> Unit) {
        cognitoRepository.signInIfNeeded({
            // subscribeOn only chooses the thread for the network call; results arrive on an IO
            // thread unless the caller adds observeOn.
            service.putUser(user).subscribeOn(Schedulers.io())
                    .let {
                        onNext(it)
                    }
        }, onSignInError)
    }

    fun getUser(userId: String, onNext: (Single<List<User>>) -> Unit, onSignInError: () -> Unit) {
        cognitoRepository.signInIfNeeded({
            service.getUser(userId).subscribeOn(Schedulers.io())
                    .let {
                        onNext(it)
                    }
        }, onSignInError)
    }

    fun putTask(task: Task, onNext: (Single<List<String>>) -> Unit, onSignInError: () -> Unit) {
        cognitoRepository.signInIfNeeded({
            service.putTask(task).subscribeOn(Schedulers.io())
                    .let {
                        onNext(it)
                    }
        }, onSignInError)
    }

    fun getPersonDtoList(taskId: String, onNext: (Single<List<PersonDto>>) -> Unit, onSignInError: () -> Unit) {
        cognitoRepository.signInIfNeeded({
            service.getPersonDtoList(taskId).subscribeOn(Schedulers.io())
                    .let {
                        onNext(it)
                    }
        }, onSignInError)
    }

    fun putComparison(comparison: Comparison, onNext: (Single<List<String>>) -> Unit, onSignInError: () -> Unit) {
        cognitoRepository.signInIfNeeded({
            service.putComparison(comparison).subscribeOn(Schedulers.io())
                    .let {
                        onNext(it)
                    }
        }, onSignInError)
    }

    fun getComparison(comparisonId: String, onNext: (Single<List<Comparison>>) -> Unit, onSignInError: () -> Unit) {
        cognitoRepository.signInIfNeeded({
            service.getComparison(comparisonId).subscribeOn(Schedulers.io())
                    .let {
                        onNext(it)
                    }
        }, onSignInError)
    }
}
