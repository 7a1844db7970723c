/*
 * Builds the navigation directions for leaving the celeb result screen. The companion functions
 * return a NavDirections value that carries an action id. For the camera and image-analyze routes,
 * that value also carries an argument Bundle holding category, gender, region value and the
 * VIP-banner flag. The two private data classes hold the same four values and differ only in
 * action id. Each one builds a fresh Bundle every time arguments is read, so the result always
 * matches the stored values.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.Gender

/**
 * The private constructor stops anyone from making an instance, so callers reach the directions
 * only through the companion functions.
 */
class CelebResultFragmentDirections private constructor() {
    /**
     * Being a data class, this type compares equal to another instance with the same action and
     * the same four values.
     */
    private data class ActionCelebResultToCelebCamera(
        val category: Category,
        val gender: Gender,
        val regionValue: String,
        val shouldShowVipBanner: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_celeb_result_to_celeb_camera

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The branch is chosen from the declared Category class, not from the runtime value.
            // Parcelable is tried first, so a type that implements both is stored as Parcelable. A
            // Kotlin enum is Serializable on the JVM, so it takes the second branch. If neither
            // check passes, the exception is thrown when arguments is read, not when the object is
            // built.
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
            // The destination must read these exact keys, "region_value" and
            // "should_show_vip_banner".
            result.putString("region_value", this.regionValue)
            result.putBoolean("should_show_vip_banner", this.shouldShowVipBanner)
            return result
        }
    }

    /**
     * This class holds the same payload and keys as the camera action, with only actionId
     * differing, so any change to a key must be made in both classes.
     */
    private data class ActionCelebResultToCelebImageAnalyze(
        val category: Category,
        val gender: Gender,
        val regionValue: String,
        val shouldShowVipBanner: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_celeb_result_to_celeb_image_analyze

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // This uses the same type test as the camera action, so Category and Gender reach
            // either destination under the same Bundle method.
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
            result.putString("region_value", this.regionValue)
            result.putBoolean("should_show_vip_banner", this.shouldShowVipBanner)
            return result
        }
    }

    companion object {
        /**
         * No arguments travel with this route, and its arguments Bundle is empty.
         */
        fun actionCelebResultToVip(): NavDirections =
            ActionOnlyNavDirections(R.id.action_celeb_result_to_vip)

        /**
         * The function returns the NavDirections interface, so the private data class stays hidden
         * from callers.
         */
        fun actionCelebResultToCelebCamera(
            category: Category,
            gender: Gender,
            regionValue: String,
            shouldShowVipBanner: Boolean
        ): NavDirections = ActionCelebResultToCelebCamera(category, gender, regionValue,
                shouldShowVipBanner)

        fun actionCelebResultToCelebImageAnalyze(
            category: Category,
            gender: Gender,
            regionValue: String,
            shouldShowVipBanner: Boolean
        ): NavDirections = ActionCelebResultToCelebImageAnalyze(category, gender, regionValue,
                shouldShowVipBanner)
    }
}
