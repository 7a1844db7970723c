/*
 * Sends this device's user record to the backend through BirdunRepository, then reads the user
 * back to learn its authority level. Results leave through three shared flows: put success, get
 * success carrying the special flag, and errors, each emitted from viewModelScope. Rx
 * subscriptions are added to a CompositeDisposable as they subscribe and disposed when the view
 * model is cleared.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import android.content.res.Resources
import android.os.Build
import android.util.Base64
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.co.jalvonex.birdun.data.Authority
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.io.BirdunRepository
import jp.co.jalvonex.birdun.model.User
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.text.Charsets

class UserUpdateViewModel(private val app : Application) : AndroidViewModel(app) {
    /**
     * These flows have no replay, so an event emitted while nothing is collecting is dropped
     * rather than queued.
     */
    private val _onPutUserSuccess = MutableSharedFlow<Unit>()
    val onPutUserSuccess: SharedFlow<Unit> = _onPutUserSuccess
    private val _onGetUserSuccess = MutableSharedFlow<Boolean>() // 特別権限かどうか
    val onGetUserSuccess: SharedFlow<Boolean> = _onGetUserSuccess
    private val _onError = MutableSharedFlow<ErrorType>()
    val onError: SharedFlow<ErrorType> = _onError
    /**
     * Lazy, so the repository is first built when update runs.
     */
    private val birdunRepository by lazy { BirdunRepository(app) }
    private val disposables = CompositeDisposable()

    /**
     * A null purchase sends the user with a null receiptData.
     */
    fun update(purchase: Purchase?) {
        birdunRepository.putUser(
            User(
                id = SharedPreferencesManager.getUserId(),
                deviceToken = SharedPreferencesManager.deviceToken,
                regionCode = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.country,
                notification = NotificationManagerCompat.from(app).areNotificationsEnabled(),
                os = "Android",
                osVersion = Build.VERSION.RELEASE,
                deviceName = Build.MODEL,
                appVersion = "5.2.1",
                receiptData = purchase?.let{
                    // Encodes the purchase's original JSON as UTF-8 bytes in Base64 with NO_WRAP,
                    // so the receipt is a single line with no line breaks.
                    Base64.encodeToString(purchase.originalJson.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                },
            ),
            onNext = {
                it.doOnSubscribe { disposables.add(it) }.subscribe({
                    // Reads the stored user id again after the put succeeds; the non-null
                    // assertion throws if none is stored.
                    val userId  = SharedPreferencesManager.getUserId()!!
                    birdunRepository.getUser(
                        userId,
                        onNext = { single ->
                            single.doOnSubscribe { disposables.add(it) }.subscribe({
                                // Takes the first user in the result and treats a missing
                                // authority as NORMAL.
                                val authority: Authority = it.first().authority ?: Authority.NORMAL
                                // For example, SPECIAL_TEMPORARY maps to true, while NORMAL or any
                                // other value not listed maps to false.
                                val isSpecial: Boolean = when (authority) {
                                    Authority.SPECIAL, Authority.SPECIAL_TEMPORARY, Authority.ADMIN -> {
                                        true
                                    }
                                    else -> {
                                        false
                                    }
                                }
                                // Stored before the analytics call, so the user property below
                                // reads the value just saved.
                                SharedPreferencesManager.setSpecialAuthority(isSpecial)
                                viewModelScope.launch {
                                    _onGetUserSuccess.emit(isSpecial)
                                }
                                Firebase.analytics.apply {
                                    setUserProperty("specialAuthority", SharedPreferencesManager.specialAuthority().toString())
                                }
                            }, {
                                viewModelScope.launch {
                                    _onError.emit(ErrorType.create(app))
                                }
                            })
                        },
                        onSignInError = {
                            viewModelScope.launch {
                                _onError.emit(ErrorType.create(app))
                            }
                        }
                    )
                    // Emitted as soon as the getUser request is started, without waiting for it,
                    // so collectors may see put success before the get result or its error.
                    viewModelScope.launch {
                        _onPutUserSuccess.emit(Unit)
                    }
                },{
                    viewModelScope.launch {
                        _onError.emit(ErrorType.create(app))
                    }
                })
            },
            onSignInError = {
                viewModelScope.launch {
                    _onError.emit(ErrorType.create(app))
                }
            }
        )
    }

    override fun onCleared() {
        // Disposes any Rx subscriptions still running before the base class clears the view model
        // and cancels viewModelScope.
        disposables.dispose()
        super.onCleared()
    }

}
