/*
 * Shows the saved celebrity list from CelebrityViewModel, removes a row when it is swiped left or
 * right, and clears every row from the toolbar delete icon. The findAll call at the end starts the
 * load. Each list the LiveData emits builds a fresh adapter and swipe handler. Swipe, clear and
 * load all end in update, which shows the placeholder for an empty list and passes the current
 * count to the unlock button.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.adapter.AlikeDirectoryAdapter
import jp.co.jalvonex.birdun.data.Celebrity
import jp.co.jalvonex.birdun.databinding.FragmentCelebListBinding
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import jp.co.jalvonex.birdun.viewModel.CelebrityViewModel

/**
 * The saved look-alike collection. A row swiped aside is removed; the delete icon clears all.
 */
class CelebListFragment : Fragment() {

    private lateinit var binding: FragmentCelebListBinding
    private val celebrityViewModel: CelebrityViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_celeb_list, container, false)
        binding.toolBar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Copies the list into a mutable one, so the adapter can drop rows on swipe without
        // touching the emitted list.
        celebrityViewModel.celebrities.observe(viewLifecycleOwner) { celebrities ->
            val adapter = AlikeDirectoryAdapter(requireContext(), celebrities.toMutableList()) {}
            binding.recyclerView.adapter = adapter
            // Drag flags are 0, so rows can only be swiped, not reordered.
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean = false

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // remove returns the removed item together with the remaining list.
                    val (removed, rest) = adapter.remove(viewHolder.adapterPosition)
                    celebrityViewModel.delete(removed)
                    // Uses the remaining list, so removing the last of one row leaves an empty
                    // list and shows the placeholder.
                    update(rest)
                }
            }).attachToRecyclerView(binding.recyclerView)
            update(celebrities)
        }

        binding.deleteImageView.setOnClickListener {
            celebrityViewModel.deleteAll()
            // Swaps in an empty adapter straight away instead of waiting for the observer.
            binding.recyclerView.adapter = AlikeDirectoryAdapter(requireContext(), mutableListOf()) {}
            update(emptyList())
        }

        // Runs after the observer is registered, and the observer receives whatever this load
        // posts.
        celebrityViewModel.findAll()
        return binding.root
    }

    private fun update(celebrities: List<Celebrity>) {
        // The placeholder is visible only when the list has no rows.
        binding.placeholderTextView.visibility = if (celebrities.isEmpty()) View.VISIBLE else View.GONE
        binding.categoryUnlockButton.bind(
            celebrities.size,
            SharedPreferencesManager.isNewSignUpUser,
            SharedPreferencesManager.getRegionValue()
        )
    }
}
