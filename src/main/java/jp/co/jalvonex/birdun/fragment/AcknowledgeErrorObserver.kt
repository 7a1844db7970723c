/*
 * Collects billingViewModel.onAcknowledgeError into AcknowledgeErrorCollector, suspending until
 * the flow ends or is cancelled.
 */
package jp.co.jalvonex.birdun.fragment

internal class AcknowledgeErrorObserver(
    private val fragment: VipFragment
) {
    suspend fun observe() {
        fragment.billingViewModel.onAcknowledgeError.collect(AcknowledgeErrorCollector(fragment))
    }
}
