/*
 * Shows the region selection screen for the first-time flow. It inflates the shared select-region
 * layout, removes the toolbar's back icon and uses a window-insets listener to push the toolbar
 * below the status bar. The region view starts with null, and picking a region moves forward along
 * the first-time-to-celeb-condition navigation action.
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

class SelectRegionFirstTimeFragment : Fragment() {

    private lateinit var binding: FragmentSelectRegionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_select_region,
            container,
            false
        )
        // no back navigation on the first-time selection
        binding.toolbar.navigationIcon = null
        // handle inset
        binding.toolbar.setOnApplyWindowInsetsListener { v, insets ->
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            // The top system-window inset becomes the toolbar's top margin, so the toolbar is not
            // drawn under the status bar.
            layoutParams.topMargin = WindowInsetsCompat.toWindowInsetsCompat(insets)
                .systemWindowInsetTop
            // The insets are returned as received rather than consumed.
            insets
        }
        binding.selectRegionView.init(null) { region ->
            findNavController().navigate(R.id.action_select_region_first_time_to_celeb_condition)
        }
        return binding.root
    }
}
