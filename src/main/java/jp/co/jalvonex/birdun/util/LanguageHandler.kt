/*
 * Reports whether the device's primary system language is Japanese.
 */
package jp.co.jalvonex.birdun.util

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

class LanguageHandler {
    fun isJapan(): Boolean {
        return deviceLanguage() == Locale.JAPANESE.language
    }

    private fun deviceLanguage() : String? {
        // System resources give the device-wide configuration rather than the app's locale. An
        // empty locale list gives null, so isJapan returns false.
        val config = Resources.getSystem().configuration
        val locale = ConfigurationCompat.getLocales(config).get(0)
        return locale?.language
    }
}
