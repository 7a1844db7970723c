/*
 * Each successful user update logs an updateuser_success analytics event, skipped when the
 * fragment has no context.
 */
package jp.co.jalvonex.birdun.fragment

import com.google.firebase.analytics.FirebaseAnalytics

internal suspend fun VipFragment.collectPutUserSuccess() {
    userUpdateViewModel.onPutUserSuccess.collect {
        context?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            firebaseAnalytics.logEvent("updateuser_success", null)
        }
    }
}
