/*
 * Carries the two required arguments of the comparison result screen, an ImageSource and a
 * Comparison, and converts them to and from a Bundle and a SavedStateHandle. toBundle and
 * toSavedStateHandle write both values under "image_source" and "comparison", and fromBundle and
 * fromSavedStateHandle read them back under the same keys, so both sides must change together.
 * Each value is stored as Parcelable when its class implements that, else as Serializable; a class
 * that is neither throws UnsupportedOperationException. Reading throws IllegalArgumentException
 * when a key is absent or holds null, so a built instance always has both values.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.model.Comparison

/**
 * Being a data class, two instances whose imageSource and comparison are equal by their own equals
 * compare equal.
 */
data class ComparisonResultFragmentArgs(
    val imageSource: ImageSource,
    val comparison: Comparison,
) : NavArgs {
    /**
     * Parcelable is checked before Serializable, so a class implementing both is written with
     * putParcelable.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(ImageSource::class.java)) {
                putParcelable("image_source", imageSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ImageSource::class.java)) {
                putSerializable("image_source", imageSource as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ImageSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // Comparison gets its own check after image_source is already in the Bundle. If only
            // Comparison fails, the exception leaves that partly filled Bundle unused.
            if (Parcelable::class.java.isAssignableFrom(Comparison::class.java)) {
                putParcelable("comparison", comparison as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Comparison::class.java)) {
                putSerializable("comparison", comparison as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Comparison::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable order as toBundle, so the
     * result can be read back by fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            if (Parcelable::class.java.isAssignableFrom(ImageSource::class.java)) {
                this["image_source"] = imageSource as Parcelable
            } else if (Serializable::class.java.isAssignableFrom(ImageSource::class.java)) {
                this["image_source"] = imageSource as Serializable
            } else {
                throw UnsupportedOperationException(
                    ImageSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            if (Parcelable::class.java.isAssignableFrom(Comparison::class.java)) {
                this["comparison"] = comparison as Parcelable
            } else if (Serializable::class.java.isAssignableFrom(Comparison::class.java)) {
                this["comparison"] = comparison as Serializable
            } else {
                throw UnsupportedOperationException(
                    Comparison::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComparisonResultFragmentArgs {
            // The class loader is set before any read so that Parcelable values of the app's own
            // classes can be rebuilt from the Bundle.
            bundle.classLoader = ComparisonResultFragmentArgs::class.java.classLoader
            val __imageSource: ImageSource?
            if (bundle.containsKey("image_source")) {
                // Either interface is enough to allow the read. The cast then checks that the
                // stored object is really an ImageSource, and a value of another type fails with
                // ClassCastException, not IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(ImageSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ImageSource::class.java)
                ) {
                    __imageSource =
                        bundle.get("image_source") as ImageSource?
                } else {
                    throw UnsupportedOperationException(
                        ImageSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A key that is present but holds null is told apart from a missing key, so the
                // two messages show which case happened.
                if (__imageSource == null) {
                    throw IllegalArgumentException("Argument \"image_source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_source\" is missing and does not have an android:defaultValue")
            }
            // Comparison goes through the same steps, but only after image_source has passed. When
            // both are bad, only the image_source error is seen.
            val __comparison: Comparison?
            if (bundle.containsKey("comparison")) {
                if (Parcelable::class.java.isAssignableFrom(Comparison::class.java) ||
                    Serializable::class.java.isAssignableFrom(Comparison::class.java)
                ) {
                    __comparison =
                        bundle.get("comparison") as Comparison?
                } else {
                    throw UnsupportedOperationException(
                        Comparison::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__comparison == null) {
                    throw IllegalArgumentException("Argument \"comparison\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comparison\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, since every null or missing path above throws.
            return ComparisonResultFragmentArgs(__imageSource, __comparison)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ComparisonResultFragmentArgs {
            val __imageSource: ImageSource?
            if (savedStateHandle.contains("image_source")) {
                if (Parcelable::class.java.isAssignableFrom(ImageSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ImageSource::class.java)
                ) {
                    // The value is taken typed as the declared local, with no explicit cast as in
                    // fromBundle.
                    __imageSource = savedStateHandle["image_source"]
                } else {
                    throw UnsupportedOperationException(
                        ImageSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__imageSource == null) {
                    throw IllegalArgumentException("Argument \"image_source\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_source\" is missing and does not have an android:defaultValue")
            }
            val __comparison: Comparison?
            if (savedStateHandle.contains("comparison")) {
                if (Parcelable::class.java.isAssignableFrom(Comparison::class.java) ||
                    Serializable::class.java.isAssignableFrom(Comparison::class.java)
                ) {
                    __comparison = savedStateHandle["comparison"]
                } else {
                    throw UnsupportedOperationException(
                        Comparison::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // The null check runs only when the key exists, so a stored null and a missing key
                // give different messages, as in fromBundle.
                if (__comparison == null) {
                    throw IllegalArgumentException("Argument \"comparison\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comparison\" is missing and does not have an android:defaultValue")
            }
            // The result is built only after both values have passed their presence and null
            // checks, image_source first.
            return ComparisonResultFragmentArgs(__imageSource, __comparison)
        }
    }
}
