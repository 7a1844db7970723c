/*
 * No-op action handed to dismissLoadingDialogIfNeeded when a rewarded ad fails to show.
 */
package jp.co.jalvonex.birdun.fragment

internal object RewardedAdFailedAction : () -> Unit {
    override fun invoke() = Unit
}
