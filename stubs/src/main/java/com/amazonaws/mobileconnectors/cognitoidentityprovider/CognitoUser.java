// Stand-in for the AWS SDK's CognitoUser (Cognito cannot be had here): password sign-in against the process-wide UserStore.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.os.Handler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.json.JSONObject;

public class CognitoUser {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final String userId;
    private final Handler mainHandler;

    CognitoUser(String userId, Handler mainHandler) {
        this.userId = userId;
        this.mainHandler = mainHandler;
    }

    /**
     * Asks the handler for the details on the main thread; once the continuation resumes, checks
     * them and calls onSuccess with a session holding a new ID token, or onFailure for an unknown
     * user or a wrong password.
     */
    public void getSessionInBackground(AuthenticationHandler callback) {
        mainHandler.post(() -> callback.getAuthenticationDetails(
                new AuthenticationContinuation(details -> mainHandler.post(() -> signIn(details, callback))),
                userId));
    }

    private void signIn(AuthenticationDetails details, AuthenticationHandler callback) {
        try {
            if (details == null) {
                throw new Exception("No authentication details were given.");
            }
            UserStore.checkPassword(details.getUserId(), details.getPassword());
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(new CognitoUserSession(new CognitoIdToken(idToken(details.getUserId()))), null);
    }

    /** An unsigned JWT (alg "none") naming the user, valid for an hour. */
    private static String idToken(String userId) {
        long now = System.currentTimeMillis() / 1000;
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String payload = "{\"sub\":" + JSONObject.quote(userId)
                + ",\"cognito:username\":" + JSONObject.quote(userId)
                + ",\"token_use\":\"id\",\"iat\":" + now + ",\"exp\":" + (now + TOKEN_LIFETIME_SECONDS) + "}";
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
