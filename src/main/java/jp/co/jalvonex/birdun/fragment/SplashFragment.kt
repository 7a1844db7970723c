/*
 * Runs the launch screen: it fetches a minimum app version from Firebase Remote Config and
 * compares it with the installed version. If an update is required, it shows a forced-update
 * dialog; otherwise it goes on to sign-in. With no stored credentials it waits two seconds and
 * opens the tutorial. Otherwise it signs in and opens the menu on success, or shows an error
 * dialog whose buttons retry after a wait. Delays finish through `delayViewModel.onDelay`, and
 * dialog clicks come back through the listener callbacks, each tagged with an enum ordinal.
 */
package jp.co.jalvonex.birdun.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.co.jalvonex.birdun.BuildConfig
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.databinding.FragmentSplashBinding
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import jp.co.jalvonex.birdun.viewModel.DelayViewModel
import jp.co.jalvonex.birdun.viewModel.SignInViewModel

class SplashFragment : Fragment(), AlertDialogFragment.InteractionListener {

    private lateinit var binding: FragmentSplashBinding
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig

    private val signInViewModel: SignInViewModel by viewModels()
    private val delayViewModel: DelayViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)

        signInViewModel.onSuccess.observe(this) {
            navigateToMenu()
        }

        signInViewModel.onError.observe(this) {
            showErrorDialog(it)
        }

        // The emitted value is the ordinal passed to `delay`, so it tells which wait finished: the
        // first-launch pause or the retry wait.
        delayViewModel.onDelay.observe(this) {
            if (it == DelayType.SPLASH.ordinal) {
                val action = SplashFragmentDirections.actionSplashToTutorial()
                findNavController().navigate(action)
            } else if (it == DelayType.WAIT.ordinal) {
                signInIfNeeded()
            }
        }

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        requestUpdate()
        return binding.root
    }

    private fun requestUpdate() {
        // Fetches within this many seconds of the last fetch reuse cached values instead of
        // calling the server.
        val cacheExpiration = 3600L // 1時間
        // The version is read once the fetched values are activated.
        val activated = mFirebaseRemoteConfig.fetch(cacheExpiration)
            .onSuccessTask { mFirebaseRemoteConfig.activate() }
        // A failed fetch or activation falls through to sign-in, so being offline never blocks
        // launch.
        activated.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val version = mFirebaseRemoteConfig.getString(KEY_MIN_VER)
                // A missing or malformed value converts to 0.0.0, which is never newer than the
                // installed version, so sign-in proceeds.
                if (requiredUpdate(version)) {
                    // アップデート案内ダイアログ
                    val fragmentByTag = childFragmentManager.findFragmentByTag(AlertDialogFragment.TAG)
                    // `requestUpdate` runs again after the store opens, and this check keeps a
                    // second update dialog from stacking on the first.
                    if (fragmentByTag == null) {
                        AlertDialogFragment.newInstance(
                            DialogType.FORCE_UPDATE.ordinal,
                            getString(R.string.new_version_available),
                            getString(R.string.request_new_version)
                        ).showNow(childFragmentManager, AlertDialogFragment.TAG)
                    }
                } else {
                    signInIfNeeded()
                }
            } else {
                signInIfNeeded()
            }
        }
    }

    private fun signInIfNeeded() {
        val userId = SharedPreferencesManager.getUserId()
        val password = SharedPreferencesManager.getPassword()
        // Either value missing counts as not signed up, which leads to the tutorial after two
        // seconds.
        if (userId == null || password == null) {
            delayViewModel.delay(2000, DelayType.SPLASH.ordinal)
        } else if (signInViewModel.shouldSignIn()) {
            signInViewModel.signIn(userId, password)
        } else {
            navigateToMenu()
        }
    }

    private fun retrySignIn() {
        // The progress bar shows during the wait; `onDelay` with WAIT then repeats
        // `signInIfNeeded`.
        binding.progressBar.visibility = View.VISIBLE
        delayViewModel.delay(signInViewModel.getWaitMilliseconds(), DelayType.WAIT.ordinal)
    }

    private fun navigateToMenu() {
        val action = SplashFragmentDirections.actionSplashToMenu()
        findNavController().navigate(action)
    }

    private fun showErrorDialog(errorType: ErrorType) {
        // Only one error dialog can exist at a time under this fragment's `TAG`.
        val fragmentByTag = childFragmentManager.findFragmentByTag(TAG)
        if (fragmentByTag == null) {
            AlertDialogFragment.newInstance(
                DialogType.ACCESS_ERROR.ordinal,
                errorType.getTitle(requireContext()),
                errorType.getMessage(requireContext())
            ).showNow(childFragmentManager, TAG)
        }
    }

    /**
     * Compares major, then minor, then patch. For example, a required 1.3.0 against an own 1.2.9
     * returns true at the minor step, while an equal 1.2.9 returns false.
     */
    private fun requiredUpdate(requiredVersion: String): Boolean {
        val target = convertVersion(requiredVersion)
        val own = convertVersion(BuildConfig.VERSION_NAME)
        if (target.first > own.first) {
            return true
        } else if (target.first == own.first) {
            if(target.second > own.second) {
                return true
            } else if (target.second == own.second) {
                if (target.third > own.third) {
                    return true
                }
            }
        }
        return false
    }

    private fun convertVersion(version: String): Triple<Int, Int, Int> {
        // The anchors make the whole string match, so "1.2.3-beta" or "1.2" yields 0.0.0.
        val pattern = Regex("^\\d+\\.\\d+\\.\\d+$")
        return if (pattern.containsMatchIn(version)) {
            val (major, minor, patch) = version.split(".")
            Triple(major.toInt(), minor.toInt(), patch.toInt())
        } else {
            Triple(0, 0, 0)
        }
    }

    private fun dialogAction(dialogType: Int) {
        if (dialogType == DialogType.FORCE_UPDATE.ordinal) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=jp.co.jalvonex.birdun")
            )
            // If no activity can handle the store URI, nothing opens and the version is not
            // checked again.
            if (intent.resolveActivity(requireActivity().packageManager) == null) {
                return
            }
            startActivity(intent)
            // Checking again means a user who returns without updating is shown the dialog again.
            requestUpdate()
        } else if (dialogType == DialogType.ACCESS_ERROR.ordinal) {
            retrySignIn()
        }
    }

    /**
     * Positive, negative and cancel all run the same action, so no choice skips the update or the
     * retry.
     */
    override fun onAlertDialogFragmentPositiveButtonClicked(dialogType: Int) {
        dialogAction(dialogType)
    }

    override fun onAlertDialogFragmentNegativeButtonClicked(dialogType: Int) {
        dialogAction(dialogType)
    }

    override fun onAlertDialogFragmentCancel(dialogType: Int) {
        dialogAction(dialogType)
    }

    /**
     * Dismissal alone triggers nothing.
     */
    override fun onAlertDialogFragmentDismiss(dialogType: Int) {
    }

    /**
     * The ordinal, not the constant, travels through `AlertDialogFragment` and comes back in the
     * callbacks.
     */
    private enum class DialogType {
        FORCE_UPDATE,
        ACCESS_ERROR
    }

    /**
     * The ordinal is the tag passed to `DelayViewModel.delay` and read back from `onDelay`.
     */
    private enum class DelayType {
        SPLASH,
        WAIT
    }

    companion object {
        private const val TAG = "SplashActivity"
        /**
         * The Remote Config key whose string value is parsed by `convertVersion`.
         */
        private const val KEY_MIN_VER = "min_ver_android"
    }
}
