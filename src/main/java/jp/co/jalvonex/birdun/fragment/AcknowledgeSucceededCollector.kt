/*
 * Passes each Purchase emitted on a flow to the fragment's userUpdateViewModel.update, one call
 * per purchase.
 */
package jp.co.jalvonex.birdun.fragment

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector

internal class AcknowledgeSucceededCollector(
    private val fragment: VipFragment
) : FlowCollector<Purchase> {
    override suspend fun emit(value: Purchase) {
        fragment.userUpdateViewModel.update(value)
    }
}
