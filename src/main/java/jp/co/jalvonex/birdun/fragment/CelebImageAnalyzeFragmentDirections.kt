/*
 * Builds the two navigation actions that lead away from the celeb image analyze screen, each as a
 * NavDirections carrying an action id and an argument Bundle. The outer class cannot be
 * instantiated. Callers use the companion factories, which return the private data classes typed
 * only as NavDirections.
 */
package jp.co.jalvonex.birdun.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.jalvonex.birdun.R
import org.threeten.bp.ZonedDateTime

class CelebImageAnalyzeFragmentDirections private constructor() {
    /**
     * Alert dialog action whose Bundle carries title, message and is_single_face. The receiving
     * destination must read those same keys.
     */
    private data class ActionCelebImageAnalyzeToImageAnalyzeAlertDialog(
        public val title: String,
        public val message: String,
        public val isSingleFace: Boolean,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_celeb_image_analyze_to_image_analyze_alert_dialog

        public override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                // A new Bundle is built on each read of arguments, so changes made to a returned
                // Bundle do not show up in later reads.
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putBoolean("is_single_face", this.isSingleFace)
                return result
            }
    }

    /**
     * Action to the analyzing dialog. Being a data class, two instances with equal fields compare
     * equal.
     */
    private data class ActionCelebImageAnalyzeToCelebAnalyzingDialog(
        public val dialogCreatedZonedDateTime: ZonedDateTime,
        public val shouldShowVipBanner: Boolean,
        public val delayMilliseconds: Long,
        public val fetchedResult: Boolean,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_celeb_image_analyze_to_celeb_analyzing_dialog

        @Suppress("CyclomaticComplexMethod")
        public override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                // ZonedDateTime is written as Parcelable if it implements that interface,
                // otherwise as Serializable. If it is neither, the getter throws
                // UnsupportedOperationException whenever arguments is read.
                if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
                    result.putParcelable("dialog_created_zoned_date_time",
                        this.dialogCreatedZonedDateTime as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
                    result.putSerializable("dialog_created_zoned_date_time",
                        this.dialogCreatedZonedDateTime as Serializable)
                } else {
                    throw UnsupportedOperationException(ZonedDateTime::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("should_show_vip_banner", this.shouldShowVipBanner)
                // delay_milliseconds is stored as a Long with no range check, so any value,
                // including a negative one, passes through unchanged.
                result.putLong("delay_milliseconds", this.delayMilliseconds)
                result.putBoolean("fetched_result", this.fetchedResult)
                return result
            }
    }

    public companion object {
        public fun actionCelebImageAnalyzeToImageAnalyzeAlertDialog(
            title: String,
            message: String,
            isSingleFace: Boolean,
        ): NavDirections = ActionCelebImageAnalyzeToImageAnalyzeAlertDialog(title, message,
            isSingleFace)

        /**
         * Returns the analyzing-dialog action. Its fields are placed in a Bundle only when its
         * arguments property is read.
         */
        public fun actionCelebImageAnalyzeToCelebAnalyzingDialog(
            dialogCreatedZonedDateTime: ZonedDateTime,
            shouldShowVipBanner: Boolean,
            delayMilliseconds: Long,
            fetchedResult: Boolean,
        ): NavDirections = ActionCelebImageAnalyzeToCelebAnalyzingDialog(dialogCreatedZonedDateTime,
            shouldShowVipBanner, delayMilliseconds, fetchedResult)
    }
}
