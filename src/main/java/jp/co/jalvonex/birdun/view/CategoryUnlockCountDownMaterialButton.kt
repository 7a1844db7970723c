/*
 * Non-clickable, centred button with white outline and text that shows how many more are needed
 * before the next category unlocks. bind chooses that category from Category.values(), writes the
 * countdown or the all-complete text, and returns the chosen category.
 */
package jp.co.jalvonex.birdun.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.Gender

/**
 * カテゴリの解放カウントダウンを表示するためのMaterialButton。
 */
class CategoryUnlockCountDownMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {
    /**
     * Only displays text, so it takes no clicks.
     */
    init {
        isClickable = false
        gravity = Gravity.CENTER
        setStrokeColorResource(android.R.color.white)
        setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }

    /**
     * 設定する値を受け取って自身にバインドする。
     *
     * @return unlock系category中もっともcelebrityCountと数の差が小さかったもの。すべてが解放済みの場合はnullを返す。
     */
    fun bind(celebrityCount: Int, isNewSignUpUser: Boolean, regionValue: String?): Category? {
        val categories = Category.values()

        // Keep categories whose unlock count is positive and sort them ascending. Categories
        // flagged lockForNewSignUpUser stay only when isNewSignUpUser is true. The first count
        // above celebrityCount is chosen. For example, with counts 5, 10 and 20 and celebrityCount
        // 7, the category needing 10 is picked.
        val nextCategory = categories
            // 解放に必要な数が0以下のカテゴリは除外
            .filter { it.getUnlockNeedsCount(regionValue) > 0 }

            // 解放に必要な数の昇順
            .sortedBy { it.getUnlockNeedsCount(regionValue) }
            .filter { isNewSignUpUser || !it.lockForNewSignUpUser }

            // 最初に当てはまったやつが次に解放されるカテゴリ
            .firstOrNull { it.getUnlockNeedsCount(regionValue) > celebrityCount }

        // すべて解放済みだった場合はnull
        val catText = when {
            nextCategory == null -> context.getString(R.string.category_full_complete)
            else -> {
                // The category name always uses the Gender.MALE string.
                val category = context.getString(nextCategory.getStringRes(Gender.MALE))
                // Always at least 1, because the chosen count exceeds celebrityCount. In the
                // example above, 10 - 7 gives 3.
                val needCount = nextCategory.getUnlockNeedsCount(regionValue) - celebrityCount
                // Exactly 1 uses the singular string, which takes no number argument.
                when (needCount) {
                    1 -> context.getString(R.string.unlock_category_count_down_one, category)
                    else -> context.getString(R.string.unlock_category_count_down_other, needCount, category)
                }
            }
        }
        text = catText

        return nextCategory
    }
}
