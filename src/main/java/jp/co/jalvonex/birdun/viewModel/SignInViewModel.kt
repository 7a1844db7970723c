/*
 * Passes a user id and password to the repository's sign-in and turns the outcome into events:
 * Unit on onSuccess, or an ErrorType on onError. The ErrorType is also recorded in a per-ViewModel
 * wait-time handler whose wait the UI can read. shouldSignIn simply reports the repository's
 * token-refresh check.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.io.CognitoRepository
import jp.co.jalvonex.birdun.util.PublishLiveData
import jp.co.jalvonex.birdun.util.WaitTimeHandler

/**
 * サインインAPIをコールする。
 */
class SignInViewModel(private val app: Application) : AndroidViewModel(app) {

    val onSuccess = PublishLiveData<Unit>()
    val onError = PublishLiveData<ErrorType>()

    private val cognitoRepository = CognitoRepository(app)
    private val disposables = CompositeDisposable()
    private val waitTimeHandler by lazy { WaitTimeHandler() }

    fun signIn(userId: String, password: String) {
        cognitoRepository.signIn(
            userId,
            password,
            { _, _  -> onSuccess.postValue(Unit) },
            {

                // The error type is built from the application, not from the failure passed to
                // this callback.
                val error = ErrorType.create(app)
                waitTimeHandler.setError(error)
                onError.postValue(error)
            }
        )
    }

    fun shouldSignIn() = cognitoRepository.shouldRefreshToken()

    /**
     * Reflects errors recorded by signIn, because both use this instance's handler.
     */
    fun getWaitMilliseconds() = waitTimeHandler.getWaitMilliseconds()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
