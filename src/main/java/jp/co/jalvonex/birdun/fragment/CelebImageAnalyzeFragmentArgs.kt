/*
 * Carries the four arguments of a navigation destination (a Category, a Gender, a region string
 * and a VIP-banner flag) and converts them to and from a Bundle and a SavedStateHandle. toBundle
 * and toSavedStateHandle write each field under a fixed string key. fromBundle and
 * fromSavedStateHandle read the same keys back and rebuild the data class, so the keys in all four
 * methods must stay identical. Category and Gender are stored as Parcelable or Serializable,
 * chosen by a reflection check at run time. Reading fails with IllegalArgumentException when any
 * key is missing or holds null.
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
 * All four properties are non-null and have no defaults, so every one of them must be present when
 * the args are read back.
 */
data class CelebImageAnalyzeFragmentArgs(
    val category: Category,
    val gender: Gender,
    val regionValue: String,
    val shouldShowVipBanner: Boolean,
) : NavArgs {
    /**
     * Builds a new Bundle holding the four fields. For example, category c, gender g, regionValue
     * "r" and shouldShowVipBanner true give the entries category=c, gender=g, region_value="r" and
     * should_show_vip_banner=true.
     */
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle = Bundle().apply {
        // Parcelable is tested before Serializable, so a type implementing both is written with
        // putParcelable. The cast cannot fail because this branch is taken only when the class is
        // assignable.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            putParcelable("category", this@CelebImageAnalyzeFragmentArgs.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            putSerializable("category", this@CelebImageAnalyzeFragmentArgs.category as Serializable)
        } else {
            // The check runs at call time, so a Category that is neither Parcelable nor
            // Serializable still compiles but throws UnsupportedOperationException on the first
            // call.
            throw UnsupportedOperationException(
                Category::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Gender goes through the same Parcelable-then-Serializable choice as Category, under the
        // key gender.
        if (Parcelable::class.java.isAssignableFrom(Gender::class.java)) {
            putParcelable("gender", this@CelebImageAnalyzeFragmentArgs.gender as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Gender::class.java)) {
            putSerializable("gender", this@CelebImageAnalyzeFragmentArgs.gender as Serializable)
        } else {
            throw UnsupportedOperationException(
                Gender::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // These snake_case keys are what fromBundle looks up. Renaming one here without renaming
        // it there makes fromBundle report the argument as missing.
        putString("region_value", this@CelebImageAnalyzeFragmentArgs.regionValue)
        putBoolean("should_show_vip_banner", this@CelebImageAnalyzeFragmentArgs.shouldShowVipBanner)
    }

    /**
     * Writes the same four keys as toBundle into a fresh SavedStateHandle for use with
     * fromSavedStateHandle, with the same Parcelable-first choice for Category and Gender.
     */
    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            set("category", this@CelebImageAnalyzeFragmentArgs.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            set("category", this@CelebImageAnalyzeFragmentArgs.category as Serializable)
        } else {
            throw UnsupportedOperationException(
                Category::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(Gender::class.java)) {
            set("gender", this@CelebImageAnalyzeFragmentArgs.gender as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Gender::class.java)) {
            set("gender", this@CelebImageAnalyzeFragmentArgs.gender as Serializable)
        } else {
            throw UnsupportedOperationException(
                Gender::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        set("region_value", this@CelebImageAnalyzeFragmentArgs.regionValue)
        set("should_show_vip_banner",
            this@CelebImageAnalyzeFragmentArgs.shouldShowVipBanner)
    }

    companion object {
        /**
         * Rebuilds the args from a Bundle written by toBundle, reading the fields in declaration
         * order. The first missing or null field stops the read with an IllegalArgumentException.
         */
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): CelebImageAnalyzeFragmentArgs {
            // Setting the class loader before any get lets the Bundle unparcel Parcelable values
            // of this app's own classes instead of relying on its default loader.
            bundle.classLoader = CelebImageAnalyzeFragmentArgs::class.java.classLoader
            val __category : Category?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
                    Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    // The as-cast throws ClassCastException if the category key holds a value of
                    // some other type.
                    __category = bundle.get("category") as Category?
                } else {
                    throw UnsupportedOperationException(Category::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // each with its own message.
                if (__category == null) {
                    throw IllegalArgumentException(
                        "Argument \"category\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"category\" is missing and does not have an " +
                            "android:defaultValue"
                )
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
                    throw IllegalArgumentException(
                        "Argument \"gender\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"gender\" is missing and does not have an " +
                            "android:defaultValue"
                )
            }
            val __regionValue : String?
            if (bundle.containsKey("region_value")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, so either case ends in the null-value error below.
                __regionValue = bundle.getString("region_value")
                if (__regionValue == null) {
                    throw IllegalArgumentException(
                        "Argument \"region_value\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"region_value\" is missing and does not have an " +
                            "android:defaultValue"
                )
            }
            val __shouldShowVipBanner : Boolean
            if (bundle.containsKey("should_show_vip_banner")) {
                // The key was checked just above, so false here normally means a stored false.
                // However, getBoolean also returns false when the stored value is not a Boolean.
                __shouldShowVipBanner = bundle.getBoolean("should_show_vip_banner")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"should_show_vip_banner\" is missing and does not " +
                            "have an android:defaultValue"
                )
            }
            // Each local here is definitely non-null because every null or missing path above
            // throws, so smart casts let them be passed to the non-null constructor.
            return CelebImageAnalyzeFragmentArgs(__category, __gender, __regionValue,
                __shouldShowVipBanner)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, using contains and get instead of containsKey
         * and the typed Bundle getters. No class loader is set on this path.
         */
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CelebImageAnalyzeFragmentArgs {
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
                    throw IllegalArgumentException(
                        "Argument \"category\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"category\" is missing and does not have an " +
                            "android:defaultValue"
                )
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
                    throw IllegalArgumentException(
                        "Argument \"gender\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"gender\" is missing and does not have an " +
                            "android:defaultValue"
                )
            }
            val __regionValue : String?
            if (savedStateHandle.contains("region_value")) {
                __regionValue = savedStateHandle["region_value"]
                if (__regionValue == null) {
                    throw IllegalArgumentException(
                        "Argument \"region_value\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"region_value\" is missing and does not have an " +
                            "android:defaultValue"
                )
            }
            // Unlike the Bundle path, a SavedStateHandle can hold null under a boolean key, so the
            // value is read as Boolean? and null is rejected.
            val __shouldShowVipBanner : Boolean?
            if (savedStateHandle.contains("should_show_vip_banner")) {
                __shouldShowVipBanner = savedStateHandle["should_show_vip_banner"]
                if (__shouldShowVipBanner == null) {
                    throw IllegalArgumentException(
                        "Argument \"should_show_vip_banner\" of type boolean does not support null values"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"should_show_vip_banner\" is missing and does not " +
                            "have an android:defaultValue"
                )
            }
            return CelebImageAnalyzeFragmentArgs(__category, __gender, __regionValue,
                __shouldShowVipBanner)
        }
    }
}
