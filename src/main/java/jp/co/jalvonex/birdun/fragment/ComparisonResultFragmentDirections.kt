package jp.co.jalvonex.birdun.fragment

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.jalvonex.birdun.R

/**
 * Only the companion factories build directions.
 */
class ComparisonResultFragmentDirections private constructor() {
    private data class ActionComparisonResultToComparisonCamera(
        val shouldShowVipBanner: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_comparison_result_to_comparison_camera

        override val arguments: Bundle get() =
            Bundle().apply { putBoolean("should_show_vip_banner", shouldShowVipBanner) }
    }

    private data class ActionComparisonResultToComparisonImageAnalyze(
        val uri: Uri?,
        val shouldShowVipBanner: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_comparison_result_to_comparison_image_analyze

        override val arguments: Bundle get() =
            Bundle().apply {
                putParcelable("uri", uri)
                putBoolean("should_show_vip_banner", shouldShowVipBanner)
            }
    }

    companion object {
        fun actionComparisonResultToComparisonCamera(shouldShowVipBanner: Boolean): NavDirections =
            ActionComparisonResultToComparisonCamera(shouldShowVipBanner)

        fun actionComparisonResultToComparisonImageAnalyze(uri: Uri?, shouldShowVipBanner: Boolean): NavDirections =
            ActionComparisonResultToComparisonImageAnalyze(uri, shouldShowVipBanner)
    }
}
