// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the store cannot be had here): the end of an acknowledgement.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
