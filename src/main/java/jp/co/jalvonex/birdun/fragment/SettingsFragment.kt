/*
 * Builds a settings screen whose rows open the VIP screen, show hosted legal pages in a Custom
 * Tab, compose a support mail, open the license list, or start a subscription restore. A restore
 * runs as a chain. The confirm dialog's positive button shows a progress dialog and asks
 * BillingViewModel to fetch purchases. The fetched purchase goes to UserUpdateViewModel.update,
 * whose success or error replaces the progress dialog with a completion or error dialog. All
 * dialogs are shown under the one TAG in the child fragment manager, so dismissDialog can find
 * whichever is current before the next one appears.
 */
package jp.co.jalvonex.birdun.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jp.co.jalvonex.birdun.BuildConfig
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.databinding.FragmentSettingsBinding
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment
import jp.co.jalvonex.birdun.dialog.ProgressDialogFragment
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import jp.co.jalvonex.birdun.viewModel.BillingViewModel
import jp.co.jalvonex.birdun.viewModel.UserUpdateViewModel
import kotlinx.coroutines.launch

/**
 * Receives the button callbacks of AlertDialogFragment, where each dialog is identified by the
 * DialogType ordinal it was created with.
 */
class SettingsFragment : Fragment(), AlertDialogFragment.InteractionListener {

    /**
     * Both view models are scoped to this fragment, so their flows survive view recreation but not
     * removal of the fragment.
     */
    private val billingViewModel by viewModels<BillingViewModel>()
    private val userUpdateViewModel by viewModels<UserUpdateViewModel>()
    private lateinit var binding: FragmentSettingsBinding

    companion object {
        const val TAG = "SettingsFragment"

        // Base URL of the bucket hosting the terms, privacy and commerce pages
        private const val S3_BUCKET = "https://storage.example/app-bucket"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings, container, false
        )
        // Pushes the toolbar below the status bar by setting its top margin to the system window
        // inset, then returns the insets unchanged.
        binding.toolBar.setOnApplyWindowInsetsListener { v, insets ->
            val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = compatInsets.systemWindowInsetTop
            insets
        }
        binding.toolBar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.cellSettingsVipPlanRegistration.textView.setText(R.string.vip_plan_registration)
        binding.cellSettingsVipPlanRegistration.root.setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsToVip())
        }
        binding.cellSettingsRestoreSubscription.textView.setText(R.string.restore_subscription)
        binding.cellSettingsRestoreSubscription.root.setOnClickListener {
            AlertDialogFragment.newInstance(
                DialogType.RESTORE_CONFIRM.ordinal,
                getString(R.string.confirm),
                getString(R.string.do_you_want_to_restore_your_subscription),
                showNegativeButton = true
            ).show(childFragmentManager, TAG)
        }
        binding.cellSettingsTerms.textView.setText(R.string.terms_of_service)
        binding.cellSettingsTerms.root.setOnClickListener {
            // The resource is a format string that takes the bucket URL as its argument. The same
            // pattern builds the privacy and commerce URLs below.
            val url = getString(R.string.url_terms, S3_BUCKET)
            launchBrowser(url)
        }
        binding.cellSettingsPrivacyPolicy.textView.setText(R.string.privacy_policy)
        binding.cellSettingsPrivacyPolicy.root.setOnClickListener {
            val url = getString(R.string.url_privacy, S3_BUCKET)
            launchBrowser(url)
        }
        binding.cellSettingsCommerce.textView.setText(R.string.commerce)
        binding.cellSettingsCommerce.root.setOnClickListener {
            val url = getString(R.string.url_commerce, S3_BUCKET)
            launchBrowser(url)
        }
        binding.cellSettingsContactUs.textView.setText(R.string.contact_us)
        binding.cellSettingsContactUs.root.setOnClickListener {
            val intent = Intent()
            val mailAddress = getString(R.string.support_mail_address)
            val subject = getString(R.string.contact_us_android)
            // Chooses the VIP or normal format string from specialAuthority and formats the stored
            // user id into it. The result becomes the last argument of the mail body.
            val userId = getString(
                if (SharedPreferencesManager.specialAuthority()) {
                    R.string.vip_user_id
                } else {
                    R.string.normal_user_id
                },
                SharedPreferencesManager.getUserId()
            )
            // The body is filled with the device model, the OS release, the app version and the
            // user id line, in that order.
            val body = getString(R.string.mail_text, Build.MODEL, Build.VERSION.RELEASE, BuildConfig.VERSION_NAME, userId)
            // ACTION_SENDTO with mailto data limits the handlers to mail apps, with the address,
            // subject and body carried in the URI.
            intent.action = Intent.ACTION_SENDTO
            intent.data = Uri.parse("mailto:$mailAddress?subject=$subject&body=$body")
            startActivity(intent)
        }
        binding.cellSettingsOpenSourceLicense.textView.setText(R.string.open_source_license)
        binding.cellSettingsOpenSourceLicense.root.setOnClickListener {
            val intent = Intent(requireActivity(), OssLicensesMenuActivity::class.java)
            // The screen title is passed to the license activity under the "title" key.
            intent.putExtra("title", getString(R.string.open_source_license))
            startActivity(intent)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flow gets its own launch because collect suspends until cancelled.
        // repeatOnLifecycle on the view lifecycle stops collecting when the view drops below
        // STARTED and starts again when it returns.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the purchase part of the emitted pair is used. It is handed on to the user
                // update, which drives the next step of the restore chain.
                billingViewModel.onPurchasesFetchSuccess.collect { (purchase, _) ->
                    userUpdateViewModel.update(purchase)
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                billingViewModel.onPurchasesFetchError.collect {
                    showErrorDialog(it)
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored. Any success only closes the progress dialog and
                // reports completion.
                userUpdateViewModel.onGetUserSuccess.collect {
                    showRestoreCompletedDialog()
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userUpdateViewModel.onError.collect {
                    showErrorDialog(it)
                }
            }
        }
    }

    private fun launchBrowser(url: String) {
        // When the fragment is detached, the context is null and no tab is opened.
        context?.let {
            val customTabsIntent = CustomTabsIntent.Builder().setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(it, R.color.colorPrimary))
                    .build()
            ).build()
            customTabsIntent.launchUrl(it, url.toUri())
        }
    }

    private fun showRestoreProgressDialog() {
        val message = getString(R.string.restoring)
        // showNow commits at once, so the progress dialog can be found by TAG as soon as a later
        // result arrives.
        ProgressDialogFragment.newInstance(message).showNow(childFragmentManager, TAG)
    }

    private fun showRestoreCompletedDialog() {
        // Closes the progress dialog first, so only one dialog under TAG is ever on screen.
        dismissDialog()
        AlertDialogFragment.newInstance(
            DialogType.RESTORE_COMPLETE.ordinal,
            message = getString(R.string.restore_completed),
        ).showNow(childFragmentManager, TAG)
    }

    private fun showErrorDialog(errorType: ErrorType) {
        dismissDialog()
        AlertDialogFragment.newInstance(
            DialogType.ERROR.ordinal,
            title = errorType.getTitle(requireContext()),
            message = errorType.getMessage(requireContext())
        ).showNow(childFragmentManager, TAG)
    }

    /**
     * The safe cast does nothing if no fragment has TAG or if it is not a DialogFragment.
     */
    private fun dismissDialog() {
        (childFragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
    }

    override fun onAlertDialogFragmentPositiveButtonClicked(dialogType: Int) {
        // Only the confirm dialog's positive button acts. Positive clicks from the completion or
        // error dialogs fall through and do nothing.
        if (dialogType == DialogType.RESTORE_CONFIRM.ordinal) {
            showRestoreProgressDialog()
            billingViewModel.fetchPurchases()
        }
    }

    /**
     * Dismissal, cancel and negative clicks need no handling, because no restore has started until
     * the positive button is pressed.
     */
    override fun onAlertDialogFragmentDismiss(dialogType: Int) {}

    override fun onAlertDialogFragmentCancel(dialogType: Int) {}

    override fun onAlertDialogFragmentNegativeButtonClicked(dialogType: Int) {}

    /**
     * Only the ordinals reach AlertDialogFragment. The positive-button check compares against
     * them, so each entry has to keep its own distinct ordinal.
     */
    private enum class DialogType {
        RESTORE_CONFIRM, RESTORE_COMPLETE, ERROR
    }

}
