/*
 * Holds shared connection settings: a Cognito region, user pool and client identifiers, a main API
 * base URL and an S3 bucket URL.
 */
package jp.co.jalvonex.birdun.common

internal const val COGNITO_REGION = "AP_NORTHEAST_1" // 東京リージョン

internal const val USER_POOL_ID = "YOUR_USER_POOL_ID"

internal const val USER_POOL_CLIENT_ID = "YOUR_USER_POOL_CLIENT_ID"

internal const val USER_POOL_CLIENT_SECRET = "YOUR_USER_POOL_CLIENT_SECRET"

internal const val MAIN_STAGE = "https://api.example/Main"

internal const val S3_BUCKET = "https://s3-ap-northeast-1.amazonaws.com/example-bucket" // 東京リージョン
