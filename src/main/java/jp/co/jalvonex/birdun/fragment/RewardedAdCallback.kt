/*
 * Handles the full-screen outcome of a rewarded ad for CelebResultFragment: both dismissal and a
 * failure to show close the loading dialog, drop the held ad and start loading another.
 */
package jp.co.jalvonex.birdun.fragment

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class RewardedAdCallback(private val fragment: CelebResultFragment) :
    FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        fragment.dismissLoadingDialogIfNeeded(RewardedAdDismissedAction)
        fragment.rewardedAd = null
        fragment.loadRewardedAd()
        // Only on dismissal, a current index that is not yet unlocked is added to
        // requiredBillingIndexes, and then the person is refreshed.
        if (!fragment.unlockedIndexes.contains(fragment.currentIndex)) {
            fragment.requiredBillingIndexes.add(fragment.currentIndex)
            fragment.updatePerson()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        fragment.dismissLoadingDialogIfNeeded(RewardedAdFailedAction)
        fragment.rewardedAd = null
        fragment.loadRewardedAd()
    }
}
