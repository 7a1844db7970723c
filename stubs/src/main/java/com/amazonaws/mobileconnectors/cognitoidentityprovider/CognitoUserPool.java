// Stand-in for the AWS SDK's CognitoUserPool (Cognito cannot be had here): sign-up into the process-wide UserStore.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import java.util.Map;

/**
 * Every pool shares one UserStore; the pool id, client id, secret and region are not used. As
 * with the real SDK's "InBackground" calls, the caller returns at once and the handler is
 * called later on the main thread.
 */
public class CognitoUserPool {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
    }

    /** An empty id or password, or an id already signed up, reaches onFailure. */
    public void signUpInBackground(String userId, String password, CognitoUserAttributes userAttributes,
            Map<String, String> validationData, SignUpHandler callback) {
        mainHandler.post(() -> {
            try {
                UserStore.signUp(userId, password);
            } catch (Exception e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(getUser(userId), new SignUpResult());
        });
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(userId, mainHandler);
    }
}
