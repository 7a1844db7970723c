// Stand-in for the AWS SDK's ChallengeContinuation (Cognito cannot be had here): the sign-in stand-in sets no challenges.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class ChallengeContinuation {
    private ChallengeContinuation() {
    }
}
