// Part of the Play Billing stand-in (the store cannot be had here): the plan table and the purchases owned in this process, unpaid unless a test says otherwise.
package com.android.billingclient.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import jp.co.jalvonex.birdun.stub.BackendStub;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in answers unpaid: every purchase flow ends as USER_CANCELED and nothing is owned.
 * <p>
 * FOR TESTS ONLY: {@link #setPaid(boolean)} and {@link #reset()} are meant to be called from test
 * code and from nowhere else; the app never calls them and no setting, property or file switches
 * the stand-in to paid. While paid, a purchase flow delivers a purchased, unacknowledged
 * Purchase whose originalJson names the product; acknowledgePurchase marks it acknowledged, and
 * queryPurchasesAsync returns it.
 */
public final class BillingStandIn {
    private static boolean paid;
    /** Owned purchases' JSON by purchase token. */
    private static final Map<String, JSONObject> owned = new LinkedHashMap<>();

    private BillingStandIn() {
    }

    /** FOR TESTS ONLY: lets purchase flows end in a purchase (true) or as cancelled (false). */
    public static synchronized void setPaid(boolean paid) {
        BillingStandIn.paid = paid;
    }

    /** FOR TESTS ONLY: back to unpaid, with no purchase owned. */
    public static synchronized void reset() {
        paid = false;
        owned.clear();
    }

    static synchronized boolean isPaid() {
        return paid;
    }

    /** The plans of subscription-plans.tsv, each a subscription with one single-phase offer. */
    static List<ProductDetails> plans() {
        List<ProductDetails> plans = new ArrayList<>();
        try {
            // Columns: productId, priceAmountMicros, priceCurrencyCode, formattedPrice.
            for (String[] row : BackendStub.readTable(BillingStandIn.class.getResourceAsStream("subscription-plans.tsv"))) {
                ProductDetails.PricingPhase phase =
                        new ProductDetails.PricingPhase(Long.parseLong(row[1]), row[3], row[2]);
                ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                        "offer-" + row[0], new ProductDetails.PricingPhases(Collections.singletonList(phase)));
                plans.add(new ProductDetails(row[0], BillingClient.ProductType.SUBS, Collections.singletonList(offer)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return plans;
    }

    static synchronized List<Purchase> ownedPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        for (JSONObject json : owned.values()) {
            purchases.add(purchase(json));
        }
        return purchases;
    }

    /**
     * Records a purchase of productId, replacing the purchase of oldPurchaseToken if given.
     * Returns null when the product is owned already.
     */
    static synchronized Purchase buy(String packageName, String productId, String oldPurchaseToken) {
        if (oldPurchaseToken != null) {
            owned.remove(oldPurchaseToken);
        }
        for (JSONObject json : owned.values()) {
            if (productId.equals(json.optString("productId"))) {
                return null;
            }
        }
        long now = System.currentTimeMillis();
        String token = UUID.randomUUID().toString();
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.STANDIN-" + now)
                    .put("packageName", packageName)
                    .put("productId", productId)
                    .put("purchaseTime", now)
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("autoRenewing", true)
                    .put("acknowledged", false);
            owned.put(token, json);
            return purchase(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns false when no owned purchase has the token. */
    static synchronized boolean acknowledge(String purchaseToken) {
        JSONObject json = purchaseToken == null ? null : owned.get(purchaseToken);
        if (json == null) {
            return false;
        }
        try {
            json.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private static Purchase purchase(JSONObject json) {
        try {
            return new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
