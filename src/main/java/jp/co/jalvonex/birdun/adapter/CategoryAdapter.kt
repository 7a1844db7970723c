/*
 * Grid of categories where one is marked as selected and each is either unlocked or locked. Images
 * and labels depend on the chosen gender and region, and the lock state depends on saved-celebrity
 * counts, the special-authority flag and new-user status. changeGender, select and
 * bindSpecialAuthority each change state that bind reads, then redraw every row. Taps go to
 * onClicked for unlocked categories and to onLockedCategoryClicked, with the current count, for
 * locked ones.
 */
package jp.co.jalvonex.birdun.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.Gender
import jp.co.jalvonex.birdun.databinding.CellCategoryBinding

class CategoryAdapter(
    context: Context,
    category: Category,
    private val celebCount: Int,
    specialAuthority: Boolean,
    private val regionValue: String?,
    private val newSignUpUser: Boolean,
    private val onClicked: (Category) -> Unit,
    private val onLockedCategoryClicked: (Category, Int) -> Unit
) : ListAdapter<Category, CategoryAdapter.CategoryViewHolder>(DIFF_CALLBACK) {
    private val layoutInflater: LayoutInflater = context.run {
        LayoutInflater.from(context)
    }

    /**
     * Callers may read the selected category, but it only changes through select, which also
     * redraws the rows.
     */
    var selectedCategory = category
        private set

    /**
     * Stays null until changeGender is called, and while it is null bind leaves each cell's text
     * and image as the layout inflated them.
     */
    private var selectedGender: Gender? = null

    private var isSpecialAuthority = specialAuthority

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = DataBindingUtil.inflate<CellCategoryBinding>(
            layoutInflater, R.layout.cell_category, parent, false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class CategoryViewHolder(
        private val binding: CellCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category) {
            selectedGender?.let { gender ->
                binding.textView.setText(category.getStringRes(gender))
                binding.imageView.setImageResource(category.getDrawableRes(gender, regionValue))
            }

            // The selected cell shows a check mark and a translucent overlay, and all other cells
            // reset both, because recycled views keep their earlier state.
            if (selectedCategory == category) {
                binding.checkImageView.visibility = View.VISIBLE
                binding.selectedShadowView.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.translucent)
                )
            } else {
                binding.checkImageView.visibility = View.INVISIBLE
                binding.selectedShadowView.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, android.R.color.transparent)
                )
            }

            // With special authority every category is open. Otherwise, take a count of 3 against
            // a needed 5: a category locked for new sign-ups opens for an existing user but stays
            // locked for a new one, and any other category stays locked until the count reaches 5.
            val isUnlock = if (isSpecialAuthority) {
                true
            } else {
                if (category.lockForNewSignUpUser) {
                    !newSignUpUser || celebCount >= category.getUnlockNeedsCount(regionValue)
                    // 条件：新規ユーザーではない、または保存人数がアンロック必要人数以上か否か
                } else {
                    // 条件：保存人数がアンロック必要人数以上か否か
                    celebCount >= category.getUnlockNeedsCount(regionValue)
                }
            }

            // Locked cells are dimmed to 40% opacity, show a lock icon and route taps to the
            // locked-category callback.
            if (isUnlock) {
                binding.imageView.alpha = 1.0f
                binding.lockImageView.visibility = View.GONE
                binding.root.setOnClickListener {
                    onClicked(category)
                }
            } else {
                binding.imageView.alpha = 0.4f
                binding.lockImageView.visibility = View.VISIBLE
                binding.root.setOnClickListener {
                    onLockedCategoryClicked(category, celebCount)
                }
            }
        }
    }

    /**
     * notifyDataSetChanged is used because a gender change alters every cell's text and image.
     */
    fun changeGender(gender: Gender) {
        selectedGender = gender
        notifyDataSetChanged()
    }

    /**
     * Redraws all rows so the old selection's check mark is cleared and the new one is shown.
     */
    fun select(category: Category) {
        selectedCategory = category
        notifyDataSetChanged()
    }

    /**
     * Lets the screen unlock or relock every category at once when the authority flag changes.
     */
    fun bindSpecialAuthority(specialAuthority: Boolean) {
        isSpecialAuthority = specialAuthority
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Both checks compare by identity, so a new but equal Category instance counts as a
         * different item and its row is rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem === newItem
            override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem === newItem
        }
    }
}
