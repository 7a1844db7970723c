// Stand-in for the AWS SDK's AuthenticationContinuation (Cognito cannot be had here): takes the sign-in details and resumes the sign-in.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.function.Consumer;

public class AuthenticationContinuation {
    private final Consumer<AuthenticationDetails> onContinue;
    private AuthenticationDetails authenticationDetails;

    /** Made by the sign-in stand-in (CognitoUser); continueTask hands the details to onContinue. */
    public AuthenticationContinuation(Consumer<AuthenticationDetails> onContinue) {
        this.onContinue = onContinue;
    }

    public void setAuthenticationDetails(AuthenticationDetails authenticationDetails) {
        this.authenticationDetails = authenticationDetails;
    }

    public void continueTask() {
        onContinue.accept(authenticationDetails);
    }
}
