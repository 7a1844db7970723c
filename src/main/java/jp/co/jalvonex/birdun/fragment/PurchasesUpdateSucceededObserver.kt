/*
 * Collects billingViewModel.onPurchasesUpdateSucceeded into PurchasesUpdateSucceededCollector,
 * suspending until the flow ends or is cancelled.
 */
package jp.co.jalvonex.birdun.fragment

internal class PurchasesUpdateSucceededObserver(
    private val fragment: VipFragment
) {
    suspend fun observe() {
        fragment.billingViewModel.onPurchasesUpdateSucceeded.collect(PurchasesUpdateSucceededCollector(fragment))
    }
}
