/*
 * Holds the single required boolean argument of the comparison camera screen under the key
 * "should_show_vip_banner". It also converts that argument to and from a Bundle or a
 * SavedStateHandle. The to-methods always write the key. The from-factories read it back and throw
 * IllegalArgumentException when it is absent, because no default value exists.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ComparisonCameraFragmentArgs(
    val shouldShowVipBanner: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("should_show_vip_banner", this.shouldShowVipBanner)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("should_show_vip_banner", this.shouldShowVipBanner)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComparisonCameraFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read from it.
            bundle.setClassLoader(ComparisonCameraFragmentArgs::class.java.classLoader)
            val __shouldShowVipBanner : Boolean
            // This presence check is needed because getBoolean returns false for a missing key,
            // which would hide a missing argument.
            if (bundle.containsKey("should_show_vip_banner")) {
                __shouldShowVipBanner = bundle.getBoolean("should_show_vip_banner")
            } else {
                throw IllegalArgumentException("Required argument \"should_show_vip_banner\" is missing and does not have an android:defaultValue")
            }
            return ComparisonCameraFragmentArgs(__shouldShowVipBanner)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ComparisonCameraFragmentArgs {
            val __shouldShowVipBanner : Boolean?
            if (savedStateHandle.contains("should_show_vip_banner")) {
                // A SavedStateHandle can map a present key to null, so a stored null is rejected
                // on its own after the contains check.
                __shouldShowVipBanner = savedStateHandle["should_show_vip_banner"]
                if (__shouldShowVipBanner == null) {
                    throw IllegalArgumentException("Argument \"should_show_vip_banner\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"should_show_vip_banner\" is missing and does not have an android:defaultValue")
            }
            // By this point both checks have passed, so the value is known to be a non-null
            // Boolean.
            return ComparisonCameraFragmentArgs(__shouldShowVipBanner)
        }
    }
}
