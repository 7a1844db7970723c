/*
 * Collects billingViewModel.onAcknowledgeSucceeded into AcknowledgeSucceededCollector, suspending
 * until the flow ends or is cancelled.
 */
package jp.co.jalvonex.birdun.fragment

internal class AcknowledgeSucceededObserver(
    private val fragment: VipFragment
) {
    suspend fun observe() {
        fragment.billingViewModel.onAcknowledgeSucceeded.collect(AcknowledgeSucceededCollector(fragment))
    }
}
