/*
 * Shows how similar two person images are. It loads both images from the cache and reads the score
 * and grade from the navigation arguments. On first display, the percentage and progress bar
 * animate from 0 while a sound plays. When the animation ends, a flag is set in the ViewModel so
 * that recreating the fragment skips straight to the result. The end of the animation may also
 * schedule a review request or a share prompt through DelayViewModel, and the observer in
 * onViewCreated acts on them by TimerType ordinal. The share dialog's positive button leads back
 * into share().
 */
package jp.co.jalvonex.birdun.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.animation.AlphaAnimationHandler
import jp.co.jalvonex.birdun.animation.MaskScaleAnimation
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.databinding.FragmentComparisonResultBinding
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment
import jp.co.jalvonex.birdun.util.BitmapHandler
import jp.co.jalvonex.birdun.util.CacheHandler
import jp.co.jalvonex.birdun.util.FIRST_PERSON_FILE_NAME
import jp.co.jalvonex.birdun.util.ImageHandler
import jp.co.jalvonex.birdun.util.ObjectAnimatorHandler
import jp.co.jalvonex.birdun.util.ReviewHandler
import jp.co.jalvonex.birdun.util.SECOND_PERSON_FILE_NAME
import jp.co.jalvonex.birdun.util.ShareHandler
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import jp.co.jalvonex.birdun.viewModel.ComparisonResultViewModel
import jp.co.jalvonex.birdun.viewModel.DelayViewModel

/**
 * 類似度比較の結果画面
 */
class ComparisonResultFragment : Fragment(), AlertDialogFragment.InteractionListener {

    /**
     * Ordinals are passed to DelayViewModel.delay and matched in the onDelay observer, so the
     * ordinal alone identifies which request fired.
     */
    private enum class TimerType {
        REVIEW_REQUEST, SHARE_REQUEST
    }

    /**
     * The ordinal is given to AlertDialogFragment as the dialog type and checked again in the
     * positive-button callback.
     */
    private enum class DialogType {
        SHARE_REQUEST
    }

    private val args: ComparisonResultFragmentArgs by navArgs()

    private lateinit var binding: FragmentComparisonResultBinding

    /**
     * setPercentage is handed in as the callback, and it writes to binding, so it can only run
     * after onCreateView has assigned binding.
     */
    private val objectAnimatorHandler = ObjectAnimatorHandler(this::setPercentage)

    private val alphaAnimationHandler: AlphaAnimationHandler by lazy { AlphaAnimationHandler() }

    private val cacheHandler = CacheHandler()

    private val bitmapHandler = BitmapHandler()

    private val imageHandler = ImageHandler()

    /**
     * Lazy: the first access creates the player from R.raw.score_up, and that includes a first
     * access from onPause or onDestroy.
     */
    private val mediaPlayer by lazy {
        MediaPlayer.create(context, R.raw.score_up)
    }

    private val shareHandler by lazy { ShareHandler() }

    private val reviewHandler by lazy { ReviewHandler() }

    /**
     * Scoped to the fragment so isAnimationCompleted outlives view recreation.
     */
    private val comparisonResultViewModel: ComparisonResultViewModel by viewModels()

    private val delayViewModel: DelayViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_comparison_result, container, false
        )
        // キャッシュから画像を取得して`Bitmap`を取得する
        val firstUri = cacheHandler.getUri(activity, FIRST_PERSON_FILE_NAME)
        val secondUri = cacheHandler.getUri(activity, SECOND_PERSON_FILE_NAME)
        // A bitmap is null when its cached URI is missing, and roundCorner then receives that
        // null.
        val firstBitmap = firstUri?.let { bitmapHandler.get(requireContext(), it) }
        val secondBitmap = secondUri?.let { bitmapHandler.get(requireContext(), it) }
        // ステータスバーの高さ分だけ上部にパディングを設定する
        binding.constraintLayout.setOnApplyWindowInsetsListener { view, windowInsets ->
            with(WindowInsetsCompat.toWindowInsetsCompat(windowInsets)) {
                // Only the top padding is replaced; the original insets are returned unchanged.
                view.setPadding(view.paddingStart, systemWindowInsetTop, view.paddingEnd, view.paddingBottom)
            }
            windowInsets
        }
        // 画像を`ComparisonShareView`に設定する
        binding.comparisonShareView.init(
            args.comparison, imageHandler.roundCorner(firstBitmap), imageHandler.roundCorner(secondBitmap)
        )
        binding.firstPersonImageView.setImageURI(firstUri)
        binding.secondPersonImageView.setImageURI(secondUri)
        // Matches the 0–100 percentage that setPercentage writes into secondaryProgress.
        binding.progressBar.max = 100
        // Placeholder text shown until the animation ends and the grade text replaces it.
        binding.gradeTextView.text =
            getString(R.string.comparison_result_mask)
        binding.shareButton.setOnClickListener {
            share()
        }
        binding.onceAgainButton.setOnClickListener {
            // Deletes the cached images before leaving, so the next comparison starts without the
            // previous pair.
            cacheHandler.deleteCacheDirectory(activity)
            // A camera source returns to the camera; any other source goes to image analysis with
            // a null first argument. Both pass the interstitial flag computed at the end of
            // onViewCreated.
            val action = when (args.imageSource) {
                ImageSource.CAMERA -> ComparisonResultFragmentDirections
                    .actionComparisonResultToComparisonCamera(SharedPreferencesManager.shouldShowInterstitialAd)
                else -> ComparisonResultFragmentDirections
                    .actionComparisonResultToComparisonImageAnalyze(
                        null,
                        SharedPreferencesManager.shouldShowInterstitialAd
                    )
            }
            findNavController().navigate(action)
        }
        binding.turnBackButton.setOnClickListener {
            cacheHandler.deleteCacheDirectory(activity)
            findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When similarity is null, nothing animates and gradeTextView keeps the mask text.
        args.comparison.similarity?.let { similarity ->
            if (comparisonResultViewModel.isAnimationCompleted) {
                setPercentage(similarity.toFloat())
                binding.gradeTextView.text = getGradeText()
            } else {
                // `ObjectAnimator`開始前に`view`の`MaskScaleAnimation`を開始しておく
                binding.gradeTextView.startAnimation(MaskScaleAnimation())
                // `ObjectAnimator`を開始する
                objectAnimatorHandler.startAnimation(
                    0f,
                    similarity.toFloat(),
                    resources.getInteger(R.integer.drum_roll_sound_duration_ms).toLong()
                ) {
                    // フラグを立てる
                    comparisonResultViewModel.isAnimationCompleted = true
                    // `view`のアニメーションを終了する
                    binding.gradeTextView.clearAnimation()
                    // グレードの文字列に切り替える
                    alphaAnimationHandler.changeIfNeeded(binding.gradeTextView, getGradeText())
                    // Review takes precedence: it is scheduled once the count is at least 2 and no
                    // review has been asked. For example, count 2 and not yet asked gives a review
                    // after 2000 ms, and no share prompt in that run. Otherwise a share prompt is
                    // scheduled only if the stored flag is still true and ShareHandler accepts the
                    // count.
                    val comparisonCount = SharedPreferencesManager.comparisonCount
                    if (!SharedPreferencesManager.isAskedReview && comparisonCount >= 2L) {
                        // レビューを要求する
                        delayViewModel.delay(
                            2000L,
                            TimerType.REVIEW_REQUEST.ordinal
                        )
                    } else if (SharedPreferencesManager.shouldRequestComparisonResultShare &&
                        shareHandler.shouldRequestComparisonResultShare(comparisonCount)
                    ) {
                        // シェアを要求する
                        delayViewModel.delay(
                            2000L,
                            TimerType.SHARE_REQUEST.ordinal
                        )
                    }
                }
                // Stopped in onPause, or in onDestroyView if the animation is still running.
                mediaPlayer.start()
            }
        }
        // The value emitted is the TimerType ordinal passed to delay.
        delayViewModel.onDelay.observe(this) {
            when (it) {
                TimerType.REVIEW_REQUEST.ordinal -> {
                    // Set before the request so the review condition above fails from now on; the
                    // interstitial flag is then recomputed because it depends on isAskedReview.
                    SharedPreferencesManager.isAskedReview = true
                    // レビューを要求する
                    reviewHandler.requestReview(activity)
                    // フラグを更新する
                    updateShouldShowInterstitialAd()
                }
                TimerType.SHARE_REQUEST.ordinal -> {
                    // showNow adds the dialog at once on the child manager; button presses return
                    // through the InteractionListener methods below.
                    AlertDialogFragment.newInstance(
                        DialogType.SHARE_REQUEST.ordinal,
                        getString(R.string.share_tell_everyone),
                        getString(R.string.share_the_comparison_result),
                        showNegativeButton = true,
                        negativeButtonText = getString(R.string.later)
                    ).showNow(childFragmentManager, "SHARE_REQUEST")
                }
            }
        }
        // フラグを更新する
        updateShouldShowInterstitialAd()
    }

    /**
     * Stops the sound, which creates the lazy player if it was never started.
     */
    override fun onPause() {
        super.onPause()
        // サウンドを止める
        mediaPlayer.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView because the player is a fragment field,
        // not tied to the view.
        mediaPlayer.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lambda stops the sound only when an animation was still in progress as the view went
        // away.
        objectAnimatorHandler.endAnimationIfNeeded {
            mediaPlayer.stop()
        }
    }

    /**
     * Only the share dialog type triggers sharing.
     */
    override fun onAlertDialogFragmentPositiveButtonClicked(dialogType: Int) {
        if (dialogType == DialogType.SHARE_REQUEST.ordinal) {
            share()
        }
    }

    override fun onAlertDialogFragmentNegativeButtonClicked(dialogType: Int) {
        // NOP
    }

    override fun onAlertDialogFragmentDismiss(dialogType: Int) {
        // NOP
    }

    override fun onAlertDialogFragmentCancel(dialogType: Int) {
        // NOP
    }

    /**
     * ObjectAnimatorによるアニメーションで呼ばれるため。
     */
    fun setPercentage(percentage: Float) {
        // One decimal place: 87.64 becomes "87.6" inside R.string.percent.
        binding.percentageTextView.text =
            getString(R.string.percent, String.format("%1$.1f", percentage))
        // toInt truncates, so 87.6 fills the bar to 87.
        binding.progressBar.secondaryProgress = percentage.toInt()
    }

    /**
     * `gradeTextView`で表示すべき文字列を取得する。
     */
    private fun getGradeText(): String = getString(
        R.string.comparison_result_2,
        args.comparison.grade
    )

    /**
     * シェアする。
     */
    private fun share() {
        // 以降シェアを要求しないようにフラグを更新する
        SharedPreferencesManager.shouldRequestComparisonResultShare = false
        // ローカライズされた`Share`時に共通の文言を取得する
        val appUrlIos = getString(R.string.app_url_ios)
        // These localized strings, plus the grade, fill R.string.comparison_share_message in that
        // order.
        val appUrlAndroid = getString(R.string.app_url_android)
        val hashTag = getString(R.string.app_hash_tag)
        val grade = args.comparison.grade
        val message = getString(
            R.string.comparison_share_message, grade, appUrlIos, appUrlAndroid, hashTag
        )
        // Captures comparisonShareView, which init filled with the comparison and rounded images
        // in onCreateView.
        val screenshotBitmap = binding.comparisonShareView.createScreenshot()
        shareHandler.share(activity, message, screenshotBitmap)
    }

    /**
     * `shouldShowInterstitialAd`を更新する。
     */
    private fun updateShouldShowInterstitialAd() {
        // True only when the user has no specialAuthority and has already been asked for a review;
        // for example, asked but without authority gives true.
        SharedPreferencesManager.shouldShowInterstitialAd =
            !SharedPreferencesManager.specialAuthority() && SharedPreferencesManager.isAskedReview
    }
}
