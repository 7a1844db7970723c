/*
 * No-op action handed to dismissLoadingDialogIfNeeded after a rewarded ad is dismissed.
 */
package jp.co.jalvonex.birdun.fragment

internal object RewardedAdDismissedAction : () -> Unit {
    override fun invoke() = Unit
}
