package jp.co.jalvonex.birdun.data

import com.squareup.moshi.Json

/**
 * レシートから取れる情報
 */
data class PurchaseData(
    @Json(name = "orderId")
    val orderId: String,
    @Json(name = "packageName")
    val packageName: String,
    @Json(name = "productId")
    val productId: String,
    @Json(name = "purchaseTime")
    val purchaseTime: Long,
    @Json(name = "purchaseState")
    val purchaseState: Int,
    @Json(name = "purchaseToken")
    val purchaseToken: String,
    @Json(name = "autoRenewing")
    val autoRenewing: Boolean,
)
