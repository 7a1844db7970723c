/*
 * Registers accounts in a user pool, signs them in and caches the resulting ID token. signUp
 * chains into signIn on success. signIn stores the session's ID token JWT and the time it was
 * saved through SharedPreferencesManager, then calls back. shouldRefreshToken reads that saved
 * time, and signInIfNeeded uses it to choose between signing in again with the stored user ID and
 * password or continuing straight away. generatePassword builds random passwords for callers.
 */
package jp.co.jalvonex.birdun.io

import android.content.Context
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult
import java.security.SecureRandom
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

class CognitoRepository(context: Context) {
    /**
     * One pool client is built per repository and used by every signUp and getUser call, fixed to
     * the Tokyo region.
     */
    private val userPool = CognitoUserPool(
        context,
        "YOUR_USER_POOL_ID",
        "YOUR_APP_CLIENT_ID",
        "YOUR_APP_CLIENT_SECRET",
        Regions.AP_NORTHEAST_1
    )

    fun signUp(
        userId: String,
        password: String,
        onSuccess: (userId: String, password: String) -> Unit,
        onError: (error: Exception) -> Unit
    ) {
        // Signs up with no extra attributes and no validation data. On success the same
        // credentials are signed in at once so a token gets cached. A failure in either step
        // reaches onError.
        userPool.signUpInBackground(userId, password, CognitoUserAttributes(), null, object : SignUpHandler {
            override fun onSuccess(user: CognitoUser?, signUpResult: SignUpResult?) {
                signIn(userId, password, onSuccess = { signedInUserId, signedInPassword ->
                    onSuccess.invoke(signedInUserId, signedInPassword)
                }, onError = { e ->
                    onError.invoke(e)
                })
            }

            override fun onFailure(e: Exception) {
                onError.invoke(e)
            }
        })
    }

    fun signIn(
        userId: String,
        password: String,
        onSuccess: (userId: String, password: String) -> Unit,
        onError: (error: Exception) -> Unit
    ) {
        // getSessionInBackground drives this handler: it asks for credentials through
        // getAuthenticationDetails and then reports through onSuccess or onFailure.
        userPool.getUser(userId).getSessionInBackground(object : AuthenticationHandler {
            override fun onSuccess(userSession: CognitoUserSession?, newDevice: CognitoDevice?) {
                // The token and timestamp are saved before onSuccess runs, so code in the callback
                // already sees the new token and a reset refresh clock.
                val token = userSession!!.idToken.jwtToken
                SharedPreferencesManager.setToken(token)
                val now = ZonedDateTime.now()
                SharedPreferencesManager.setTokenUpdatedDate(now)
                onSuccess.invoke(userId, password)
            }

            override fun onFailure(e: Exception) {
                onError.invoke(e)
            }

            override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation, userID: String) {
                // Builds the details from signIn's own userId and password, not the userID
                // argument the SDK passes in. continueTask resumes the flow once they are set.
                authenticationContinuation.setAuthenticationDetails(AuthenticationDetails(userId, password, null))
                authenticationContinuation.continueTask()
            }

            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {

            }

            override fun authenticationChallenge(continuation: ChallengeContinuation) {

            }
        })
    }

    /**
     * Works in whole elapsed minutes: 59 min 59 s gives 59 and no refresh, while 60 min gives
     * true. A negative span, where the saved time is later than now, also forces a refresh.
     */
    fun shouldRefreshToken(): Boolean {
        val tokenUpdatedDate = SharedPreferencesManager.getTokenUpdatedDate()
        val now = ZonedDateTime.now()
        val duration = Duration.between(tokenUpdatedDate, now)
        val minutes = duration.toMinutes()
        return minutes > 59 || minutes < 0
    }

    fun signInIfNeeded(onNext: () -> Unit, onSignInError:() -> Unit) {
        if(shouldRefreshToken()) {
            // Depends on a user ID and password having been stored earlier. The !! throws if
            // either is absent.
            val userId = SharedPreferencesManager.getUserId()!!
            val password = SharedPreferencesManager.getPassword()!!
            // Only success or failure is passed on; the credentials and the exception are dropped.
            signIn(userId, password, onSuccess = { _, _ ->
                onNext.invoke()
            }, onError = {
                onSignInError.invoke()
            })
        } else {
            onNext.invoke()
        }
    }

    /**
     * Each of the 32 characters is drawn on its own by SecureRandom from 36 symbols (digits and
     * uppercase letters), giving 36^32 possible values.
     */
    fun generatePassword(): String {
        val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val sb = StringBuilder(32)
        val random = SecureRandom()
        for (i in 0 until 32) {
            sb.append(chars[random.nextInt(chars.length)])
        }
        return sb.toString()
    }
}
