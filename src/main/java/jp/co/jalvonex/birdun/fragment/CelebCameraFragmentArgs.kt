/*
 * Holds the four screen arguments (category, gender, region value and the VIP banner flag) and
 * converts them to and from a Bundle or a SavedStateHandle. toBundle and fromBundle use the same
 * four keys, as do toSavedStateHandle and fromSavedStateHandle, so a value written by one is read
 * back by its partner. Renaming a key on only one side makes the reader throw for a missing
 * argument. Every argument is required and none has a default, so each reader throws instead of
 * building a partial object.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.Gender

/**
 * カメラ画面(芸能人)のArgs.
 */
data class CelebCameraFragmentArgs(
    /** カテゴリー */
    val category: Category,
    /** 性別 */
    val gender: Gender,
    /** 地域 */
    val regionValue: String,
    /** Vip バナーを表示するかどうか */
    val shouldShowVipBanner: Boolean
) : NavArgs {
    /**
     * Builds a new Bundle on each call. For the two object arguments, the branch is chosen by a
     * runtime check of the declared class. Parcelable wins if the class implements both
     * interfaces, and Serializable is used otherwise. A class with neither throws
     * UnsupportedOperationException before anything is returned.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            result.putSerializable("category", this.category as Serializable)
        } else {
            throw UnsupportedOperationException(Category::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Gender::class.java)) {
            result.putParcelable("gender", this.gender as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Gender::class.java)) {
            result.putSerializable("gender", this.gender as Serializable)
        } else {
            throw UnsupportedOperationException(Gender::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The string and boolean go in through their typed setters, and these keys must stay
        // identical to the ones read in fromBundle.
        result.putString("region_value", this.regionValue)
        result.putBoolean("should_show_vip_banner", this.shouldShowVipBanner)
        return result
    }

    /**
     * Mirrors toBundle key for key, but writes into a new SavedStateHandle. It uses the same
     * Parcelable-then-Serializable choice and throws the same exception when neither applies.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            result.set("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            result.set("category", this.category as Serializable)
        } else {
            throw UnsupportedOperationException(Category::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Gender::class.java)) {
            result.set("gender", this.gender as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Gender::class.java)) {
            result.set("gender", this.gender as Serializable)
        } else {
            throw UnsupportedOperationException(Gender::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("region_value", this.regionValue)
        result.set("should_show_vip_banner", this.shouldShowVipBanner)
        return result
    }

    companion object {
        /**
         * Reads the arguments in declaration order and throws IllegalArgumentException at the
         * first key that is absent or holds null. For example, a Bundle missing both gender and
         * region_value reports only gender.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CelebCameraFragmentArgs {
            // Points the Bundle at this class's loader so that app-defined Parcelable or
            // Serializable values can be unmarshalled when they are first read. The default loader
            // may not find those classes.
            bundle.classLoader = CelebCameraFragmentArgs::class.java.classLoader
            val __category : Category?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
                        Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    // The cast to Category? fails with ClassCastException, not
                    // IllegalArgumentException, when the key holds a value of another type.
                    __category = bundle.get("category") as Category?
                } else {
                    throw UnsupportedOperationException(Category::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true even when the key was put with a null value, so presence and
                // non-null are checked separately.
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            val __gender : Gender?
            if (bundle.containsKey("gender")) {
                if (Parcelable::class.java.isAssignableFrom(Gender::class.java) ||
                        Serializable::class.java.isAssignableFrom(Gender::class.java)) {
                    __gender = bundle.get("gender") as Gender?
                } else {
                    throw UnsupportedOperationException(Gender::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__gender == null) {
                    throw IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gender\" is missing and does not have an android:defaultValue")
            }
            val __regionValue : String?
            if (bundle.containsKey("region_value")) {
                // getString returns null both for a stored null and for a non-string value under
                // this key, and either case ends in the exception below.
                __regionValue = bundle.getString("region_value")
                if (__regionValue == null) {
                    throw IllegalArgumentException("Argument \"region_value\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"region_value\" is missing and does not have an android:defaultValue")
            }
            val __shouldShowVipBanner : Boolean
            // getBoolean returns false when the key is absent, so presence is checked first to
            // tell a missing flag from a false one.
            if (bundle.containsKey("should_show_vip_banner")) {
                __shouldShowVipBanner = bundle.getBoolean("should_show_vip_banner")
            } else {
                throw IllegalArgumentException("Required argument \"should_show_vip_banner\" is missing and does not have an android:defaultValue")
            }
            // Each value has passed its null check by now, so smart casts let the nullable locals
            // go to the non-null constructor parameters.
            return CelebCameraFragmentArgs(__category, __gender, __regionValue, __shouldShowVipBanner)
        }

        /**
         * Same checks and order as fromBundle, but it reads from a SavedStateHandle, which has no
         * class loader to set.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CelebCameraFragmentArgs {
            val __category : Category?
            if (savedStateHandle.contains("category")) {
                if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
                        Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    __category = savedStateHandle.get<Category?>("category")
                } else {
                    throw UnsupportedOperationException(Category::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            val __gender : Gender?
            if (savedStateHandle.contains("gender")) {
                if (Parcelable::class.java.isAssignableFrom(Gender::class.java) ||
                        Serializable::class.java.isAssignableFrom(Gender::class.java)) {
                    __gender = savedStateHandle.get<Gender?>("gender")
                } else {
                    throw UnsupportedOperationException(Gender::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__gender == null) {
                    throw IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gender\" is missing and does not have an android:defaultValue")
            }
            val __regionValue : String?
            if (savedStateHandle.contains("region_value")) {
                // The type of the get is inferred from the String? declaration. A value of another
                // type stored here surfaces as a ClassCastException at the assignment rather than
                // as null.
                __regionValue = savedStateHandle["region_value"]
                if (__regionValue == null) {
                    throw IllegalArgumentException("Argument \"region_value\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"region_value\" is missing and does not have an android:defaultValue")
            }
            // Declared Boolean? rather than Boolean because the handle can hold null under any
            // key. The check below turns that null into an error instead of letting a default
            // stand in for it.
            val __shouldShowVipBanner : Boolean?
            if (savedStateHandle.contains("should_show_vip_banner")) {
                __shouldShowVipBanner = savedStateHandle["should_show_vip_banner"]
                if (__shouldShowVipBanner == null) {
                    throw IllegalArgumentException("Argument \"should_show_vip_banner\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"should_show_vip_banner\" is missing and does not have an android:defaultValue")
            }
            return CelebCameraFragmentArgs(__category, __gender, __regionValue, __shouldShowVipBanner)
        }
    }
}
