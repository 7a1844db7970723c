/*
 * Collects billingViewModel.onPurchasesFetchSuccess into PurchasesFetchSuccessCollector,
 * suspending until the flow ends or is cancelled.
 */
package jp.co.jalvonex.birdun.fragment

internal class PurchasesFetchSuccessObserver(
    private val fragment: VipFragment
) {
    suspend fun observe() {
        fragment.billingViewModel.onPurchasesFetchSuccess.collect(PurchasesFetchSuccessCollector(fragment))
    }
}
