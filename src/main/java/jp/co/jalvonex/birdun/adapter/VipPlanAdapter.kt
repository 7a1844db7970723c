/*
 * Shows each RateData as a tappable plan row in a RecyclerView and passes the tapped row's
 * ProductDetails to onClicked. ListAdapter diffs submitted lists with DIFF_CALLBACK. Each view
 * holder inflates cell_vip_plan through data binding and fills the row in bind.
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
import com.android.billingclient.api.ProductDetails
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.RateData
import jp.co.jalvonex.birdun.data.VipPlan
import jp.co.jalvonex.birdun.databinding.CellVipPlanBinding
import jp.co.jalvonex.birdun.util.convertToPercent

class VipPlanAdapter(
    context: Context,
    private val onClicked: (ProductDetails) -> Unit
) : ListAdapter<RateData, VipPlanAdapter.VipPlanViewHolder>(DIFF_CALLBACK) {

    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipPlanViewHolder {
        val binding = DataBindingUtil.inflate<CellVipPlanBinding>(
            layoutInflater,
            R.layout.cell_vip_plan,
            parent,
            false
        )
        return VipPlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VipPlanViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RateData>() {
            // Rows are matched by product id, so a re-submitted list keeps a product's row in
            // place even if the row moves.
            override fun areItemsTheSame(oldItem: RateData, newItem: RateData): Boolean =
                oldItem.productDetails.productId == newItem.productDetails.productId

            // Contents are compared by product id alone, so two items with the same id count as
            // unchanged whatever their prices or discount.
            override fun areContentsTheSame(oldItem: RateData, newItem: RateData): Boolean =
                oldItem.productDetails.productId == newItem.productDetails.productId
        }
    }

    inner class VipPlanViewHolder(private val binding: CellVipPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(rateData: RateData) {

            // INVISIBLE rather than GONE keeps the badge's space, so every row lays out the same
            // whether or not it is recommended.
            binding.recommendedTextView.visibility =
                if (rateData.vipPlan == VipPlan.SPECIAL_MEMBERSHIP_12MONTH) View.VISIBLE else View.INVISIBLE
            // A null discountRate leaves the field blank. Otherwise the rate goes through
            // convertToPercent and is truncated to Int before it fills percent_off.
            binding.discountTextView.text = if (rateData.discountRate == null) ""
            else binding.root.context.getString(
                R.string.percent_off,
                rateData.discountRate.toDouble().convertToPercent().toInt()
            )
            binding.monthTextView.text = binding.root.context.getString(rateData.vipPlan.stringRes)
            binding.monthlyPriceTextView.text = binding.root.context.getString(
                R.string.monthly_price,
                rateData.monthlyPrice
            )
            binding.totalPriceTextView.text = rateData.formattedPrice
            // The listener is set again on each bind, so a recycled row reports the product now
            // bound to it, not the one it showed before.
            binding.root.setOnClickListener {
                onClicked(rateData.productDetails)
            }
        }
    }
}
