// Stand-in for the AWS SDK's CognitoDevice (Cognito cannot be had here): the sign-in stand-in tracks no devices, so onSuccess gets null.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
    private CognitoDevice() {
    }
}
