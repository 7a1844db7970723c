/*
 * Runs the tutorial's sign-up screen. Tapping the start button may first request notification
 * permission on Android 13 and above, and then schedules the sign-up. The sign-up is scheduled by
 * showing a loading dialog and asking DelayViewModel to wait signUpViewModel.waitMilliseconds.
 * When its onDelay event fires, SignUpViewModel.signUp() runs. A success result closes the dialog
 * and notifies the host through InteractionListener, while an error result swaps in an alert
 * dialog. Every dialog is added to childFragmentManager under the same TAG, so dismissDialog() can
 * close whichever one is open.
 */
package jp.co.jalvonex.birdun.fragment.tutorial

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.databinding.FragmentTutorialSignUpBinding
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment
import jp.co.jalvonex.birdun.dialog.LoadingDialogFragment
import jp.co.jalvonex.birdun.util.TimestampHandler
import jp.co.jalvonex.birdun.viewModel.BirdunViewModel
import jp.co.jalvonex.birdun.viewModel.DelayViewModel
import jp.co.jalvonex.birdun.viewModel.SignUpViewModel
import org.threeten.bp.LocalDate

class TutorialSignUpFragment : Fragment() {

    /**
     * Implemented by the hosting activity or parent fragment, and called once a success event
     * arrives from SignUpViewModel.
     */
    interface InteractionListener {
        fun onSignUpCompleted()
    }

    /**
     * Stays null unless onAttach finds an implementing host; a success event then only closes the
     * dialog.
     */
    private var listener: InteractionListener? = null

    private val birdunViewModel by viewModels<BirdunViewModel>()
    private val signUpViewModel by viewModels<SignUpViewModel>()
    private val delayViewModel by viewModels<DelayViewModel>()

    private lateinit var binding: FragmentTutorialSignUpBinding

    private val timestampHandler by lazy {
        TimestampHandler()
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // 通知を許可した場合
            } else {
                // 通知を許可しなかった場合
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

    companion object {
        /**
         * Shared by the loading and error dialogs, so at most one of them is found and dismissed
         * by tag.
         */
        private const val TAG = "TutorialSignUpFragment"

        fun newInstance() = TutorialSignUpFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tutorial_sign_up,
            container,
            false
        )

        // signUp() runs on every tap, without waiting for the asynchronous permission result.
        binding.startButton.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val isAllowed = ContextCompat.checkSelfPermission(
                    binding.root.context,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED
                // The request is skipped while the system suggests showing a rationale, so after
                // an ordinary denial, tapping again does not re-prompt.
                if (!isAllowed && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // 通知許可のアラートを表示するボタンを押した日付を保存する
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    // Only the calendar date is taken, so repeated taps on the same day produce
                    // the same timestamp.
                    val localDate = LocalDate.now()
                    val timestamp = timestampHandler.convert(localDate)

                    birdunViewModel.updateNotificationPermissionRequestedTimestamp(timestamp)
                }
            }
            signUp()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner so callbacks stop once the view is destroyed and do not
        // touch a stale binding.
        signUpViewModel.onSuccess.observe(viewLifecycleOwner) {
            dismissDialog()
            listener?.onSignUpCompleted()
        }

        signUpViewModel.onError.observe(viewLifecycleOwner) { errorType ->
            showErrorDialog(errorType)
        }

        // This event is what actually starts the sign-up; signUp() only schedules it after the
        // delay.
        delayViewModel.onDelay.observe(viewLifecycleOwner) {
            signUpViewModel.signUp()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? InteractionListener)?.let {
            listener = it
        }

        (parentFragment as? InteractionListener)?.let {
            listener = it
        }
    }

    /**
     * サインアップを実行する
     */
    private fun signUp() {
        // サインアップ中のダイアログを表示する
        showSigningInDialogFragment()

        // 待機してからサインアップを実行する
        delayViewModel.delay(signUpViewModel.waitMilliseconds, 0)
    }

    /**
     * サインアップ中のダイアログを表示する
     */
    private fun showSigningInDialogFragment() {
        // 既に表示されているダイアログがあれば閉じる
        dismissDialog()

        // showNow commits immediately, so a following dismissDialog() can already find this dialog
        // by TAG.
        LoadingDialogFragment
            .newInstance(false)
            .showNow(childFragmentManager, TAG)
    }

    /**
     * エラーダイアログを表示する
     * @param errorType エラーの種類
     */
    private fun showErrorDialog(errorType: ErrorType) {
        // 既に表示されているダイアログがあれば閉じる
        dismissDialog()

        // Both title and message become null if the fragment has no context when the error
        // arrives.
        val title = context?.let {
            errorType.getTitle(it)
        }
        val message = context?.let {
            errorType.getMessage(it)
        }
        AlertDialogFragment.newInstance(
            dialogType = 0,
            title = title,
            message = message,
        ).showNow(childFragmentManager, TAG)
    }

    /**
     * Closes whichever dialog holds TAG, loading or alert; does nothing when none is shown.
     */
    private fun dismissDialog() {
        (childFragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
    }
}
