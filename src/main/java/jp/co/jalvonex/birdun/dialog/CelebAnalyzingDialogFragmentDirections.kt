/*
 * Defines the navigation actions available from the celeb analyzing dialog. One goes to a VIP
 * destination with no arguments. The other goes to a celeb result destination and carries an image
 * source, category, gender, region string and an array of persons. Callers get NavDirections only
 * from the companion factories, and a navigation controller reads them through actionId and
 * arguments.
 */
package jp.co.jalvonex.birdun.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.Gender
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.data.Person

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class CelebAnalyzingDialogFragmentDirections private constructor() {
    private data class ActionCelebAnalyzingDialogToCelebResult(
        val imageSource: ImageSource,
        val category: Category,
        val gender: Gender,
        val regionValue: String,
        val persons: Array<Person>
    ) : NavDirections {
        override val actionId: Int = R.id.action_celeb_analyzing_dialog_to_celeb_result

        /**
         * Built anew on each read. The three object arguments go through the same class-level
         * Parcelable-then-Serializable test, which throws UnsupportedOperationException if a type
         * implements neither.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ImageSource::class.java)) {
                    result.putParcelable("image_source", this.imageSource as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ImageSource::class.java)) {
                    result.putSerializable("image_source", this.imageSource as Serializable)
                } else {
                    throw UnsupportedOperationException(ImageSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
                    result.putParcelable("category", this.category as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    result.putSerializable("category", this.category as Serializable)
                } else {
                    throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Gender::class.java)) {
                    result.putParcelable("gender", this.gender as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Gender::class.java)) {
                    result.putSerializable("gender", this.gender as Serializable)
                } else {
                    throw UnsupportedOperationException(Gender::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("region_value", this.regionValue)
                // The array is passed straight to putParcelableArray, which compiles only because
                // Person is a Parcelable subtype. No copy is made here.
                result.putParcelableArray("persons", this.persons)
                return result
            }
    }

    companion object {
        /**
         * Uses ActionOnlyNavDirections, so navigation to the VIP destination carries an empty
         * argument set.
         */
        fun actionCelebAnalyzingDialogToVip(): NavDirections = ActionOnlyNavDirections(R.id.action_celeb_analyzing_dialog_to_vip)

        /**
         * Wraps the five values without validation. Any conversion failure appears only when
         * arguments is read.
         */
        fun actionCelebAnalyzingDialogToCelebResult(
            imageSource: ImageSource,
            category: Category,
            gender: Gender,
            regionValue: String,
            persons: Array<Person>
        ): NavDirections = ActionCelebAnalyzingDialogToCelebResult(imageSource, category, gender, regionValue, persons)
    }
}
