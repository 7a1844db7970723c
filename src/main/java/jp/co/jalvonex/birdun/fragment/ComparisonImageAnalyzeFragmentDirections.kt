/*
 * Builds the navigation requests that lead away from the comparison image analysis screen. There
 * are three: one to the comparison camera, one to an alert dialog and one to an analyzing dialog.
 * Callers use the companion factory functions, which return each private data class typed only as
 * NavDirections. Navigation then reads actionId to pick the destination and arguments to fill it.
 * The Bundle is built anew on every read of arguments, from the values held in the data class.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.jalvonex.birdun.R
import org.threeten.bp.ZonedDateTime

/**
 * With a private constructor, the companion object is the only way in, and no instance of the
 * outer class is ever made.
 */
class ComparisonImageAnalyzeFragmentDirections private constructor() {
    private data class ActionComparisonImageAnalyzeToComparisonCamera(
        val shouldShowVipBanner: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_comparison_image_analyze_to_comparison_camera

        /**
         * The Bundle keys are the contract with the receiving side, so a key renamed here must be
         * renamed where it is read too.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putBoolean("should_show_vip_banner", shouldShowVipBanner)
            }
    }

    /**
     * Both strings are written as given, and isSingleFace travels beside them as a plain Boolean.
     */
    private data class ActionComparisonImageAnalyzeToImageAnalyzeAlertDialog(
        val title: String,
        val message: String,
        val isSingleFace: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_comparison_image_analyze_to_image_analyze_alert_dialog

        override val arguments: Bundle get() =
            Bundle().apply {
                putString("title", title)
                putString("message", message)
                putBoolean("is_single_face", isSingleFace)
            }
    }

    private data class ActionComparisonImageAnalyzeToComparisonAnalyzingDialog(
        val dialogCreatedZonedDateTime: ZonedDateTime,
        val shouldShowVipBanner: Boolean,
        val delayMilliseconds: Long,
        val fetchedResult: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_comparison_image_analyze_to_comparison_analyzing_dialog

        override val arguments: Bundle get() =
            Bundle().apply {
                // ZonedDateTime has no Bundle method of its own, so its class is checked at
                // runtime. Parcelable is tried first, then Serializable. A class that is neither
                // makes reading arguments throw, not the factory call.
                if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
                    putParcelable(
                        "dialog_created_zoned_date_time",
                        dialogCreatedZonedDateTime as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
                    putSerializable(
                        "dialog_created_zoned_date_time",
                        dialogCreatedZonedDateTime as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        ZonedDateTime::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // The remaining three values are primitives and go in under their own keys with no
                // type check.
                putBoolean("should_show_vip_banner", shouldShowVipBanner)
                putLong("delay_milliseconds", delayMilliseconds)
                putBoolean("fetched_result", fetchedResult)
            }
    }

    companion object {
        /**
         * Each factory only wraps its parameters; nothing is checked until arguments is read.
         */
        fun actionComparisonImageAnalyzeToComparisonCamera(shouldShowVipBanner: Boolean): NavDirections = ActionComparisonImageAnalyzeToComparisonCamera(shouldShowVipBanner)

        fun actionComparisonImageAnalyzeToImageAnalyzeAlertDialog(
            title: String,
            message: String,
            isSingleFace: Boolean,
        ): NavDirections = ActionComparisonImageAnalyzeToImageAnalyzeAlertDialog(title, message, isSingleFace)

        fun actionComparisonImageAnalyzeToComparisonAnalyzingDialog(
            dialogCreatedZonedDateTime: ZonedDateTime,
            shouldShowVipBanner: Boolean,
            delayMilliseconds: Long,
            fetchedResult: Boolean,
        ): NavDirections =
            ActionComparisonImageAnalyzeToComparisonAnalyzingDialog(
                dialogCreatedZonedDateTime,
                shouldShowVipBanner,
                delayMilliseconds,
                fetchedResult,
            )
    }
}
