/*
 * Every product details fetch error is shown in a query error dialog.
 */
package jp.co.jalvonex.birdun.fragment

internal suspend fun VipFragment.collectProductDetailsFetchError() {
    billingViewModel.onProductDetailsFetchError.collect {
        showQueryErrorDialog(it)
    }
}
