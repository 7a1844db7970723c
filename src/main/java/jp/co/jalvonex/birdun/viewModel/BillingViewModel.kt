/*
 * Wraps Google Play Billing for subscription plans in an AndroidViewModel and turns its callbacks
 * into SharedFlow events for the UI to collect. Each public entry point passes its work to
 * startServiceConnectionIfNeeded, which connects the lazily built client if it is not ready and
 * then runs that work. Product queries become RateData lists priced per month, with a discount
 * rate measured against the first product after sorting by lowest offer price. Purchase queries
 * and purchase updates acknowledge a purchased, unacknowledged item before reporting
 * acknowledgement success. The client connection is ended in onCleared.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.data.RateData
import jp.co.jalvonex.birdun.data.VipPlan
import jp.co.jalvonex.birdun.util.extractNumbers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.Currency

class BillingViewModel(private val app: Application): AndroidViewModel(app) {
    companion object {
        private const val TAG = "BillingViewModel"
    }

    /**
     * These flows use the default MutableSharedFlow settings, so there is no replay. An event
     * emitted while nothing is collecting is lost, and the UI must subscribe before it triggers a
     * call.
     */
    private val _onProductDetailsFetchSuccess = MutableSharedFlow<Pair<Int, List<RateData>>>()
    private val _onProductDetailsFetchError = MutableSharedFlow<ErrorType>()
    private val _onPurchasesFetchSuccess = MutableSharedFlow<Pair<Purchase?, ProductDetails?>>()
    private val _onPurchasesFetchError = MutableSharedFlow<ErrorType>()
    private val _onPurchasesUpdateSucceeded = MutableSharedFlow<Unit>()
    private val _onPurchasesUpdateError = MutableSharedFlow<Int>()
    private val _onAcknowledgeSucceeded = MutableSharedFlow<Purchase>()
    private val _onAcknowledgeError = MutableSharedFlow<ErrorType>()
    val onProductDetailsFetchSuccess: SharedFlow<Pair<Int, List<RateData>>> = _onProductDetailsFetchSuccess
    val onProductDetailsFetchError: SharedFlow<ErrorType> = _onProductDetailsFetchError
    val onPurchasesFetchSuccess: SharedFlow<Pair<Purchase?, ProductDetails?>> = _onPurchasesFetchSuccess
    val onPurchasesFetchError: SharedFlow<ErrorType> = _onPurchasesFetchError
    val onPurchasesUpdateSucceeded: SharedFlow<Unit> = _onPurchasesUpdateSucceeded
    val onPurchasesUpdateError: SharedFlow<Int> = _onPurchasesUpdateError
    val onAcknowledgeSucceeded: SharedFlow<Purchase> = _onAcknowledgeSucceeded
    val onAcknowledgeError: SharedFlow<ErrorType> = _onAcknowledgeError
    /**
     * The listener passed here receives the outcome of every launchBillingFlow call made through
     * startPurchaseFlow.
     */
    private val billingClient by lazy {
        BillingClient
            .newBuilder(app)
            .setListener { billingResult, purchases ->
                val responseCode = billingResult.responseCode
                // Only the first purchase in the update is examined; any others are ignored.
                val purchase = purchases?.firstOrNull()
                // Update success is emitted before acknowledgement starts, so collectors see
                // onPurchasesUpdateSucceeded first and then one of the acknowledge flows.
                if (responseCode == BillingResponseCode.OK && purchase != null &&
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    viewModelScope.launch {
                        _onPurchasesUpdateSucceeded.emit(Unit)
                        acknowledgeSubscriptionPurchase(purchase, {
                            viewModelScope.launch {
                                _onAcknowledgeSucceeded.emit(purchase)
                            }
                        }, { _ ->
                            viewModelScope.launch {
                                _onAcknowledgeError.emit(ErrorType.create(app))
                            }
                        })
                    }
                } else {
                    // This branch also catches a pending purchase, which arrives with response
                    // code OK. In that case OK itself is emitted on the error flow.
                    viewModelScope.launch {
                        _onPurchasesUpdateError.emit(responseCode)
                    }
                }
            }
            .enablePendingPurchases()
            .build()
    }

    /**
     * Reading billingClient here builds the lazy client if nothing has used it yet.
     */
    override fun onCleared() {
        super.onCleared()
        billingClient.endConnection()
    }

    /**
     * A null purchase, a purchase not in PURCHASED state, or one that is already acknowledged goes
     * straight to onSuccess. Callers therefore treat "nothing to acknowledge" as success. The
     * callbacks run on the billing client's callback thread, which is why callers wrap their emits
     * in viewModelScope.launch.
     */
    private fun acknowledgeSubscriptionPurchase(purchase: Purchase?, onSuccess: () -> Unit, onError: (ErrorType) -> Unit) {
        if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    onSuccess()
                } else {
                    onError(ErrorType.create(app))
                }
            }
        } else {
            onSuccess()
        }
    }

    /**
     * When setup fails or the service disconnects, the error is only logged and executeOnSuccess
     * never runs. In that case the caller's flows receive no event.
     */
    private fun startServiceConnectionIfNeeded(executeOnSuccess: Runnable?) =
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val billingResponseCode = billingResult.responseCode
                    val billingDebugMessage = billingResult.debugMessage
                    if (billingResponseCode == BillingResponseCode.OK) {
                        Log.i(TAG, "onBillingSetupFinished() result: $billingResult / $billingDebugMessage")
                        executeOnSuccess?.run()
                    } else {
                        Log.w(TAG, "onBillingSetupFinished() error code: $billingResult / $billingDebugMessage")
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.w(TAG, "onBillingServiceDisconnected()")
                }
            })
        } else {
            executeOnSuccess?.run()
        }


    /**
     * productDetails is not used for the query. It is passed back unchanged in the success pair so
     * the collector can link the result to the product it asked about.
     */
    fun fetchPurchases(
        @ProductType itemType: String = ProductType.SUBS,
        productDetails: ProductDetails? = null
    ) = startServiceConnectionIfNeeded(Runnable {
        viewModelScope.launch {
            val params =
                QueryPurchasesParams.newBuilder()
                    .setProductType(itemType)
                    .build()
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                val responseCode = billingResult.responseCode
                if (responseCode == BillingResponseCode.OK) {
                    // Only the first owned purchase of itemType is reported, and it may be null
                    // when nothing is owned. The emitted pair then holds null, but it still goes
                    // to the success flow.
                    val purchase = purchases.firstOrNull()
                    acknowledgeSubscriptionPurchase(purchase, {
                        viewModelScope.launch {
                            _onPurchasesFetchSuccess.emit(Pair(purchase, productDetails))
                        }
                    }, { _ ->
                        viewModelScope.launch {
                            _onPurchasesFetchError.emit(ErrorType.create(app))
                        }
                    })
                } else {
                    viewModelScope.launch {
                        _onPurchasesFetchError.emit(ErrorType.create(app))
                    }
                }
            }
        }

    })

    /**
     * Emits a success or an error once per call, but only if the connection step reaches OK.
     */
    fun queryProductDetailsAsync(@ProductType itemType: String, productIds: List<String>) = startServiceConnectionIfNeeded(Runnable {
        viewModelScope.launch {
            val productList = productIds.map {
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(it)
                    .setProductType(itemType)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            val result = billingClient.queryProductDetails(params)
            val billingResult = result.billingResult
            val productDetails = result.productDetailsList
            // A null or empty product list is reported as an error even when the response code is
            // OK.
            if (billingResult.responseCode == BillingResponseCode.OK && !productDetails.isNullOrEmpty()) {
                // The sort key is the lowest priceAmountMicros across every pricing phase of every
                // offer. A product with null subscriptionOfferDetails gets a null key, and
                // sortedBy places it first.
                val sortedProductDetails = productDetails.sortedBy { details -> details.subscriptionOfferDetails?.minOf { offer -> offer.pricingPhases.pricingPhaseList.minOf {
                    it.priceAmountMicros
                } } }
                val defaultProductDetails = sortedProductDetails.first()
                val defaultPhase = defaultProductDetails.subscriptionOfferDetails?.minBy {
                    it.pricingPhases.pricingPhaseList.minOf { it.priceAmountMicros }
                }?.pricingPhases?.pricingPhaseList?.minBy { it.priceAmountMicros }
                // The reference price is the default product's total price, read from the
                // formatted price text through extractNumbers rather than from the micros value.
                val defaultPrice = defaultPhase?.formattedPrice?.extractNumbers()
                val rateDataList = sortedProductDetails.map { details ->
                    val vipPlan = VipPlan.convert(details.productId)
                    // The lowest-priced phase is chosen by the same rule as the sort key. Each
                    // plan is therefore priced by its cheapest phase, which may be an introductory
                    // one.
                    val phase = details.subscriptionOfferDetails?.minBy { it.pricingPhases.pricingPhaseList.minOf { it.priceAmountMicros } }
                        ?.pricingPhases?.pricingPhaseList?.minBy { it.priceAmountMicros }
                    val price = phase?.formattedPrice
                    val monthlyPrice = getMonthlyPrice(price?.extractNumbers(), vipPlan.month)
                    // Discount rate against the cheapest product's price
                    val rate = when(details) {
                        // This is an equals comparison with the first sorted element, so only the
                        // default product gets a null rate.
                        defaultProductDetails -> null
                        else -> 1 - (monthlyPrice.toDouble() / (defaultPrice ?: 0))
                    }
                    val monthlyFormatPrice = getCurrencyPrice(monthlyPrice, phase?.priceCurrencyCode)
                    RateData(vipPlan, details, rate, price, monthlyFormatPrice)
                }.sortedByDescending { it.monthlyPrice }
                _onProductDetailsFetchSuccess.emit(Pair(billingResult.responseCode, rateDataList))
            } else {
                _onProductDetailsFetchError.emit(ErrorType.create(app))
            }
        }
    })

    /**
     * Rounds up to a whole unit. For example, 4800 over 6 months gives 800, and 1000 over 3 gives
     * 333.33, which becomes 334. A null total gives 0.
     */
    private fun getMonthlyPrice(totalPrice: Int?, months: Int): Int {
        return Math.ceil((totalPrice ?: 0).toDouble() / months).toInt()
    }

    private fun getCurrencyPrice(price: Int, priceCurrencyCode: String?): String {
        // Places the currency symbol before a comma-grouped integer, e.g. a symbol followed by
        // 1,234. The symbol comes from Currency for the default locale.
        return String.format("%1\$s%2\$,d", Currency.getInstance(priceCurrencyCode).symbol, price)
    }

    /**
     * The work runs without a coroutine because launchBillingFlow is called directly. If the
     * product has no subscription offers, nothing is launched and no event is emitted.
     */
    fun startPurchaseFlow(activity: Activity, productDetails: ProductDetails, purchase: Purchase?) = startServiceConnectionIfNeeded(Runnable {
        val defaultOfferToken = productDetails
            .subscriptionOfferDetails
            ?.minBy { it.pricingPhases.pricingPhaseList.minOf { it.priceAmountMicros } }
            ?.offerToken
        if (defaultOfferToken != null) {
            val flowParamsBuilder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(defaultOfferToken)
                            .build()
                    )
                )

            // Switching to a different product replaces the existing subscription
            purchase?.let {
                // When the existing purchase already includes this product, no update params are
                // set and an ordinary purchase flow starts.
                if (!it.products.any { it == productDetails.productId }) {
                    val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(purchase.purchaseToken)
                        .build()
                    flowParamsBuilder.setSubscriptionUpdateParams(subscriptionUpdateParams)
                }
            }

            // The result is not returned here. It arrives later in the purchases listener set on
            // billingClient.
            billingClient.launchBillingFlow(activity, flowParamsBuilder.build())
        }
    })
}
