/*
 * Logs one analytics event per user update error; the ErrorType itself is neither recorded nor
 * shown.
 */
package jp.co.jalvonex.birdun.fragment

import jp.co.jalvonex.birdun.data.ErrorType

import kotlinx.coroutines.flow.FlowCollector

class UpdateErrorCollector(private val fragment: CelebConditionFragment) : FlowCollector<ErrorType> {
    override suspend fun emit(value: ErrorType) {
        fragment.firebaseAnalytics.logEvent("updateuser_error", null)
    }
}
