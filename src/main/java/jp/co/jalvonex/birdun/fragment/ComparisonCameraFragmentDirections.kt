/*
 * Builds the navigation directions for the three actions that leave the comparison camera screen.
 * Each private data class pairs an action id with its arguments. Its arguments getter writes them
 * into a Bundle under fixed keys, which the destination must read by the same names. The private
 * constructor leaves the companion factories as the only way to get these objects.
 */
package jp.co.jalvonex.birdun.fragment

import android.net.Uri
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.jalvonex.birdun.R
import org.threeten.bp.ZonedDateTime

/**
 * Only the companion factories build directions.
 */
class ComparisonCameraFragmentDirections private constructor() {
    /**
     * As a data class, two directions with equal arguments compare equal.
     */
    private data class ActionComparisonCameraToComparisonAnalyzingDialog(
        val dialogCreatedZonedDateTime: ZonedDateTime,
        val shouldShowVipBanner: Boolean,
        val delayMilliseconds: Long,
        val fetchedResult: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_comparison_camera_to_comparison_analyzing_dialog

        /**
         * A getter, so every read builds a new Bundle from the current properties.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                // ThreeTenBP's ZonedDateTime is Serializable, not Parcelable.
                putSerializable("dialog_created_zoned_date_time", dialogCreatedZonedDateTime)
                putBoolean("should_show_vip_banner", shouldShowVipBanner)
                putLong("delay_milliseconds", delayMilliseconds)
                putBoolean("fetched_result", fetchedResult)
            }
    }

    private data class ActionComparisonCameraToComparisonImageAnalyze(
        val uri: Uri?,
        val shouldShowVipBanner: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_comparison_camera_to_comparison_image_analyze

        override val arguments: Bundle get() =
            Bundle().apply {
                // A null uri is still stored under the key, with a null value.
                putParcelable("uri", uri)
                putBoolean("should_show_vip_banner", shouldShowVipBanner)
            }
    }

    companion object {
        /**
         * This action carries no arguments, so its Bundle is empty.
         */
        fun actionComparisonCameraToCameraNeverAsk(): NavDirections =
            ActionOnlyNavDirections(R.id.action_comparison_camera_to_camera_never_ask)

        fun actionComparisonCameraToComparisonAnalyzingDialog(
            dialogCreatedZonedDateTime: ZonedDateTime,
            shouldShowVipBanner: Boolean,
            delayMilliseconds: Long,
            fetchedResult: Boolean,
        ): NavDirections = ActionComparisonCameraToComparisonAnalyzingDialog(
            dialogCreatedZonedDateTime,
            shouldShowVipBanner,
            delayMilliseconds,
            fetchedResult,
        )

        fun actionComparisonCameraToComparisonImageAnalyze(uri: Uri?, shouldShowVipBanner: Boolean): NavDirections =
            ActionComparisonCameraToComparisonImageAnalyze(uri, shouldShowVipBanner)
    }
}
