// Stand-in for the AWS SDK's MultiFactorAuthenticationContinuation (Cognito cannot be had here): the sign-in stand-in asks for no MFA code.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class MultiFactorAuthenticationContinuation {
    private MultiFactorAuthenticationContinuation() {
    }
}
