package jp.co.jalvonex.birdun.fragment

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * uri is null when the screen should open the image picker itself.
 */
data class ComparisonImageAnalyzeFragmentArgs(
    val uri: Uri?,
    val shouldShowVipBanner: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComparisonImageAnalyzeFragmentArgs {
            bundle.setClassLoader(ComparisonImageAnalyzeFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("uri")) {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("should_show_vip_banner")) {
                throw IllegalArgumentException("Required argument \"should_show_vip_banner\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            return ComparisonImageAnalyzeFragmentArgs(
                bundle.getParcelable("uri"),
                bundle.getBoolean("should_show_vip_banner")
            )
        }
    }
}
