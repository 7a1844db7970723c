// Stand-in for Play Billing's ProductDetailsResponseListener (the store cannot be had here): what the queryProductDetails extension waits for.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
