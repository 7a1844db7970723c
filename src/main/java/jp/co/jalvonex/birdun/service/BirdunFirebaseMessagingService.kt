/*
 * Stores each new Firebase Cloud Messaging registration token in
 * SharedPreferencesManager.deviceToken so other code can read the current token.
 */
package jp.co.jalvonex.birdun.service

import com.google.firebase.messaging.FirebaseMessagingService

import jp.co.jalvonex.birdun.util.SharedPreferencesManager

class BirdunFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        
        SharedPreferencesManager.deviceToken = token
    }
}
