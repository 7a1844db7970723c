/*
 * Shows a screen with two ways into the comparison flow, camera or photo, plus a back button, and
 * keeps purchase data in step in the background. Each time the fragment resumes, it asks the
 * billing view model to fetch purchases. A collector passes each fetched purchase to the
 * activity-scoped user-update view model, and two more collectors log that model's success and
 * error events to Firebase Analytics. All three collectors run only while the view is at least
 * STARTED. The interstitial-ad flag is read from preferences when a button is tapped and sent as a
 * navigation argument.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.FragmentComparisonConditionBinding
import jp.co.jalvonex.birdun.util.CacheHandler
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import jp.co.jalvonex.birdun.viewModel.BillingViewModel
import jp.co.jalvonex.birdun.viewModel.UserUpdateViewModel
import kotlinx.coroutines.launch

class ComparisonConditionFragment : Fragment() {
    private lateinit var binding: FragmentComparisonConditionBinding
    /**
     * This view model is scoped to this fragment, while the one below is scoped to the activity,
     * so its user-update events are shared with other fragments in the same activity.
     */
    private val billingViewModel: BillingViewModel by viewModels()
    private val userUpdateViewModel: UserUpdateViewModel by activityViewModels()
    private val cacheHandler = CacheHandler()

    /**
     * Lazy because requireContext throws until the fragment is attached; its first use is inside a
     * collector, after the view exists.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_comparison_condition, container, false
        )

        // Pad the top of the layout so it sits below the status bar
        binding.constraintLayout.setOnApplyWindowInsetsListener { v, insets ->
            val sbHeight = WindowInsetsCompat.toWindowInsetsCompat(insets).systemWindowInsetTop
            // Only the top padding is replaced, with the current status-bar inset, and this
            // happens again on every inset dispatch.
            v.setPadding(v.paddingStart, sbHeight, v.paddingEnd, v.paddingBottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        binding.cameraButton.setOnClickListener {
            // The flag is read at tap time, so a preference change between taps affects the next
            // navigation.
            val action =
                ComparisonConditionFragmentDirections.actionComparisonConditionToComparisonCamera(
                    SharedPreferencesManager.shouldShowInterstitialAd
                )
            findNavController().navigate(action)
        }

        binding.photoButton.setOnClickListener {
            val action =
                ComparisonConditionFragmentDirections.actionComparisonConditionToImageAnalyze(
                    null,
                    SharedPreferencesManager.shouldShowInterstitialAd
                )
            findNavController().navigate(action)
        }
        binding.navigationButton.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including when the user comes back to this screen from the
        // back stack.
        cacheHandler.deleteCacheDirectory(activity)
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted value is destructured, and only its first component is passed on to
                // the update.
                billingViewModel.onPurchasesFetchSuccess.collect { (purchase) ->
                    userUpdateViewModel.update(purchase)
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userUpdateViewModel.onGetUserSuccess.collect {
                    firebaseAnalytics.logEvent("updateuser_success", null)
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userUpdateViewModel.onError.collect {
                    firebaseAnalytics.logEvent("updateuser_error", null)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called in onResume, so purchases are fetched again after returning from the camera or
        // photo screen. STARTED comes before RESUMED, so the collector above is already active
        // when the result arrives.
        billingViewModel.fetchPurchases()
    }
}
