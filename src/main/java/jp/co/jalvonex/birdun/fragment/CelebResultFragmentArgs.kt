/*
 * Carries the five required inputs of a result screen (an image source, a category, a gender, a
 * region string and an array of Person) between navigation destinations. It converts them into a
 * Bundle or a SavedStateHandle and back. Each direction uses the same keys: "image_source",
 * "category", "gender", "region_value" and "persons", so fromBundle reads what toBundle writes and
 * fromSavedStateHandle reads what toSavedStateHandle writes. ImageSource, Category and Gender are
 * stored as Parcelable or Serializable, chosen by a runtime type check. Every reader throws
 * IllegalArgumentException when a key is absent or holds null, because no argument has a default.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.Gender
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.data.Person

/**
 * Because persons is an Array, the data-class equals and hashCode compare that field by array
 * reference, not by element contents, so two instances holding equal Person lists in different
 * arrays are not equal.
 */
data class CelebResultFragmentArgs(
  val imageSource: ImageSource,
  val category: Category,
  val gender: Gender,
  val regionValue: String,
  val persons: Array<Person>
) : NavArgs {
  /**
   * The casts below name types the compiler may consider unrelated, so the warning is silenced;
   * the isAssignableFrom checks make sure only the cast that can succeed runs.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both is stored as Parcelable. A Kotlin
    // enum is Serializable through java.lang.Enum, so an enum that is not Parcelable takes the
    // second branch.
    if (Parcelable::class.java.isAssignableFrom(ImageSource::class.java)) {
      result.putParcelable("image_source", this.imageSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ImageSource::class.java)) {
      result.putSerializable("image_source", this.imageSource as Serializable)
    } else {
      // Reached only if the class is neither Parcelable nor Serializable; nothing is returned and
      // the half-filled Bundle is dropped.
      throw UnsupportedOperationException(ImageSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
    // Passing Array<Person> here compiles only because Person is Parcelable.
    result.putParcelableArray("persons", this.persons)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ImageSource::class.java)) {
      result.set("image_source", this.imageSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ImageSource::class.java)) {
      result.set("image_source", this.imageSource as Serializable)
    } else {
      throw UnsupportedOperationException(ImageSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
    // The array is stored as is; fromSavedStateHandle reads it back as Array<Parcelable> and casts
    // each element to Person.
    result.set("persons", this.persons)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CelebResultFragmentArgs {
      // Sets the class loader before any read, so that unparcelling can find app classes such as
      // Person and the enum types, which the default loader may not resolve.
      bundle.setClassLoader(CelebResultFragmentArgs::class.java.classLoader)
      val __image_source : ImageSource?
      if (bundle.containsKey("image_source")) {
        if (Parcelable::class.java.isAssignableFrom(ImageSource::class.java) ||
            Serializable::class.java.isAssignableFrom(ImageSource::class.java)) {
          // bundle.get returns whatever object sits under the key regardless of how it was stored,
          // and the cast throws ClassCastException if it is some other type.
          __image_source = bundle.get("image_source") as ImageSource?
        } else {
          throw UnsupportedOperationException(ImageSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Separate from the missing-key branch: the key exists but was put with a null value.
        if (__image_source == null) {
          throw IllegalArgumentException("Argument \"image_source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image_source\" is missing and does not have an android:defaultValue")
      }
      val __category : Category?
      if (bundle.containsKey("category")) {
        if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
            Serializable::class.java.isAssignableFrom(Category::class.java)) {
          __category = bundle.get("category") as Category?
        } else {
          throw UnsupportedOperationException(Category::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
      val __region_value : String?
      if (bundle.containsKey("region_value")) {
        // getString also yields null when the key maps to a non-String value, which then fails the
        // null check below.
        __region_value = bundle.getString("region_value")
        if (__region_value == null) {
          throw IllegalArgumentException("Argument \"region_value\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"region_value\" is missing and does not have an android:defaultValue")
      }
      val __persons : Array<Person>?
      if (bundle.containsKey("persons")) {
        val _JavaArray = bundle.getParcelableArray("persons")
        // Copies into a new Array<Person>, casting each element; a non-Person element throws
        // ClassCastException. For example, a stored array of three Person objects becomes a
        // three-element Array<Person>, and an empty array passes through as empty. Only a null
        // array reaches the throw below.
        __persons = _JavaArray?.map { it as Person }?.toTypedArray()
        if (__persons == null) {
          throw IllegalArgumentException("Argument \"persons\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"persons\" is missing and does not have an android:defaultValue")
      }
      // Arguments are in constructor declaration order; every value is non-null here because each
      // null case threw above.
      return CelebResultFragmentArgs(__image_source, __category, __gender, __region_value, __persons)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CelebResultFragmentArgs {
      val __image_source : ImageSource?
      if (savedStateHandle.contains("image_source")) {
        if (Parcelable::class.java.isAssignableFrom(ImageSource::class.java) ||
            Serializable::class.java.isAssignableFrom(ImageSource::class.java)) {
          // An object of another type under this key is not caught by get itself; it throws
          // ClassCastException only when the value is used as ImageSource.
          __image_source = savedStateHandle.get<ImageSource?>("image_source")
        } else {
          throw UnsupportedOperationException(ImageSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__image_source == null) {
          throw IllegalArgumentException("Argument \"image_source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image_source\" is missing and does not have an android:defaultValue")
      }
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
      val __region_value : String?
      if (savedStateHandle.contains("region_value")) {
        // A non-String value here is not turned into null as getString would do; it fails later
        // when used as a String.
        __region_value = savedStateHandle.get<String?>("region_value")
        if (__region_value == null) {
          throw IllegalArgumentException("Argument \"region_value\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"region_value\" is missing and does not have an android:defaultValue")
      }
      val __persons : Array<Person>?
      if (savedStateHandle.contains("persons")) {
        // Reading as Array<Parcelable> accepts both a Person[] put by toSavedStateHandle and a
        // plain Parcelable[], since JVM arrays are covariant; the element casts on the next line
        // then enforce the Person type.
        val _JavaArray = savedStateHandle.get<Array<Parcelable>?>("persons")
        __persons = _JavaArray?.map { it as Person }?.toTypedArray()
        if (__persons == null) {
          throw IllegalArgumentException("Argument \"persons\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"persons\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, the values were checked for non-null above, so this always builds a
      // complete instance or is never reached.
      return CelebResultFragmentArgs(__image_source, __category, __gender, __region_value, __persons)
    }
  }
}
