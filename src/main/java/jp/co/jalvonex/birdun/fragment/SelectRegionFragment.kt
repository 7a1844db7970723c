/*
 * Shows the same select-region layout as an ordinary screen that can be left. Both the toolbar's
 * navigation icon and a region pick pop back with navigateUp. A window-insets listener gives the
 * toolbar a top margin equal to the status-bar inset. The region view starts from the value saved
 * in SharedPreferencesManager, whereas the first-time screen starts it from null.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.FragmentSelectRegionBinding
import jp.co.jalvonex.birdun.util.SharedPreferencesManager

class SelectRegionFragment : Fragment() {

    private lateinit var binding: FragmentSelectRegionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_select_region, container, false)
        // handle inset
        binding.toolbar.setOnApplyWindowInsetsListener { v, insets ->
            val systemWindowInset = WindowInsetsCompat.toWindowInsetsCompat(insets)
                .systemWindowInsetTop
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = systemWindowInset
            insets
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // This is read once, each time the view is created, and handed to init as its starting
        // value.
        val regionValue = SharedPreferencesManager.getRegionValue()
        binding.selectRegionView.init(regionValue) {
            findNavController().navigateUp()
        }
        return binding.root
    }
}
