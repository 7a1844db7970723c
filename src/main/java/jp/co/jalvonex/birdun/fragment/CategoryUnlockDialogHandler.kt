/*
 * Shows an alert dialog explaining how far a count falls short of a category's unlock requirement,
 * offering a VIP-plan check or cancel.
 */
package jp.co.jalvonex.birdun.fragment

import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment

class CategoryUnlockDialogHandler(
    private val regionValue: String?,
    private val fragment: CelebConditionFragment
) : (Category, Int) -> Unit {
    override operator fun invoke(category: Category, currentCount: Int) {
        val needCount = category.getUnlockNeedsCount(regionValue)
        // Not clamped: with needCount 5 and currentCount 3 the text shows 2, and a count at or
        // above the need gives zero or a negative number.
        val remainingCount = needCount - currentCount

        // Singular and plural wording use separate string resources, and only exactly 1 picks the
        // singular one.
        val remainingText = if (remainingCount == 1) {
            fragment.getString(R.string.remaining_one)
        } else {
            fragment.getString(R.string.remaining_other, remainingCount)
        }
        val needCountText = if (needCount == 1) {
            fragment.getString(R.string.how_to_release_category_one)
        } else {
            fragment.getString(R.string.how_to_release_category_other, needCount)
        }

        // The DialogType ordinal is passed as the dialog's type identifier, and the dialog is
        // shown in the fragment's child manager.
        AlertDialogFragment.newInstance(
            CelebConditionFragment.DialogType.INDUCTION_TO_VIP_PLAN_FROM_CATEGORY_LOCK.ordinal,
            remainingText,
            needCountText,
            fragment.getString(R.string.check_vip_plan),
            true,
            fragment.getString(android.R.string.cancel)
        ).show(fragment.childFragmentManager, "CategorySelectFragment")
    }
}
