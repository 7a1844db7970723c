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
import com.android.billingclient.api.ProductDetails
import jp.co.jalvonex.birdun.BuildConfig
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.data.VipPlan
import jp.co.jalvonex.birdun.databinding.FragmentVipBinding
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment
import jp.co.jalvonex.birdun.util.onTap
import jp.co.jalvonex.birdun.viewModel.BillingViewModel
import jp.co.jalvonex.birdun.viewModel.PostUserState
import jp.co.jalvonex.birdun.viewModel.UserUpdateViewModel
import jp.co.jalvonex.birdun.viewModel.VipPlanRadioButtonGroupVm
import kotlinx.coroutines.launch

/**
 * Reports taps from the shared alert dialog. Which error kind the dialog was for comes back as the
 * ordinal of DialogType.
 */
class VipFragment: Fragment(), AlertDialogFragment.InteractionListener {
	private enum class DialogType {
		ERROR_QUERY,
		ERROR_ACKNOWLEDGE
	}

	companion object {
		private const val DIALOG_TAG = "VipFragment"
	}

	private lateinit var binding: FragmentVipBinding
	private val billingViewModel: BillingViewModel by viewModels()
	private val userUpdateViewModel: UserUpdateViewModel by viewModels()

	/**
	 * While true, purchase taps are ignored. It is set only after a successful purchase while the
	 * token POST is pending, and enablePurchase clears it.
	 */
	private var isStartingPurchaseFlow = false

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
			// The insets are returned unconsumed, so other views still receive them. Both the
			// title and the close icon get the same top margin.
			insets
		}

		// 初期化されるまで非表示
		binding.contentGroup.visibility = View.GONE

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// 「×」アイコンをタップした時
			binding.closeImageView.onTap { findNavController().navigateUp() }
		}
		}

		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// 「購入」ボタンをタップした時
			binding.purchaseButton.onTap {
				if (!isStartingPurchaseFlow) {
					binding.contentGroup.visibility = View.GONE
					binding.progressBar.visibility = View.VISIBLE
					val activity = requireActivity()
					val formDetails = billingViewModel.selectedProductDetailsFlow.value
					val planRadioButtonGroupVm = binding.planRadioButtonGroupVm
					if (formDetails != null && planRadioButtonGroupVm != null) {
						// formDetails only gates the call. The product actually purchased is the
						// one selected in the radio group.
						billingViewModel.launchBillingFlow(activity, planRadioButtonGroupVm.selectedProductDetails)
					} else {
						// ERROR_QUERY dialogs navigate back when dismissed, so a missing plan
						// closes the screen.
						showQueryErrorDialog(ErrorType.QUERY)
					}
				}
			}
		}
		}

		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// 「キャンセルはこちら」をタップした時
			binding.cancelTextView.onTap {
				val url = "https://play.google.com/store/account/subscriptions"
				launchBrowser(url)
			}
		}
		}

		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// 「特定商取引法に基づく表示」をタップした時
			binding.specifiedCommercialTransactionsLawTextView.onTap {
				val url = "https://vendor.example/tokutei/"
				launchBrowser(url)
			}
		}
		}

		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// 「プライバシーポリシー」をタップした時
			binding.privacyPolicyTextView.onTap {
				val url = "https://vendor.example/privacy/"
				launchBrowser(url)
			}
		}
		}

		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// 「利用規約」をタップした時
			binding.termsOfServiceTextView.onTap {
				val url = "https://vendor.example/agreement/"
				launchBrowser(url)
			}
		}
		}

		// 選択されたプランに関する情報の取得
		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			billingViewModel.selectedProductDetailsFlow.collect { productDetails: ProductDetails? ->
				val planRadioButtonGroupVm = binding.planRadioButtonGroupVm
				if (productDetails != null && planRadioButtonGroupVm != null) {
					planRadioButtonGroupVm.updateProductDetails()
					// Reassigning the same instance makes the binding re-read the updated product
					// details.
					binding.planRadioButtonGroupVm = planRadioButtonGroupVm
				} else {
					showQueryErrorDialog(ErrorType.QUERY)
				}
			}
		}
		}
		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			billingViewModel.productDetailsListFlow.collect { productDetailsList: List<ProductDetails>? ->
				if (productDetailsList != null) {
					// Each new list replaces the radio group view model, dropping any previous
					// selection. A null list is treated as a query failure.
					binding.planRadioButtonGroupVm = VipPlanRadioButtonGroupVm(productDetailsList)
				} else {
					showQueryErrorDialog(ErrorType.QUERY)
				}
			}
		}
		}

		// 料金情報を取得
		val productIdList = VipPlan.values().map { it.productId }
		billingViewModel.queryProductDetailsAsync(BillingClient.ProductType.SUBS, productIdList)

		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// Content appears as soon as loading ends, even if the query failed. A failure is
			// handled by the error dialog instead.
			billingViewModel.isQueryLoadingFlow.collect { isQueryLoading: Boolean ->
				if (!isQueryLoading) {
					this@VipFragment.enablePurchase()
				}
			}
		}
		}

		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			billingViewModel.purchasesFlow.collect { purchases ->
				when (purchases.status) {
					is BillingViewModel.PurchaseStatus.Initialized -> {
						// 初期化後は特に何もしない
					}
					is BillingViewModel.PurchaseStatus.Success -> {
						// 購入が成功した場合は購入トークンをもとにPOSTリクエスト送信
						isStartingPurchaseFlow = true
						// Only the first purchase's token is sent. It is posted with the fixed
						// subscription ID from BuildConfig.
						userUpdateViewModel.postUserApiRequest(
							purchases.data[0].purchaseToken,
							BuildConfig.VIEWER_SUBSCRIPTION_ID
						)
						// 処理中の表示
						binding.contentGroup.visibility = View.GONE
						binding.progressBar.visibility = View.VISIBLE
					}
					is BillingViewModel.PurchaseStatus.Canceled -> {
						enablePurchase()
					}
					is BillingViewModel.PurchaseStatus.AlreadyOwned -> {
						showAcknowledgeErrorDialog(ErrorType.ALREADY_OWNED)
					}
					is BillingViewModel.PurchaseStatus.Failure -> {
						showAcknowledgeErrorDialog(ErrorType.ACKNOWLEDGE)
					}
					is BillingViewModel.PurchaseStatus.NetworkError -> {
						showAcknowledgeErrorDialog(ErrorType.NETWORK)
					}
				}
			}
		}
		}

		// POSTリクエスト完了で前の画面に戻る、失敗でエラーダイアログ表示、それ以外無視する
		this.lifecycleScope.launch {
			this@VipFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// Loading and other states are ignored. Success closes the screen.
			userUpdateViewModel.api2Result.collect { postUserState: PostUserState ->
				when (postUserState) {
					is PostUserState.Success -> {
						findNavController().navigateUp()
					}
					is PostUserState.Error -> {
						// Only network failures keep their own message. Every other POST error is
						// shown as an acknowledge error.
						if (postUserState.errorType == ErrorType.NETWORK) {
							showAcknowledgeErrorDialog(ErrorType.NETWORK)
						} else {
							showAcknowledgeErrorDialog(ErrorType.ACKNOWLEDGE)
						}
					}
					else -> {

					}
				}
			}
		}
		}
	}

	private fun enablePurchase() {
		isStartingPurchaseFlow = false

		// 購入画面を表示し、プログレスバーを非表示にする。
		binding.contentGroup.visibility = View.VISIBLE
		binding.progressBar.visibility = View.GONE
	}

	private fun launchBrowser(url: String) {
		// Does nothing if the fragment has no context, for example after it is detached.
		context?.let { context ->
			val tabCustomColor = CustomTabColorSchemeParams
				.Builder()
				.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
				.build()
			val userAction = CustomTabsIntent.Builder()
				.setDefaultColorSchemeParams(tabCustomColor)
				.build()
			userAction.launchUrl(context, Uri.parse(url))
		}
	}

	private fun showQueryErrorDialog(type: ErrorType) {
		val alertTitle = type.getTitle(requireContext())
		val alertMessage = type.getMessage(requireContext())
		showErrorDialog(DialogType.ERROR_QUERY, alertTitle, alertMessage)
	}

	private fun showAcknowledgeErrorDialog(type: ErrorType) {
		// Restores the content and clears isStartingPurchaseFlow before the dialog shows, so the
		// screen is usable once it closes.
		enablePurchase()

		val alertTitle = type.getTitle(requireContext())
		val alertMessage = type.getMessage(requireContext())
		showErrorDialog(DialogType.ERROR_ACKNOWLEDGE, alertTitle, alertMessage)
	}

	private fun showErrorDialog(dialogType: DialogType, alertTitle: String, alertMessage: String) {
		// エラーを表示する。
		try {
			// Keeps at most one dialog under DIALOG_TAG, so a newer error replaces an older one.
			dismissDialog()
			// The ordinal round-trips as an Int and is compared in onAlertDialogFragmentDismiss.
			// Reordering DialogType stays consistent because both ends use the same enum.
			val dialog = AlertDialogFragment.newInstance(
				dialogType.ordinal,
				alertTitle,
				alertMessage
			)
			dialog.show(childFragmentManager, DIALOG_TAG)
		} catch (e: Exception) {
		}
	}

	private fun dismissDialog() {
		// ダイアログが表示されていれば消す。
		val dialog = childFragmentManager.findFragmentByTag(DIALOG_TAG)
		if (dialog is DialogFragment) {
			dialog.dismiss()
		}
	}

	override fun onAlertDialogFragmentPositiveButtonClicked(dialogType: Int) {
		// 実装しない
	}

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
