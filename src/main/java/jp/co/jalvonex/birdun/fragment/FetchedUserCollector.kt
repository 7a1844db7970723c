/*
 * Handles each fetched-user flag by passing it to the list's CategoryAdapter, then logs success.
 * The binding is skipped if the adapter is unset or of another type, but the event is still
 * logged.
 */
package jp.co.jalvonex.birdun.fragment

import jp.co.jalvonex.birdun.adapter.CategoryAdapter

import kotlinx.coroutines.flow.FlowCollector

class FetchedUserCollector(private val fragment: CelebConditionFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        (fragment.binding.recyclerView.adapter as? CategoryAdapter)?.bindSpecialAuthority(value)
        fragment.firebaseAnalytics.logEvent("updateuser_success", null)
    }
}
