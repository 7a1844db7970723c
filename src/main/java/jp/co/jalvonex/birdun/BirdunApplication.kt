/*
 * Application entry point that sets up process-wide services in onCreate before any activity runs.
 * It configures date-time support, Firebase and Remote Config, the shared preferences store, the
 * Chrome inspector, an analytics user property and two ad SDKs. The preferences store is
 * initialised before the analytics call because that call reads the special-authority flag from
 * it.
 */
package jp.co.jalvonex.birdun

import android.app.Application
import com.facebook.stetho.Stetho
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jakewharton.threetenabp.AndroidThreeTen
import jp.co.jalvonex.birdun.util.SPECIAL_AUTHORITY_NAME
import jp.co.jalvonex.birdun.util.SharedPreferencesManager

class BirdunApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        AndroidThreeTen.init(this)
        FirebaseApp.initializeApp(this)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // An empty settings builder keeps the library's default fetch settings, and the XML
        // defaults supply values until a fetch succeeds.
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        SharedPreferencesManager.init(this)

        // Chrome inspector
        Stetho.initializeWithDefaults(this)

        // Firebase Analyticsに特権持ちかどうかを送信。
        Firebase.analytics.setUserProperty(SPECIAL_AUTHORITY_NAME, SharedPreferencesManager.specialAuthority().toString())

        // Test mode is off, so the ad SDK serves live ads for the configured app id.
        val config = FiveAdConfig(getString(R.string.five_app_id)).apply {
            isTest = false
        }
        FiveAd.initialize(this, config)

        // The lambda only prints a message once initialisation finishes; nothing else waits on it.
        MobileAds.initialize(this) {
            print("MobileAds.initialize() : completed")
        }
    }
}
