/*
 * Runs the onboarding tutorial as a four-page ViewPager2 whose pages come from a private sealed
 * class, with a TabLayout following the pager as a page indicator. Child pages report back through
 * the two InteractionListener callbacks. A next-button tap advances the pager by one page, and a
 * completed sign-up navigates to the menu. Creating the view also marks the user as a new sign-up
 * in SharedPreferencesManager.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.FragmentTutorialBinding
import jp.co.jalvonex.birdun.fragment.tutorial.TutorialCellFragment
import jp.co.jalvonex.birdun.fragment.tutorial.TutorialSignUpFragment
import jp.co.jalvonex.birdun.util.SharedPreferencesManager

class TutorialFragment : Fragment(), TutorialCellFragment.InteractionListener,
    TutorialSignUpFragment.InteractionListener {

    private lateinit var binding: FragmentTutorialBinding

    /**
     * Each object describes one page and builds a new fragment on every call. FragmentStateAdapter
     * needs this, because it may ask for the same position again after discarding an earlier
     * fragment.
     */
    private sealed class TutorialItem {
        abstract fun newInstance(): Fragment
        object FirstItem : TutorialItem() {
            override fun newInstance() =
                TutorialCellFragment.newInstance(
                    R.drawable.tutorial_category,
                    R.string.tutorial_category
                )
        }

        object SecondItem : TutorialItem() {
            override fun newInstance(): TutorialCellFragment =
                TutorialCellFragment.newInstance(
                    R.drawable.tutorial_list,
                    R.string.tutorial_alike_directory
                )
        }

        object ThirdItem : TutorialItem() {
            override fun newInstance(): TutorialCellFragment =
                TutorialCellFragment.newInstance(
                    R.drawable.tutorial_vip,
                    R.string.tutorial_vip
                )
        }

        object FourthItem : TutorialItem() {
            override fun newInstance(): TutorialSignUpFragment =
                TutorialSignUpFragment.newInstance()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false)
        // List order is page order: three image-and-text cells at indexes 0 to 2, then the sign-up
        // page at index 3.
        val tutorialItems = listOf(
            TutorialItem.FirstItem,
            TutorialItem.SecondItem,
            TutorialItem.ThirdItem,
            TutorialItem.FourthItem
        )

        // set the view pager adapter
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tutorialItems.size

            override fun createFragment(position: Int) = tutorialItems[position].newInstance()
        }

        // set the tutorial indicator
        val configurationStrategy = TabLayoutMediator.TabConfigurationStrategy { _, _ -> }
        // This must come after the adapter is set, because TabLayoutMediator rejects a pager
        // without one; it then creates one tab per page.
        TabLayoutMediator(
            binding.indicator,
            binding.viewPager,
            configurationStrategy
        ).attach()

        // mark the user as a new sign-up user
        SharedPreferencesManager.isNewSignUpUser = true
        return binding.root
    }

    override fun onNextButtonClicked() {
        // move to the next tutorial
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    override fun onSignUpCompleted() {
        findNavController().navigate(TutorialFragmentDirections.actionTutorialToMenu())
    }
}
