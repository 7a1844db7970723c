/*
 * Each user update error logs an updateuser_error analytics event when a context exists, then
 * shows an acknowledge error dialog.
 */
package jp.co.jalvonex.birdun.fragment

import com.google.firebase.analytics.FirebaseAnalytics

internal suspend fun VipFragment.collectUserUpdateError() {
    userUpdateViewModel.onError.collect {
        context?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            firebaseAnalytics.logEvent("updateuser_error", null)
        }

        // This dialog is shown even without a context; here it is the emitted error.
        showAcknowledgeErrorDialog(it)
    }
}
