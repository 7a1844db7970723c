/*
 * Creates an account for this device. signUp gets a new user id, registers it with Cognito under a
 * generated password, then stores a user record on the server built from the device's locale,
 * notification setting and build details. The RxJava subscriptions join a shared
 * CompositeDisposable that onCleared disposes. Failures at each step go to handleError, which
 * records the error for the wait-time handler that waitMilliseconds reads.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.AndroidViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import jp.co.jalvonex.birdun.BuildConfig
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.io.BirdunRepository
import jp.co.jalvonex.birdun.io.CognitoRepository
import jp.co.jalvonex.birdun.model.User
import jp.co.jalvonex.birdun.util.PublishLiveData
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import jp.co.jalvonex.birdun.util.WaitTimeHandler

class SignUpViewModel(private val app: Application) : AndroidViewModel(app) {

    val onSuccess = PublishLiveData<Unit>()

    val onError = PublishLiveData<ErrorType>()

    private val birdunRepository: BirdunRepository = BirdunRepository(app)

    private val cognitoRepository: CognitoRepository = CognitoRepository(app)

    private val disposables = CompositeDisposable()

    private val waitTimeHandler: WaitTimeHandler by lazy { WaitTimeHandler() }

    /**
     * Reads the handler on each access; the first read creates the lazy handler.
     */
    val waitMilliseconds: Long
        get() = waitTimeHandler.getWaitMilliseconds()

    // Generates a user id, registers it with Cognito, then stores the user on the server
    // and saves the credentials locally once that succeeds.
    fun signUp(): Disposable {
        // The returned Disposable covers only the id-generation subscription, which is also added
        // to disposables; the Cognito call itself is not tracked there.
        return birdunRepository.generateUserId()
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ userIds: List<String> ->
                cognitoRepository.signUp(userIds.first(), cognitoRepository.generatePassword(), { userId: String, password: String ->
                    birdunRepository.putUser(
                        User(
                            id = userId,
                            deviceToken = SharedPreferencesManager.deviceToken,
                            regionCode = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.country,
                            languageCode = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language,
                            notification = NotificationManagerCompat.from(app).areNotificationsEnabled(),
                            os = "Android",
                            osVersion = Build.VERSION.RELEASE,
                            deviceName = Build.MODEL,
                            appVersion = BuildConfig.VERSION_NAME
                        ),
                        { completable: Completable ->
                            completable.doOnSubscribe { disposables.add(it) }
                                .subscribe({
                                    // Credentials are saved only after putUser completes, so a
                                    // failed server write leaves nothing stored locally.
                                    SharedPreferencesManager.setUserId(userId)
                                    SharedPreferencesManager.setPassword(password)
                                    onSuccess.postValue(Unit)
                                }) { handleError() }
                        }
                    ) { handleError() }
                }) { e: Exception? -> if (e != null) handleError() }
            }) { handleError() }
    }

    /**
     * Builds the ErrorType from the application and stores it in waitTimeHandler before posting
     * it, so waitMilliseconds reflects this error by the time observers react.
     */
    private fun handleError() {
        val errorType: ErrorType = ErrorType.create(app)
        waitTimeHandler.setError(errorType)
        onError.postValue(errorType)
    }

    override fun onCleared() {
        // Cancels any id-generation or putUser subscription still in flight.
        disposables.dispose()
        super.onCleared()
    }
}
