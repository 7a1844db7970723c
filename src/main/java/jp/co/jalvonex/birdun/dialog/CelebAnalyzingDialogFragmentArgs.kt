/*
 * Carries the four arguments the celeb analyzing dialog receives (a ZonedDateTime, a VIP-banner
 * flag, a delay in milliseconds and a fetched-result flag) and converts them to and from an
 * Android Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each value under a
 * fixed snake_case key, and fromBundle and fromSavedStateHandle read those same keys back, so a
 * key renamed in one place must be renamed in its counterpart. Every argument is required: each
 * reader throws IllegalArgumentException when a key is absent or holds null, and none supplies a
 * default.
 */
package jp.co.jalvonex.birdun.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * As a data class, two instances with equal fields compare equal, so a round trip through toBundle
 * and fromBundle yields an object equal to the original.
 */
data class CelebAnalyzingDialogFragmentArgs(
    val dialogCreatedZonedDateTime: org.threeten.bp.ZonedDateTime,
    val shouldShowVipBanner: Boolean,
    val delayMilliseconds: Long,
    val fetchedResult: Boolean
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The date goes through the Parcelable-or-Serializable
     * branch below, and the three primitives use typed putters that fromBundle reads back with the
     * matching typed getters.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the ZonedDateTime class, not on the instance, so every call takes
        // the same branch. Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(org.threeten.bp.ZonedDateTime::class.java)) {
            result.putParcelable("dialog_created_zoned_date_time", this.dialogCreatedZonedDateTime as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(org.threeten.bp.ZonedDateTime::class.java)) {
            result.putSerializable("dialog_created_zoned_date_time", this.dialogCreatedZonedDateTime as Serializable)
        } else {
            // Reached only if ZonedDateTime implements neither interface, in which case no Bundle
            // can be produced at all.
            throw UnsupportedOperationException(org.threeten.bp.ZonedDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("should_show_vip_banner", this.shouldShowVipBanner)
        result.putLong("delay_milliseconds", this.delayMilliseconds)
        result.putBoolean("fetched_result", this.fetchedResult)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can read the result. Primitives are
     * stored boxed through the generic set.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(org.threeten.bp.ZonedDateTime::class.java)) {
            result.set("dialog_created_zoned_date_time", this.dialogCreatedZonedDateTime as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(org.threeten.bp.ZonedDateTime::class.java)) {
            result.set("dialog_created_zoned_date_time", this.dialogCreatedZonedDateTime as Serializable)
        } else {
            throw UnsupportedOperationException(org.threeten.bp.ZonedDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("should_show_vip_banner", this.shouldShowVipBanner)
        result.set("delay_milliseconds", this.delayMilliseconds)
        result.set("fetched_result", this.fetchedResult)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CelebAnalyzingDialogFragmentArgs {
            // Set before any read so that Parcelable values in the bundle are unmarshalled with
            // the class loader that knows this app's classes.
            bundle.classLoader = CelebAnalyzingDialogFragmentArgs::class.java.classLoader
            val varDialogCreatedZonedDateTime: org.threeten.bp.ZonedDateTime?
            if (bundle.containsKey("dialog_created_zoned_date_time")) {
                if (Parcelable::class.java.isAssignableFrom(org.threeten.bp.ZonedDateTime::class.java) || Serializable::class.java.isAssignableFrom(org.threeten.bp.ZonedDateTime::class.java)) {
                    // get returns the stored value untyped. The cast to a nullable ZonedDateTime
                    // lets a stored null through so the check below can report it, while a value
                    // of another type fails with ClassCastException.
                    varDialogCreatedZonedDateTime = bundle.get("dialog_created_zoned_date_time") as org.threeten.bp.ZonedDateTime?
                    if (varDialogCreatedZonedDateTime == null) {
                        throw IllegalArgumentException("Argument \"dialog_created_zoned_date_time\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(org.threeten.bp.ZonedDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialog_created_zoned_date_time\" is missing and does not have an android:defaultValue")
            }
            val varShouldShowVipBanner: Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide an absent argument.
            if (bundle.containsKey("should_show_vip_banner")) {
                varShouldShowVipBanner = bundle.getBoolean("should_show_vip_banner")
            } else {
                throw IllegalArgumentException("Required argument \"should_show_vip_banner\" is missing and does not have an android:defaultValue")
            }
            val varDelayMilliseconds: Long
            // Likewise, getLong returns 0 for a missing key: without this check an absent delay
            // would silently become 0 ms.
            if (bundle.containsKey("delay_milliseconds")) {
                varDelayMilliseconds = bundle.getLong("delay_milliseconds")
            } else {
                throw IllegalArgumentException("Required argument \"delay_milliseconds\" is missing and does not have an android:defaultValue")
            }
            val varFetchedResult: Boolean
            if (bundle.containsKey("fetched_result")) {
                varFetchedResult = bundle.getBoolean("fetched_result")
            } else {
                throw IllegalArgumentException("Required argument \"fetched_result\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four keys were present. The date is smart-cast to non-null
            // because a null value threw above.
            return CelebAnalyzingDialogFragmentArgs(varDialogCreatedZonedDateTime, varShouldShowVipBanner, varDelayMilliseconds, varFetchedResult)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CelebAnalyzingDialogFragmentArgs {
            // Same checks as fromBundle, but SavedStateHandle has no typed primitive getters. Each
            // value is therefore read as a nullable boxed type, and a stored null raises
            // IllegalArgumentException.
            val varDialogCreatedZonedDateTime: org.threeten.bp.ZonedDateTime?
            if (savedStateHandle.contains("dialog_created_zoned_date_time")) {
                if (Parcelable::class.java.isAssignableFrom(org.threeten.bp.ZonedDateTime::class.java) || Serializable::class.java.isAssignableFrom(org.threeten.bp.ZonedDateTime::class.java)) {
                    varDialogCreatedZonedDateTime = savedStateHandle.get("dialog_created_zoned_date_time") as org.threeten.bp.ZonedDateTime?
                    if (varDialogCreatedZonedDateTime == null) {
                        throw IllegalArgumentException("Argument \"dialog_created_zoned_date_time\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(org.threeten.bp.ZonedDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialog_created_zoned_date_time\" is missing and does not have an android:defaultValue")
            }
            val varShouldShowVipBanner: Boolean?
            if (savedStateHandle.contains("should_show_vip_banner")) {
                varShouldShowVipBanner = savedStateHandle["should_show_vip_banner"]
                // The explicit null check turns a stored null into IllegalArgumentException
                // instead of a failure when the Boolean is later used as non-null.
                if (varShouldShowVipBanner == null) {
                    throw IllegalArgumentException("Argument \"should_show_vip_banner\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"should_show_vip_banner\" is missing and does not have an android:defaultValue")
            }
            val varDelayMilliseconds: Long?
            if (savedStateHandle.contains("delay_milliseconds")) {
                varDelayMilliseconds = savedStateHandle["delay_milliseconds"]
                if (varDelayMilliseconds == null) {
                    throw IllegalArgumentException("Argument \"delay_milliseconds\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"delay_milliseconds\" is missing and does not have an android:defaultValue")
            }
            val varFetchedResult: Boolean?
            if (savedStateHandle.contains("fetched_result")) {
                varFetchedResult = savedStateHandle["fetched_result"]
                if (varFetchedResult == null) {
                    throw IllegalArgumentException("Argument \"fetched_result\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fetched_result\" is missing and does not have an android:defaultValue")
            }
            // All three primitives are smart-cast from their nullable types to non-null here,
            // since each null path above throws.
            return CelebAnalyzingDialogFragmentArgs(varDialogCreatedZonedDateTime, varShouldShowVipBanner, varDelayMilliseconds, varFetchedResult)
        }
    }
}
