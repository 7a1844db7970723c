/*
 * List of regions where a check mark shows the region whose value matched when the adapter was
 * created. A tap saves that region's value to SharedPreferencesManager and then calls onClicked.
 * selectedRegionValue never changes after construction, so the check mark does not move on tap
 * unless the list is rebuilt with a new adapter.
 */
package jp.co.jalvonex.birdun.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.Region
import jp.co.jalvonex.birdun.databinding.CellSelectRegionBinding
import jp.co.jalvonex.birdun.util.SharedPreferencesManager

class SelectRegionAdapter(
        private val context: Context,
        private val selectedRegionValue: String?,
        private val onClicked: (Region) -> Unit
) : ListAdapter<Region, SelectRegionAdapter.SelectRegionViewHolder>(DIFF_CALLBACK) {

    private val layoutInflater: LayoutInflater = context.run {
        LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectRegionViewHolder {
        val binding = DataBindingUtil.inflate<CellSelectRegionBinding>(
                layoutInflater, R.layout.cell_select_region, parent, false
        )
        return SelectRegionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectRegionViewHolder, position: Int) =
            holder.bind(getItem(position))

    inner class SelectRegionViewHolder(
        private val binding: CellSelectRegionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(region: Region) {
            // The label comes from the region and needs the adapter's context, so the context is
            // kept as a field.
            binding.textView.text = region.getText(context)
            // GONE removes the check mark's space from the layout, unlike INVISIBLE, which keeps
            // it.
            binding.checkImageView.visibility =
                if (region.value == selectedRegionValue) View.VISIBLE else View.GONE

            // The value is saved before onClicked runs, so it is already stored when the callback
            // starts.
            binding.root.setOnClickListener {
                // 選択された地域の値を端末に保存。
                SharedPreferencesManager.setRegionValue(region.value)

                onClicked(region)
            }
        }
    }

    companion object {
        /**
         * Identity comparison means only the same Region instance is treated as an unchanged item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Region>() {
            override fun areItemsTheSame(oldItem: Region, newItem: Region) = oldItem === newItem
            override fun areContentsTheSame(oldItem: Region, newItem: Region) = oldItem === newItem
        }
    }
}
