// Stand-in for the AWS SDK's CognitoUserAttributes (Cognito cannot be had here): sign-up takes an empty set.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoUserAttributes {
}
