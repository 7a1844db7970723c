/*
 * Shows the menu screen and sends taps to the settings, celebrity-condition and
 * comparison-condition screens through the actions in MenuFragmentDirections. Before opening the
 * celebrity screen it makes sure a region is stored, and sets Japan when languageHandler reports
 * Japan. On Android 13 and later it reads the view model's stored request date and asks for
 * notification permission only when that date is old enough. It then either launches the system
 * request or shows a dialog that leads to the app settings page, and records today's date.
 */
package jp.co.jalvonex.birdun.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.Region
import jp.co.jalvonex.birdun.databinding.FragmentMenuBinding
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment
import jp.co.jalvonex.birdun.util.LanguageHandler
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import jp.co.jalvonex.birdun.util.TimestampHandler
import jp.co.jalvonex.birdun.viewModel.BirdunViewModel
import org.threeten.bp.LocalDate

/**
 * メニュー画面のFragment
 */
class MenuFragment : Fragment(), AlertDialogFragment.InteractionListener {

	/**
	 * Assigned in onCreateView, and read by the listeners and by onViewCreated, so it must not be
	 * touched before onCreateView runs.
	 */
	private lateinit var binding: FragmentMenuBinding

	private val birdunViewModel: BirdunViewModel by viewModels()

	private val languageHandler by lazy { LanguageHandler() }
	private val timestampHandler by lazy { TimestampHandler() }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

		// attachToParent is false because the fragment manager adds the returned root itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu, container, false)

		// ステータスバーの高さ分だけツールバーの上部に余白を設ける
		binding.toolBar.setOnApplyWindowInsetsListener { view, windowInsets ->

			var top = WindowInsetsCompat.toWindowInsetsCompat(windowInsets).systemWindowInsetTop

			// Only the top padding changes, so the other sides keep their layout values.
			view.setPadding(view.paddingStart, top, view.paddingEnd, view.paddingBottom)

			// The dummy toolbar takes the real toolbar's start, end and bottom padding, not its
			// own, along with the same top inset.
			binding.dummyToolBar.setPadding(view.paddingStart, top, view.paddingEnd, view.paddingBottom)

			// The insets are returned unconsumed, so other views still receive them.
			windowInsets
		}

		// 歯車アイコンタップ時の処理
		binding.toolBar.setNavigationOnClickListener {
			// 設定画面に遷移
			findNavController().navigate(MenuFragmentDirections.actionMenuToSettings())
		}

		// 「芸能人条件診断」タップ時の処理
		binding.celebConditionImageView.setOnClickListener {

			// 地域設定が未設定の場合
			if (SharedPreferencesManager.getRegionValue() == null) {

				// 日本ならば、日本を設定してから芸能人条件診断画面に遷移
				if (languageHandler.isJapan()) {
					// Storing the region first means later taps take the else branch directly.
					SharedPreferencesManager.setRegionValue(Region.JPN.value)
					navigateToCelebCondition()
				}
				// 日本以外ならば、地域選択画面（初回）に遷移
				else {
					// No region is stored on this path, so each tap repeats this check until a
					// region is saved.
					findNavController().navigate(MenuFragmentDirections.actionMenuToSelectRegionFirstTime())
				}
			}
			// 地域設定が設定の場合、芸能人条件診断画面に遷移
			else {
				navigateToCelebCondition()
			}
		}

		// 「比較条件診断」タップ時の処理
		binding.comparisonConditionImageView.setOnClickListener {

			// 比較条件診断画面に遷移
			findNavController().navigate(MenuFragmentDirections.actionMenuToComparisonCondition())
		}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// 通知の許可状態をチェック
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

			// 通知の許可がなされていない場合
			if (ContextCompat.checkSelfPermission(
					binding.root.context,
					Manifest.permission.POST_NOTIFICATIONS
				) != PackageManager.PERMISSION_GRANTED
			) {

				// Tied to the view lifecycle, this runs on every emission of the store while the
				// view is active, so the date check below decides whether a prompt happens.
				birdunViewModel.birdunStore.observe(viewLifecycleOwner) { birdunStore ->

					val permission = Manifest.permission.POST_NOTIFICATIONS
					// LocalDate.now() uses the system default time zone.
					val todayDate = LocalDate.now()

					// Being before today minus 29 days means the last request was at least 30 days
					// ago: a request 30 days back prompts again, one 29 days back does not.
					if (timestampHandler.convert(birdunStore.notificationPermissionRequestedTimestamp)
							.isBefore(todayDate.minusDays(29))
					) {

						// 過去に拒否済みの場合の処理
						if (shouldShowRequestPermissionRationale(permission)) {

							// ダイアログ（設定画面への誘導）を表示
							AlertDialogFragment.newInstance(
								DialogType.REQUEST_NOTIFICATION_PERMISSION_NEVER_ASK.ordinal,
								null,
								binding.root.context.getString(R.string.request_notification_permission_never_ask),
								null,
								true
							).show(childFragmentManager, "")

						}
						// 未だ拒否していない場合の処理
						else {
							requestNotificationPermissionLauncher.launch(permission)
						}

						// Today's date is recorded in both branches, so the check above fails for
						// later emissions until 30 days pass.
						birdunViewModel.updateNotificationPermissionRequestedTimestamp(timestampHandler.convert(todayDate))
					}
				}
			}
		}
	}

	/**
	 * 芸能人条件診断画面に遷移する
	 */
	private fun navigateToCelebCondition() {
		findNavController().navigate(MenuFragmentDirections.actionMenuToCelebCondition())
	}

	/**
	 * 通知の許可をリクエストするActivity Result Launcher
	 */
	private val requestNotificationPermissionLauncher = registerForActivityResult(
		ActivityResultContracts.RequestPermission()
	) { isGranted: Boolean ->

		if (isGranted.not()) {
			shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
		}
	}

	override fun onAlertDialogFragmentPositiveButtonClicked(dialogType: Int) {

		when (dialogType) {
			// Dialog types are compared by enum ordinal because the dialog passes back the int
			// that was given to newInstance.
			DialogType.REQUEST_NOTIFICATION_PERMISSION_NEVER_ASK.ordinal -> {

				// アプリの設定画面に遷移
				startActivity(Intent().apply {
					action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
					// The package-scheme URI opens the details page for this app's own package.
					data = Uri.fromParts("package", context?.packageName, null)
				})
			}
		}
	}

	/**
	 * These dialog outcomes take no action; the request date was already recorded when the dialog
	 * was shown.
	 */
	override fun onAlertDialogFragmentNegativeButtonClicked(dialogType: Int) {}

	override fun onAlertDialogFragmentCancel(dialogType: Int) {}

	override fun onAlertDialogFragmentDismiss(dialogType: Int) {}

	/**
	 * Ordinals serve as the int dialog ids, so reordering the entries changes the ids.
	 */
	private enum class DialogType {
		REQUEST_NOTIFICATION_PERMISSION_NEVER_ASK
	}
}
