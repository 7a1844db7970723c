package jp.co.jalvonex.birdun.data

import androidx.annotation.StringRes

import jp.co.jalvonex.birdun.R

/**
 * サブスクの種類
 * @param productId プロダクトID
 * @param month 月
 * @param stringRes テキスト
 */
enum class VipPlan(
    val productId: String,
    val month: Int,
    @StringRes val stringRes: Int,
) {
    SPECIAL_MEMBERSHIP_1MONTH("special_membership_1month", 1, R.string.month_1),
    SPECIAL_MEMBERSHIP_6MONTH("special_membership_6month", 6, R.string.month_6),
    SPECIAL_MEMBERSHIP_12MONTH("special_membership_12month", 12, R.string.month_12);

    companion object {
        /**
         * サブスクの種類を変換
         * @param productId プロダクトID
         * @return サブスクの種類
         */
        fun convert(productId: String?): VipPlan {
            // A null or unrecognized productId falls back to the 1-month plan, so callers always
            // receive a plan.
            return values().firstOrNull { it.productId == productId } ?: SPECIAL_MEMBERSHIP_1MONTH
        }
    }
}
