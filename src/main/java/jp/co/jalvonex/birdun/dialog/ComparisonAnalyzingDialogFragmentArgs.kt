/*
 * Carries the four arguments of the comparison-analyzing dialog and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. toBundle and fromBundle form a matched
 * pair, as do toSavedStateHandle and fromSavedStateHandle; each writer stores every field and each
 * reader requires every key, so a key renamed in one method must also be renamed in its partner.
 * The timestamp goes through a Parcelable-or-Serializable type check before it is stored, while
 * the boolean and long fields use typed primitive calls. Readers throw IllegalArgumentException on
 * a missing key or a null value rather than falling back to defaults.
 */
package jp.co.jalvonex.birdun.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

/**
 * All four properties are non-null and have no defaults, so every caller must supply each one, and
 * each reader rejects input that lacks any of them.
 */
data class ComparisonAnalyzingDialogFragmentArgs(
    val dialogCreatedZonedDateTime: ZonedDateTime,
    val shouldShowVipBanner: Boolean,
    val delayMilliseconds: Long,
    val fetchedResult: Boolean
) : NavArgs {
    /**
     * Builds a fresh Bundle on every call, so later changes to the returned Bundle do not reach
     * this object's fields.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable branch is tested first, so a type that implements both interfaces is
        // written with putParcelable; fromBundle reads either form back through the same key.
        if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
            result.putParcelable("dialog_created_zoned_date_time", this.dialogCreatedZonedDateTime as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
            result.putSerializable("dialog_created_zoned_date_time", this.dialogCreatedZonedDateTime as Serializable)
        } else {
            // The check is on the class, not the instance, so if this branch is ever taken it
            // fails for every value alike.
            throw UnsupportedOperationException(ZonedDateTime::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("should_show_vip_banner", this.shouldShowVipBanner)
        // No range check is made, so zero or negative delays are stored unchanged.
        result.putLong("delay_milliseconds", this.delayMilliseconds)
        result.putBoolean("fetched_result", this.fetchedResult)
        return result
    }

    /**
     * Works like toBundle but targets a SavedStateHandle, which holds primitives as boxed values;
     * that is why fromSavedStateHandle has to null-check them.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
            result.set("dialog_created_zoned_date_time", this.dialogCreatedZonedDateTime as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
            result.set("dialog_created_zoned_date_time", this.dialogCreatedZonedDateTime as Serializable)
        } else {
            throw UnsupportedOperationException(ZonedDateTime::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("should_show_vip_banner", this.shouldShowVipBanner)
        result.set("delay_milliseconds", this.delayMilliseconds)
        result.set("fetched_result", this.fetchedResult)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComparisonAnalyzingDialogFragmentArgs {
            // The class loader is set before the first read so the Bundle can unmarshal the app's
            // own Parcelable or Serializable classes when it rebuilds the timestamp.
            bundle.classLoader = ComparisonAnalyzingDialogFragmentArgs::class.java.classLoader
            val __dialogCreatedZonedDateTime : ZonedDateTime?
            if (bundle.containsKey("dialog_created_zoned_date_time")) {
                if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
                    // The cast is nullable, so a stored null reaches the explicit check below
                    // instead of failing as a cast; a value of another type still throws
                    // ClassCastException here.
                    __dialogCreatedZonedDateTime = bundle.get("dialog_created_zoned_date_time") as ZonedDateTime?
                } else {
                    throw UnsupportedOperationException(ZonedDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__dialogCreatedZonedDateTime == null) {
                    throw IllegalArgumentException("Argument \"dialog_created_zoned_date_time\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialog_created_zoned_date_time\" is missing and does not have an android:defaultValue")
            }
            val __shouldShowVipBanner : Boolean
            if (bundle.containsKey("should_show_vip_banner")) {
                // Bundle.getBoolean returns false when the key holds a value of another type, so
                // this check rejects only a missing key, not a mistyped one.
                __shouldShowVipBanner = bundle.getBoolean("should_show_vip_banner")
            } else {
                throw IllegalArgumentException("Required argument \"should_show_vip_banner\" is missing and does not have an android:defaultValue")
            }
            val __delayMilliseconds : Long
            if (bundle.containsKey("delay_milliseconds")) {
                __delayMilliseconds = bundle.getLong("delay_milliseconds")
            } else {
                throw IllegalArgumentException("Required argument \"delay_milliseconds\" is missing and does not have an android:defaultValue")
            }
            val __fetchedResult : Boolean
            if (bundle.containsKey("fetched_result")) {
                __fetchedResult = bundle.getBoolean("fetched_result")
            } else {
                throw IllegalArgumentException("Required argument \"fetched_result\" is missing and does not have an android:defaultValue")
            }
            // Reaching this point means all four keys were present and the timestamp was non-null.
            return ComparisonAnalyzingDialogFragmentArgs(__dialogCreatedZonedDateTime, __shouldShowVipBanner, __delayMilliseconds, __fetchedResult)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ComparisonAnalyzingDialogFragmentArgs {
            // Unlike fromBundle, no class loader is set here, because the handle returns the
            // objects it already stores.
            val __dialogCreatedZonedDateTime : ZonedDateTime?
            if (savedStateHandle.contains("dialog_created_zoned_date_time")) {
                if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
                    __dialogCreatedZonedDateTime = savedStateHandle.get<ZonedDateTime?>("dialog_created_zoned_date_time")
                } else {
                    throw UnsupportedOperationException(ZonedDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__dialogCreatedZonedDateTime == null) {
                    throw IllegalArgumentException("Argument \"dialog_created_zoned_date_time\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialog_created_zoned_date_time\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable because the handle returns a boxed value; a key that is present
            // but holds null is rejected instead of being read as false.
            val __shouldShowVipBanner : Boolean?
            if (savedStateHandle.contains("should_show_vip_banner")) {
                __shouldShowVipBanner = savedStateHandle.get<Boolean?>("should_show_vip_banner")
                if (__shouldShowVipBanner == null) {
                    throw IllegalArgumentException("Argument \"should_show_vip_banner\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"should_show_vip_banner\" is missing and does not have an android:defaultValue")
            }
            val __delayMilliseconds : Long?
            if (savedStateHandle.contains("delay_milliseconds")) {
                __delayMilliseconds = savedStateHandle.get<Long?>("delay_milliseconds")
                if (__delayMilliseconds == null) {
                    throw IllegalArgumentException("Argument \"delay_milliseconds\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"delay_milliseconds\" is missing and does not have an android:defaultValue")
            }
            val __fetchedResult : Boolean?
            if (savedStateHandle.contains("fetched_result")) {
                __fetchedResult = savedStateHandle.get<Boolean?>("fetched_result")
                if (__fetchedResult == null) {
                    throw IllegalArgumentException("Argument \"fetched_result\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fetched_result\" is missing and does not have an android:defaultValue")
            }
            // After the null checks the nullable locals are smart-cast to non-null, which lets
            // them pass to the non-null constructor.
            return ComparisonAnalyzingDialogFragmentArgs(__dialogCreatedZonedDateTime, __shouldShowVipBanner, __delayMilliseconds, __fetchedResult)
        }
    }
}
