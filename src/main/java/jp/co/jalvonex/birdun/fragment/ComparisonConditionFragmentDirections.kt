/*
 * Builds navigation directions for the two actions leaving the comparison condition screen, to the
 * camera and to image analysis. Each private data class writes its properties into a Bundle under
 * fixed keys that the destination reads back.
 */
package jp.co.jalvonex.birdun.fragment

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.jalvonex.birdun.R

/**
 * Only the companion factories build directions.
 */
class ComparisonConditionFragmentDirections private constructor() {
    private data class ActionComparisonConditionToComparisonCamera(
        val shouldShowVipBanner: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_comparison_condition_to_comparison_camera

        /**
         * Builds a new Bundle on every read.
         */
        override val arguments: Bundle get() =
            Bundle().apply { putBoolean("should_show_vip_banner", shouldShowVipBanner) }
    }

    private data class ActionComparisonConditionToImageAnalyze(
        val uri: Uri?,
        val shouldShowVipBanner: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_comparison_condition_to_image_analyze

        override val arguments: Bundle get() =
            Bundle().apply {
                // A null uri is kept under the key with a null value.
                putParcelable("uri", uri)
                putBoolean("should_show_vip_banner", shouldShowVipBanner)
            }
    }

    companion object {
        fun actionComparisonConditionToComparisonCamera(shouldShowVipBanner: Boolean): NavDirections =
            ActionComparisonConditionToComparisonCamera(shouldShowVipBanner)

        fun actionComparisonConditionToImageAnalyze(uri: Uri?, shouldShowVipBanner: Boolean): NavDirections =
            ActionComparisonConditionToImageAnalyze(uri, shouldShowVipBanner)
    }
}
