/*
 * Collects billingViewModel.onPurchasesFetchError into PurchasesFetchErrorCollector, suspending
 * until the flow ends or is cancelled.
 */
package jp.co.jalvonex.birdun.fragment

internal class PurchasesFetchErrorObserver(
    private val fragment: VipFragment
) {
    suspend fun observe() {
        fragment.billingViewModel.onPurchasesFetchError.collect(PurchasesFetchErrorCollector(fragment))
    }
}
