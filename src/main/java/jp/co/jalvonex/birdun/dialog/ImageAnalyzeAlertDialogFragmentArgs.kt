/*
 * Carries the title, message and single-face flag for the image analysis alert dialog, and moves
 * them in and out of a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the
 * keys "title", "message" and "is_single_face", and fromBundle and fromSavedStateHandle read the
 * same keys back, so changing a key on one side alone breaks the round trip. Both readers throw
 * IllegalArgumentException when a key is missing or a string is null, so an instance is built only
 * when all three values are present.
 */
package jp.co.jalvonex.birdun.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImageAnalyzeAlertDialogFragmentArgs(
    val title: String,
    val message: String,
    val isSingleFace: Boolean
) : NavArgs {

    @Suppress("unused")
    fun toBundle() = Bundle().apply {
        putString("title", title)
        putString("message", message)
        // The flag is stored under a snake_case key that differs from the property name, and both
        // readers below look up this same key.
        putBoolean("is_single_face", isSingleFace)
    }

    @Suppress("unused")
    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("title", title)
        set("message", message)
        set("is_single_face", isSingleFace)
    }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle) = bundle.run {
            // The bundle's class loader is set to this class's loader before any value is read, so
            // unparceling resolves the app's classes.
            classLoader = ImageAnalyzeAlertDialogFragmentArgs::class.java.classLoader
            val title = if (containsKey("title")) {
                getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val message = if (containsKey("message")) {
                getString("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            // The presence check matters because getBoolean returns false for an absent key. With
            // the check, a missing flag throws instead of silently reading as false.
            val isSingleFace = if (containsKey("is_single_face")) {
                getBoolean("is_single_face")
            } else {
                throw IllegalArgumentException("Required argument \"is_single_face\" is missing and does not have an android:defaultValue")
            }
            ImageAnalyzeAlertDialogFragmentArgs(title, message, isSingleFace)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = savedStateHandle.run {
            val title = if (contains("title")) {
                get<String>("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val message = if (contains("message")) {
                get<String>("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val isSingleFace = if (contains("is_single_face")) {
                // Unlike the Bundle path, a SavedStateHandle can hold an explicit null under a
                // key, so the Boolean is null-checked here as well.
                get<Boolean>("is_single_face") ?: throw IllegalArgumentException("Argument \"is_single_face\" of type boolean does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"is_single_face\" is missing and does not have an android:defaultValue")
            }
            ImageAnalyzeAlertDialogFragmentArgs(title, message, isSingleFace)
        }
    }
}
