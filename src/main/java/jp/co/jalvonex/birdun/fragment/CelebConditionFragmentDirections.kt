/*
 * Builds the navigation directions that lead out of the celebrity-condition screen. Callers get
 * every direction from the companion functions, because the outer class has a private constructor
 * and both argument-carrying classes are private. Three directions carry only an action id. The
 * camera and image-analyze directions hold category, gender, region value and banner flag, and
 * their arguments getter packs these into a Bundle under fixed string keys. The receiving
 * destination must read those same keys.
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

class CelebConditionFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal category, gender, region value and flag compare
   * equal.
   */
  private data class ActionCelebConditionToCelebCamera(
    val category: Category,
    val gender: Gender,
    val regionValue: String,
    val shouldShowVipBanner: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_celeb_condition_to_celeb_camera

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so changing the returned Bundle does
        // not change later reads.
        val result = Bundle()
        // The type check runs at runtime, and Parcelable is tried first, so a type implementing
        // both goes through putParcelable. If Category implements neither, every read of arguments
        // throws rather than construction failing.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(Category::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Gender goes through the same Parcelable-then-Serializable check as category, and fails
        // the same way.
        if (Parcelable::class.java.isAssignableFrom(Gender::class.java)) {
          result.putParcelable("gender", this.gender as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Gender::class.java)) {
          result.putSerializable("gender", this.gender as Serializable)
        } else {
          throw UnsupportedOperationException(Gender::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These snake_case keys differ from the property names; the destination must use exactly
        // these strings.
        result.putString("region_value", this.regionValue)
        result.putBoolean("should_show_vip_banner", this.shouldShowVipBanner)
        return result
      }
  }

  private data class ActionCelebConditionToCelebImageAnalyze(
    val category: Category,
    val gender: Gender,
    val regionValue: String,
    val shouldShowVipBanner: Boolean
  ) : NavDirections {
    /**
     * It carries the same four values and builds the same Bundle as the camera direction, and
     * differs only in this action id.
     */
    override val actionId: Int = R.id.action_celeb_condition_to_celeb_image_analyze

    override val arguments: Bundle
      get() {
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
        result.putString("region_value", this.regionValue)
        result.putBoolean("should_show_vip_banner", this.shouldShowVipBanner)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections supplies an empty arguments Bundle, so this destination receives no
     * values.
     */
    fun actionCelebConditionToCelebList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_celeb_condition_to_celeb_list)

    fun actionCelebConditionToVip(): NavDirections =
        ActionOnlyNavDirections(R.id.action_celeb_condition_to_vip)

    fun actionCelebConditionToSelectRegion(): NavDirections =
        ActionOnlyNavDirections(R.id.action_celeb_condition_to_select_region)

    /**
     * The declared return type is NavDirections, which keeps the private data class hidden from
     * callers.
     */
    fun actionCelebConditionToCelebCamera(
      category: Category,
      gender: Gender,
      regionValue: String,
      shouldShowVipBanner: Boolean
    ): NavDirections = ActionCelebConditionToCelebCamera(category, gender, regionValue,
        shouldShowVipBanner)

    fun actionCelebConditionToCelebImageAnalyze(
      category: Category,
      gender: Gender,
      regionValue: String,
      shouldShowVipBanner: Boolean
    ): NavDirections = ActionCelebConditionToCelebImageAnalyze(category, gender, regionValue,
        shouldShowVipBanner)
  }
}
