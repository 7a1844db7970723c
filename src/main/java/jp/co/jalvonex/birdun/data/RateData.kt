/*
 * Holds one subscription plan with its billing product details, optional discount and display
 * prices.
 */
package jp.co.jalvonex.birdun.data

import com.android.billingclient.api.ProductDetails

data class RateData(
    val vipPlan: VipPlan,
    val productDetails: ProductDetails,
    val discountRate: Double? = null,
    val formattedPrice: String?,
    val monthlyPrice: String,
)
