/*
 * Feeds purchase fetch successes to PurchaseCollector and suspends until the flow completes.
 */
package jp.co.jalvonex.birdun.fragment

suspend fun CelebConditionFragment.observePurchases() {
    billingViewModel.onPurchasesFetchSuccess.collect(PurchaseCollector(this))
}
