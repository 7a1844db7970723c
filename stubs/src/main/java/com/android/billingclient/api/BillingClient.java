// Stand-in for Play Billing's BillingClient (the store cannot be had here): answers from BillingStandIn, unpaid unless a test says otherwise.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The connection always succeeds; product details come from the plan table for the ids asked;
 * purchase flows end as USER_CANCELED unless BillingStandIn.setPaid(true) was called by a test.
 * Every listener is called later on the main thread.
 */
public final class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String SUBS = "subs";
    }

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // The ready flag turns true at once and setup always ends OK; Play Billing sets isReady
        // only once the service has connected, can report a failed setup, and may later call
        // onBillingServiceDisconnected, which this stub never calls.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    /** Used by the queryProductDetails extension; unknown ids and other types are left out. */
    void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails plan : BillingStandIn.plans()) {
                if (plan.getProductId().equals(product.productId) && plan.getProductType().equals(product.productType)) {
                    found.add(plan);
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = ProductType.SUBS.equals(params.productType)
                ? BillingStandIn.ownedPurchases() : new ArrayList<>();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /** The flow's outcome reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Only the first product is read, and the activity and offer token are ignored, so no
        // purchase screen is shown as Play Billing would show one.
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        String oldPurchaseToken = params.subscriptionUpdateParams == null
                ? null : params.subscriptionUpdateParams.oldPurchaseToken;
        if (!BillingStandIn.isPaid()) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "The purchase was cancelled (billing stand-in, unpaid)."), null));
        } else {
            Purchase purchase = BillingStandIn.buy(context.getPackageName(), productId, oldPurchaseToken);
            if (purchase == null) {
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.ITEM_ALREADY_OWNED, "The product is owned already."), null));
            } else {
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
            }
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult billingResult = BillingStandIn.acknowledge(params.purchaseToken)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has this token.");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(billingResult));
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases never occur in the stand-in. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // Builds even with no listener set or pending purchases not enabled, where Play
            // Billing's build throws IllegalArgumentException.
            return new BillingClient(context, listener);
        }
    }
}
