/*
 * Builds the navigation actions that lead away from the celebrity camera screen. The constructor
 * is private, so the companion functions are the only entry points. One action carries no
 * arguments. The other wraps four values in a private NavDirections whose argument Bundle is
 * assembled from them each time it is read.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.jalvonex.birdun.R
import org.threeten.bp.ZonedDateTime

/**
 * 芸能人カメラFragment
 */
class CelebCameraFragmentDirections private constructor() {
    /**
     * The argument-free action uses ActionOnlyNavDirections, which supplies an empty argument
     * Bundle. The dialog action keeps its values in a data class until arguments is read.
     */
    companion object {
        /**
         * 芸能人カメラ -> カメラ許可(二度と許可しない)ダイアログ
         */
        fun actionCelebCameraToCameraNeverAsk(): NavDirections =
            ActionOnlyNavDirections(R.id.action_celeb_camera_to_camera_never_ask)

        /**
         * 芸能人カメラ -> 芸能人判定Dialog
         */
        fun actionCelebCameraToCelebAnalyzingDialog(
            dialogCreatedZonedDateTime: ZonedDateTime,
            shouldShowVipBanner: Boolean,
            delayMilliseconds: Long,
            fetchedResult: Boolean
        ): NavDirections = ActionCelebCameraToCelebAnalyzingDialog(
            dialogCreatedZonedDateTime,
            shouldShowVipBanner,
            delayMilliseconds,
            fetchedResult
        )
    }

    /**
     * Private, so instances come only from actionCelebCameraToCelebAnalyzingDialog. As a data
     * class, two instances are equal when all four values match.
     */
    private data class ActionCelebCameraToCelebAnalyzingDialog(
        /** Dialogが作成された日時 */
        val dialogCreatedZonedDateTime: ZonedDateTime,
        /** Vipバナーを表示するかどうか */
        val shouldShowVipBanner: Boolean,
        /** 遅延時間 */
        val delayMilliseconds: Long,
        /** 結果を取得済みかどうか */
        val fetchedResult: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_celeb_camera_to_celeb_analyzing_dialog

        /**
         * Recomputed on every read, so each access returns a new Bundle built from the current
         * property values. The date-time goes in as Parcelable or Serializable, depending on which
         * interface the ZonedDateTime class implements at runtime. If it implements neither, the
         * getter throws UnsupportedOperationException.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
                    result.putParcelable(
                        "dialog_created_zoned_date_time",
                        this.dialogCreatedZonedDateTime as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
                    result.putSerializable(
                        "dialog_created_zoned_date_time",
                        this.dialogCreatedZonedDateTime as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        ZonedDateTime::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Primitives use typed setters, and delayMilliseconds is stored as a long, so a
                // reader has to use the same key and the long type.
                result.putBoolean("should_show_vip_banner", this.shouldShowVipBanner)
                result.putLong("delay_milliseconds", this.delayMilliseconds)
                result.putBoolean("fetched_result", this.fetchedResult)
                return result
            }
    }
}
