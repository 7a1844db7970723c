/*
 * Passes each emitted Purchase, possibly null, to the user update ViewModel; the ProductDetails
 * half of the pair is not used.
 */
package jp.co.jalvonex.birdun.fragment

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.flow.FlowCollector

class PurchaseCollector(private val fragment: CelebConditionFragment) :
    FlowCollector<Pair<Purchase?, ProductDetails?>> {
    override suspend fun emit(value: Pair<Purchase?, ProductDetails?>) {
        fragment.userUpdateViewModel.update(value.first)
    }
}
