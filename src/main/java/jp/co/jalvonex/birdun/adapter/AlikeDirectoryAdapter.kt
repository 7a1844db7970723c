/*
 * Shows a list of celebrities, each with a formatted name line and a similarity percentage, and
 * reports taps through onClicked. The adapter holds the caller's mutable list directly, so remove
 * changes that same list and tells the RecyclerView which row went away.
 */
package jp.co.jalvonex.birdun.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.Celebrity
import jp.co.jalvonex.birdun.databinding.CellAlikeDirectoryBinding
import jp.co.jalvonex.birdun.util.PersonHandler

class AlikeDirectoryAdapter(
        context: Context,
        private val celebrities: MutableList<Celebrity>,
        private val onClicked: (Celebrity) -> Unit
) : RecyclerView.Adapter<AlikeDirectoryAdapter.AlikeDirectoryViewHolder>() {
    /**
     * The inflater is created once from the constructor context and reused for every cell.
     */
    private val layoutInflater: LayoutInflater = context.run {
        LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlikeDirectoryViewHolder {
        val binding = DataBindingUtil.inflate<CellAlikeDirectoryBinding>(
                layoutInflater, R.layout.cell_alike_directory, parent, false
        )
        return AlikeDirectoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlikeDirectoryViewHolder, position: Int) =
            holder.bind(celebrities[position])

    override fun getItemCount() = celebrities.size

    /**
     * One PersonHandler is shared by all view holders to build the name line.
     */
    private val personHandler = PersonHandler()

    inner class AlikeDirectoryViewHolder(
        private val binding: CellAlikeDirectoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(celebrity: Celebrity) {
            binding.nameAndGroupTextView.text = personHandler.createNameAndGroup(
                    context = binding.root.context,
                    name = celebrity.name,
                    group = celebrity.group,
                    category = celebrity.category,
                    gender = celebrity.gender
            )
            // Similarity is rounded to one decimal before it goes into the percent string, so
            // 87.654 becomes "87.7".
            binding.similarityTextView.text = binding.root.context.getString(
                    R.string.percent, String.format("%1$.1f", celebrity.similarity)
            )

            // Each bind replaces the click listener, so a recycled row always reports the
            // celebrity it currently shows.
            binding.root.setOnClickListener {
                onClicked(celebrity)
            }
        }
    }

    /**
     * Reads the item at the position, removes it from the list, then animates that row out. It
     * returns the removed celebrity together with the same list object, not a copy. A position
     * outside the list throws before anything changes.
     */
    fun remove(adapterPosition: Int): Pair<Celebrity, List<Celebrity>> {
        val removeCelebrity = celebrities.get(adapterPosition)
        celebrities.remove(removeCelebrity)
        notifyItemRemoved(adapterPosition)

        return removeCelebrity to celebrities
    }
}
