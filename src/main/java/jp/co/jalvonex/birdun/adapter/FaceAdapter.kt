/*
 * Shows cropped face bitmaps in a list and passes the tapped ClickableArea back to the caller.
 * Items come in through ListAdapter.submitList, and the diff callback decides which rows DiffUtil
 * keeps, moves or rebinds.
 */
package jp.co.jalvonex.birdun.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.CellFaceBinding
import jp.co.jalvonex.birdun.util.clickable.ClickableArea

class FaceAdapter(
        context: Context,
        private val onClicked: (ClickableArea<Bitmap>) -> Unit
) : ListAdapter<ClickableArea<Bitmap>, FaceAdapter.FaceViewHolder>(DIFF_CALLBACK) {

    private val layoutInflater: LayoutInflater = context.run {
        LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceViewHolder {
        val binding = DataBindingUtil.inflate<CellFaceBinding>(
                layoutInflater, R.layout.cell_face, parent, false
        )
        return FaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaceViewHolder, position: Int) =
            holder.bind(getItem(position))

    inner class FaceViewHolder(
        private val binding: CellFaceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Only the bitmap is shown, and the click hands back the whole ClickableArea so the caller
        // also gets whatever else it holds.
        fun bind(clickableArea: ClickableArea<Bitmap>) {
            binding.imageView.setImageBitmap(clickableArea.item)
            binding.root.setOnClickListener {
                onClicked(clickableArea)
            }
        }
    }

    companion object {
        /**
         * Two items are the same when equals holds and have the same contents when their hash
         * codes match. That means the result depends on how ClickableArea defines equals and
         * hashCode.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ClickableArea<Bitmap>>() {

            override fun areItemsTheSame(oldItem: ClickableArea<Bitmap>, newItem: ClickableArea<Bitmap>) =
                    oldItem == newItem

            override fun areContentsTheSame(oldItem: ClickableArea<Bitmap>, newItem: ClickableArea<Bitmap>) =
                    oldItem.hashCode() == newItem.hashCode()
        }
    }
}
