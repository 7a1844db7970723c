/*
 * Loads and shows an interstitial ad when a shared preference flag allows it. The flag is cleared
 * after a show, so later calls do nothing until it is set again. A null activity makes the call do
 * nothing.
 */
package jp.co.jalvonex.birdun.util

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import jp.co.jalvonex.birdun.R

class InterstitialAdHandler(
    private val activity: Activity?
) {
    private var mInterstitialAd: InterstitialAd? = null
    fun showIfNeeded() {
        if (SharedPreferencesManager.shouldShowInterstitialAd) {
            activity?.let {
                val adRequest = AdRequest.Builder().build()

                // Each call starts a new load. The ad is shown later in the callback, not during
                // this call.
                InterstitialAd.load(activity, activity.getString(R.string.ads_detect_interstitial_unit_id), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // On failure the flag stays set, so a later call tries again.
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        mInterstitialAd?.show(activity)
                        SharedPreferencesManager.shouldShowInterstitialAd = false
                    }
                })
            }
        }
    }
}
