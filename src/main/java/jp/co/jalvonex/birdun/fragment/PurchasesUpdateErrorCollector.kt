/*
 * Logs each Int response code as an analytics event, then calls the fragment's enablePurchase.
 */
package jp.co.jalvonex.birdun.fragment

import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasesUpdateErrorCollector(
    private val fragment: VipFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Without an attached context the event is skipped, but enablePurchase still runs.
        fragment.context?.let {
            // For example, a value of 7 logs "updateuser_error responseCode=7".
            FirebaseAnalytics.getInstance(it).logEvent("updateuser_error " +
                    "responseCode=${value}", null)
        }
        fragment.enablePurchase()
    }
}
