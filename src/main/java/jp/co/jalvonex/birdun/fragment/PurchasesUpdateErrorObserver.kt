/*
 * Collects billingViewModel.onPurchasesUpdateError into PurchasesUpdateErrorCollector, suspending
 * until the flow ends or is cancelled.
 */
package jp.co.jalvonex.birdun.fragment

internal class PurchasesUpdateErrorObserver(
    private val fragment: VipFragment
) {
    suspend fun observe() {
        fragment.billingViewModel.onPurchasesUpdateError.collect(PurchasesUpdateErrorCollector(fragment))
    }
}
