// Stand-in for the AWS SDK's SignUpResult (Cognito cannot be had here): the type handed to SignUpHandler.onSuccess.
package com.amazonaws.services.cognitoidentityprovider.model;

public class SignUpResult {
}
