/*
 * Supplies the two navigation actions that leave the comparison-analyzing dialog: one to the VIP
 * destination with no arguments, and one to the comparison result that carries an ImageSource and
 * a Comparison. Callers use only the companion factories, because the outer class cannot be
 * instantiated and the argument-carrying action type is private; both factories return plain
 * NavDirections.
 */
package jp.co.jalvonex.birdun.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.model.Comparison

class ComparisonAnalyzingDialogFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal imageSource and comparison compare equal; outside
     * this class it is seen only as NavDirections.
     */
    private data class ActionComparisonAnalyzingDialogToComparisonResult(
        val imageSource: ImageSource,
        val comparison: Comparison
    ) : NavDirections {
        override val actionId: Int = R.id.action_comparison_analyzing_dialog_to_comparison_result

        /**
         * Builds a new Bundle on each read under the keys image_source and comparison, which the
         * receiving screen must read back. The Parcelable branch wins when a type implements both
         * interfaces, and a type that implements neither makes every read throw.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ImageSource::class.java)) {
                result.putParcelable("image_source", this.imageSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ImageSource::class.java)) {
                result.putSerializable("image_source", this.imageSource as Serializable)
            } else {
                throw UnsupportedOperationException(ImageSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Comparison::class.java)) {
                result.putParcelable("comparison", this.comparison as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Comparison::class.java)) {
                result.putSerializable("comparison", this.comparison as Serializable)
            } else {
                throw UnsupportedOperationException(Comparison::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries an empty argument Bundle, so the VIP destination
         * receives only the action id.
         */
        fun actionComparisonAnalyzingDialogToVip(): NavDirections =
            ActionOnlyNavDirections(R.id.action_comparison_analyzing_dialog_to_vip)

        fun actionComparisonAnalyzingDialogToComparisonResult(imageSource: ImageSource,
                comparison: Comparison): NavDirections =
            ActionComparisonAnalyzingDialogToComparisonResult(imageSource, comparison)
    }
}
