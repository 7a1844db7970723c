/*
 * Handles each fetched pair of Purchase and ProductDetails, both nullable, by hiding the progress
 * bar and then starting the purchase flow on the fragment's activity.
 */
package jp.co.jalvonex.birdun.fragment

import android.view.View
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasesFetchSuccessCollector(
    private val fragment: VipFragment
) : FlowCollector<Pair<Purchase?, ProductDetails?>> {
    override suspend fun emit(value: Pair<Purchase?, ProductDetails?>) {
        val (purchase, productDetails) = value

        // 購入フロー起動
        fragment.binding.progressBar.visibility = View.GONE
        // With null ProductDetails the bar stays hidden and no flow starts; a null Purchase is
        // still passed on.
        if (productDetails != null) {
            fragment.billingViewModel.startPurchaseFlow(
                fragment.requireActivity(),
                productDetails,
                purchase
            )
        }
    }
}
