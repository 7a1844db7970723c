/*
 * Presents the VIP subscription plans behind a progress bar until the screen is made ready, and
 * shows failures in a single error dialog. onViewCreated wires the close and legal-link taps and
 * launches collectors on the BillingViewModel and UserUpdateViewModel flows. It then queries
 * subscription details for every VipPlan product id. The observer classes are handed this fragment
 * instance, and the helpers here are internal rather than private. Dialog results come back
 * through AlertDialogFragment.InteractionListener and are keyed by DialogType ordinals.
 */
package jp.co.jalvonex.birdun.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.BillingClient
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.data.VipPlan
import jp.co.jalvonex.birdun.databinding.FragmentVipBinding
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment
import jp.co.jalvonex.birdun.viewModel.BillingViewModel
import jp.co.jalvonex.birdun.viewModel.UserUpdateViewModel
import kotlinx.coroutines.launch

class VipFragment: Fragment(), AlertDialogFragment.InteractionListener {
	/**
	 * Each value's ordinal is the Int passed to AlertDialogFragment and read back in the listener
	 * callbacks, so ERROR_QUERY is 0 and ERROR_ACKNOWLEDGE is 1; reordering the entries changes
	 * which dialog leads out of the screen.
	 */
	private enum class DialogType {
		ERROR_QUERY,
		ERROR_ACKNOWLEDGE
	}

	companion object {
		/**
		 * Every error dialog uses this one tag, so dismissDialog can find whichever one is
		 * showing.
		 */
		private const val DIALOG_TAG = "VipFragment"
	}

	internal lateinit var binding: FragmentVipBinding
	internal val billingViewModel: BillingViewModel by viewModels()
	internal val userUpdateViewModel: UserUpdateViewModel by viewModels()

	/**
	 * While true, purchase taps are ignored. It is set when a plan is tapped, and enablePurchase
	 * clears it.
	 */
	internal var isStartingPurchaseFlow = false

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_vip,
			container,
			false
		)

		// ステータスバーの高さ分、上マージンを調整する
		binding.titleVipPlanTextView.setOnApplyWindowInsetsListener { v, insets ->
			val top = WindowInsetsCompat.toWindowInsetsCompat(insets).systemWindowInsetTop
			(v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
			(binding.closeImageView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
			// The title and the close icon both get the status bar height as their top margin; for
			// example, a 24 px inset gives each a 24 px margin.
			insets
		}

		// 初期化されるまで非表示
		binding.contentGroup.visibility = View.GONE

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// This block runs again each time the view reaches STARTED and sets the same listener
		// again; setOnClickListener replaces the earlier listener rather than adding a second one.
		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// 「×」アイコンをタップした時
			binding.closeImageView.setOnClickListener { findNavController().navigateUp() }
		}
		}

		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// 「プライバシーポリシー」をタップした時
			binding.privacyPolicyButton.setOnClickListener {
				val url = "https://vendor.example/privacy/"
				launchBrowser(url)
			}
		}
		}

		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// 「利用規約」をタップした時
			binding.termsOfServiceButton.setOnClickListener {
				val url = "https://vendor.example/agreement/"
				launchBrowser(url)
			}
		}
		}

		// The helpers take the plan query's result, then a plan tap through purchase, acknowledgement
		// and user update.
		this.lifecycleScope.launch {
			// Every collector is a child of this block, so all of them are cancelled when the view
			// drops below STARTED and relaunched on the next start.
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			launch { collectProductDetailsFetchSuccess() }
			launch { collectProductDetailsFetchError() }
			launch { PurchasesFetchSuccessObserver(this@VipFragment).observe() }
			launch { PurchasesFetchErrorObserver(this@VipFragment).observe() }
			launch { PurchasesUpdateSucceededObserver(this@VipFragment).observe() }
			launch { PurchasesUpdateErrorObserver(this@VipFragment).observe() }
			launch { AcknowledgeSucceededObserver(this@VipFragment).observe() }
			launch { AcknowledgeErrorObserver(this@VipFragment).observe() }
			launch { collectPutUserSuccess() }
			launch { collectGetUserSuccess() }
			launch { collectUserUpdateError() }
		}
		}

		// 料金情報を取得
		val productIdList = VipPlan.values().map { it.productId }
		// This runs on each view creation, including a return from the back stack, and asks only
		// for subscription products, in VipPlan declaration order.
		billingViewModel.queryProductDetailsAsync(BillingClient.ProductType.SUBS, productIdList)
	}

	/**
	 * Clears the tap guard and swaps the progress bar for the plan content that onCreateView hid.
	 */
	internal fun enablePurchase() {
		isStartingPurchaseFlow = false

		// 購入画面を表示し、プログレスバーを非表示にする。
		binding.contentGroup.visibility = View.VISIBLE
		binding.progressBar.visibility = View.GONE
	}

	/**
	 * Does nothing once the fragment has no context; otherwise it opens the page in a Custom Tab
	 * with a toolbar in colorPrimary.
	 */
	internal fun launchBrowser(url: String) {
		context?.let { context ->
			val tabCustomColor = CustomTabColorSchemeParams
				.Builder()
				.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
				.build()
			val customTabsIntent = CustomTabsIntent.Builder()
				.setDefaultColorSchemeParams(tabCustomColor)
				.build()
			customTabsIntent.launchUrl(context, Uri.parse(url))
		}
	}

	/**
	 * Leaves the content hidden and the tap guard unchanged; dismissing this dialog leaves the
	 * screen through onAlertDialogFragmentDismiss.
	 */
	internal fun showQueryErrorDialog(type: ErrorType) {
		val alertTitle = type.getTitle(requireContext())
		val alertMessage = type.getMessage(requireContext())
		showErrorDialog(DialogType.ERROR_QUERY, alertTitle, alertMessage)
	}

	/**
	 * Purchasing is re-enabled first, so after an acknowledgement failure the plans are visible
	 * again and a new tap is accepted.
	 */
	internal fun showAcknowledgeErrorDialog(type: ErrorType) {
		enablePurchase()

		val alertTitle = type.getTitle(requireContext())
		val alertMessage = type.getMessage(requireContext())
		showErrorDialog(DialogType.ERROR_ACKNOWLEDGE, alertTitle, alertMessage)
	}

	/**
	 * A null title or message is passed through to AlertDialogFragment unchanged.
	 */
	private fun showErrorDialog(dialogType: DialogType, alertTitle: String?, alertMessage: String?) {
		// エラーを表示する。
		try {
			// Removes any dialog still shown under DIALOG_TAG, so only one error dialog is on
			// screen at a time.
			dismissDialog()
			val dialog = AlertDialogFragment.newInstance(
				dialogType.ordinal,
				alertTitle,
				alertMessage
			)
			dialog.show(childFragmentManager, DIALOG_TAG)
		} catch (e: Exception) {
		}
	}

	/**
	 * When nothing is shown, findFragmentByTag returns null and the type check fails, so calling
	 * this with no dialog does nothing.
	 */
	internal fun dismissDialog() {
		// ダイアログが表示されていれば消す。
		val dialog = childFragmentManager.findFragmentByTag(DIALOG_TAG)
		if (dialog is DialogFragment) {
			dialog.dismiss()
		}
	}

	override fun onAlertDialogFragmentPositiveButtonClicked(dialogType: Int) {
		// 実装しない
	}

	/**
	 * Only ERROR_QUERY dismissals navigate up, because without plan details there is nothing to
	 * buy; after an acknowledgement error the user stays on this screen.
	 */
	override fun onAlertDialogFragmentDismiss(dialogType: Int) {
		// 問い合わせエラーの際は前の画面に戻る
		if (dialogType == DialogType.ERROR_QUERY.ordinal) {
			findNavController().navigateUp()
		}
	}

	override fun onAlertDialogFragmentCancel(dialogType: Int) {
		// 実装しない
	}

	override fun onAlertDialogFragmentNegativeButtonClicked(dialogType: Int) {
		// 実装しない
	}
}
