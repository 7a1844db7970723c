/*
 * Each emission of fetched product details enables purchasing, wires the close, terms and privacy
 * buttons, and fills a grid of plans from the emitted list. Tapping a plan sets
 * isStartingPurchaseFlow and shows the progress bar before asking billingViewModel to fetch
 * purchases, so repeated taps start no second flow while that flag stays set.
 */
package jp.co.jalvonex.birdun.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.adapter.VipPlanAdapter
import jp.co.jalvonex.birdun.data.VipPlan
import jp.co.jalvonex.birdun.util.MAX_PERSON_COUNT_BILLED

internal suspend fun VipFragment.collectProductDetailsFetchSuccess() {
    // Only the second component, the product list, is used, and the listeners are reassigned on
    // every emission, replacing the earlier ones.
    billingViewModel.onProductDetailsFetchSuccess.collect { (_, list) ->
        enablePurchase()

        binding.closeImageView.setOnClickListener {
            findNavController().navigateUp()
        }

        // A detached fragment has a null context, so the benefits text, adapter and grid are
        // skipped for that emission.
        context?.let {
            binding.vipBenefits.text = it.getString(R.string.vip_benefits,
                                                    MAX_PERSON_COUNT_BILLED)

            val adapter = VipPlanAdapter(it) { productDetails ->
                // Ignore further taps while a purchase flow is already being started
                if (isStartingPurchaseFlow) return@VipPlanAdapter
                isStartingPurchaseFlow = true
                binding.progressBar.visibility = View.VISIBLE
                billingViewModel.fetchPurchases(productDetails = productDetails)
            }

            adapter.submitList(list)
            // There is one column per VipPlan value; for example, three values give three columns,
            // so three plans fill a single row.
            binding.recyclerView.layoutManager = GridLayoutManager(it, VipPlan.values().size)
            binding.recyclerView.adapter = adapter
        }

        binding.termsOfServiceButton.setOnClickListener { _ ->
            val url = getString(R.string.url_terms, "https://files.example/app")
            launchBrowser(url)
        }

        binding.privacyPolicyButton.setOnClickListener { _ ->
            val url = getString(R.string.url_privacy, "https://files.example/app")
            launchBrowser(url)
        }
    }
}
