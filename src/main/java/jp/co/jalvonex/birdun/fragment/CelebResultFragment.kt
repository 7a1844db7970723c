/*
 * Shows the top face-comparison matches one rank at a time. A similarity gauge counts up once, and
 * each match's name stays hidden until it is unlocked by a rewarded ad or a paid plan.
 * onCreateView restores saved state, starts a rewarded-ad load for users without the special
 * authority flag, wires observers and listeners, then renders through updatePerson; every
 * navigation, unlock and restore path calls updatePerson again to rebind buttons and text.
 * currentIndex, unlockedIndexes, requiredBillingIndexes, rewarded and earnedReward are the shared
 * state, and all of them go into the saved-instance bundle so a recreated fragment resumes on the
 * same rank with the same unlocks. Delayed work (the first-run spotlight tour and the review
 * prompt) goes through DelayViewModel keyed by TimerType ordinals, while ad loading races a 5000
 * ms timeout in TimeoutRewardedAdLoadViewModel.
 */
package jp.co.jalvonex.birdun.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaPlayer
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.RoundedRectangle

import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.animation.AlphaAnimationHandler
import jp.co.jalvonex.birdun.animation.ForwardTransitionAnimation
import jp.co.jalvonex.birdun.animation.MaskScaleAnimation
import jp.co.jalvonex.birdun.data.Celebrity
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.data.Person
import jp.co.jalvonex.birdun.databinding.FragmentCelebResultBinding
import jp.co.jalvonex.birdun.dialog.LoadingDialogFragment
import jp.co.jalvonex.birdun.util.ObjectAnimatorHandler
import jp.co.jalvonex.birdun.util.PersonHandler
import jp.co.jalvonex.birdun.util.ReviewHandler
import jp.co.jalvonex.birdun.util.ScreenshotHandler
import jp.co.jalvonex.birdun.util.ShareHandler
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import jp.co.jalvonex.birdun.view.CoachMarkView
import jp.co.jalvonex.birdun.view.GaugeDrawer
import jp.co.jalvonex.birdun.viewModel.CelebrityViewModel
import jp.co.jalvonex.birdun.viewModel.DelayViewModel
import jp.co.jalvonex.birdun.viewModel.TimeoutRewardedAdLoadViewModel

/**
 * Expects navigation args whose persons list has at least one entry; only the first five are used,
 * and the shown rank is always currentIndex + 1.
 */
class CelebResultFragment : Fragment() {

    /**
     * Both the delay request and the onDelay observer use ordinal, so the entries only need
     * distinct positions, not fixed values.
     */
    private enum class TimerType {
        TUTORIAL_SHOW_FACIAL_PICTURES,
        REVIEW_REQUEST,
    }

    companion object {
        /**
         * Tag used to find the loading dialog again in childFragmentManager, so any later load,
         * failure or timeout can dismiss it.
         */
        private const val TAG_REWARDED_AD_LOADING_DIALOG = "tag_rewarded_ad_loading_dialog"
        /**
         * Bundle keys shared by onSaveInstanceState and the restore block in onCreateView; each
         * must be read with the same type it is written with.
         */
        private const val KEY_OUT_STATE_IS_SIMILARITY_ANIMATION_PERFORMED =
            "key_out_state_is_similarity_animation_performed"
        private const val KEY_OUT_STATE_CURRENT_INDEX = "key_out_state_current_index"
        private const val KEY_OUT_STATE_UNLOCKED_INDEXES = "key_out_state_unlocked_indexes"
        private const val KEY_OUT_STATE_REWARDED = "key_out_state_rewarded"
        private const val KEY_OUT_STATE_EARNED_REWARD = "key_out_state_earned_reward"
        private const val KEY_OUT_STATE_REQUIRED_BILLING_INDEXES =
            "key_out_state_required_billing_indexes"
    }

    private val args: CelebResultFragmentArgs by navArgs()
    private val delayViewModel: DelayViewModel by viewModels()
    private val timeoutRewardedAdLoadViewModel: TimeoutRewardedAdLoadViewModel by viewModels()
    private val celebrityViewModel: CelebrityViewModel by viewModels()
    private lateinit var binding: FragmentCelebResultBinding
    private var isSimilarityAnimationPerformed = false
    /**
     * Zero-based position in persons; for example index 2 is shown as rank 3.
     */
    internal var currentIndex = 0
    private var persons: List<Person> = listOf()
    /**
     * Indexes whose name is revealed; it starts with 0 so the top match is readable without an ad,
     * and the restore path falls back to the same default.
     */
    internal var unlockedIndexes: ArrayList<Int> = arrayListOf(0)
    /**
     * Indexes that must go through the paid plan even at rank 3 or lower; within this class
     * entries are only removed, in unlockCurrentIndex.
     */
    internal var requiredBillingIndexes: ArrayList<Int> = arrayListOf()
    /**
     * True once a rank was unlocked through a rewarded ad on this screen;
     * updateShouldShowInterstitialAd reads it so the interstitial is turned off after a reward.
     */
    private var rewarded = false
    /**
     * Set together with rewarded on an unlock; onResume clears it once the current index is
     * already in unlockedIndexes.
     */
    private var earnedReward = false
    /**
     * Cached in onCreateView and refreshed in onResume; when true every rank shows its name and no
     * rewarded ad is requested.
     */
    private var specialAuthority = false
    /**
     * Stays null until onAdLoaded; showRewardedAd falls back to the loading dialog or a free
     * unlock while it is null.
     */
    internal var rewardedAd: RewardedAd? = null
    /**
     * Per-frame callback of the count-up: text keeps one decimal while the ring gets the truncated
     * int, e.g. 87.46 shows 87.5 and a ring at 87.
     */
    private val objectAnimatorHandler = ObjectAnimatorHandler { percentage ->
        binding.percentTextView.text = "%1\$.1f".format(percentage)
        binding.circleProgressView.setPercentage(percentage.toInt())
    }
    private val alphaAnimationHandler by lazy { AlphaAnimationHandler() }
    private val maskScaleAnimation by lazy { MaskScaleAnimation() }
    /**
     * Created on first use with the score-up sound; onPause stops it and onDestroy releases it, so
     * nothing may start it after onDestroy.
     */
    private val mediaPlayer by lazy {
        MediaPlayer.create(context, R.raw.score_up)
    }
    private val screenshotHandler by lazy { ScreenshotHandler() }
    private val reviewHandler by lazy { ReviewHandler() }
    private val personHandler = PersonHandler()
    private val shareHandler by lazy { ShareHandler() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding exists before the restore block and observers because the delay observer and
        // updatePerson read views from it.
        binding = DataBindingUtil.inflate<FragmentCelebResultBinding>(
            inflater,
            R.layout.fragment_celeb_result,
            container,
            false
        )

        // Restoring before the updatePerson call below means the first render already shows the
        // saved rank and unlocks.
        savedInstanceState?.let {
            isSimilarityAnimationPerformed =
                it.getBoolean(KEY_OUT_STATE_IS_SIMILARITY_ANIMATION_PERFORMED)
            currentIndex = it.getInt(KEY_OUT_STATE_CURRENT_INDEX)
            unlockedIndexes = it.getIntegerArrayList(KEY_OUT_STATE_UNLOCKED_INDEXES) ?: arrayListOf(
                0
            )
            requiredBillingIndexes =
                it.getIntegerArrayList(KEY_OUT_STATE_REQUIRED_BILLING_INDEXES) ?: arrayListOf()
            rewarded = it.getBoolean(KEY_OUT_STATE_REWARDED)
            earnedReward = it.getBoolean(KEY_OUT_STATE_EARNED_REWARD)
            // earnedRewardedAdIndex is written in the reward callback of showRewardedAd; if the
            // fragment was recreated while the ad was up, the reward for this rank is applied
            // here, then reset to -1 so it is applied only once.
            if (SharedPreferencesManager.earnedRewardedAdIndex == currentIndex) {
                unlockCurrentIndex()
                SharedPreferencesManager.earnedRewardedAdIndex = -1
            }
        }

        // Read before loadRewardedAd so users with the flag never start an ad request.
        specialAuthority = SharedPreferencesManager.specialAuthority()

        if (!specialAuthority) {
            loadRewardedAd()
        }

        // Observed on the fragment's lifecycle; each emitted value is the ordinal passed to
        // delayViewModel.delay.
        delayViewModel.onDelay.observe(this) { timerType ->
            if (timerType == TimerType.TUTORIAL_SHOW_FACIAL_PICTURES.ordinal) {
                // Runs only while attached; the tutorial flag is stored before the tour is built,
                // so it shows at most once even if the tour is cut short.
                activity?.let { activity ->
                    SharedPreferencesManager.isTutorialShowFacialPicturesCompleted = true
                    // Circle takes a radius, so using the icon width gives a highlight about twice
                    // the icon size; this one shape is shared by the first two targets.
                    val shape =
                        Circle(binding.checkResultIconImageView.width.toFloat())

                    // Each overlay is inflated into its own FrameLayout so every target gets an
                    // independent CoachMarkView; inflate with a root returns that container.
                    val firstContainer = FrameLayout(activity)
                    val firstOverlay = layoutInflater.inflate(R.layout.layout_coach_mark, firstContainer)
                    val firstTarget = Target.Builder()
                        .setAnchor(binding.checkResultIconImageView)
                        .setShape(shape)
                        .setOverlay(firstOverlay)
                        .build()

                    val secondContainer = FrameLayout(activity)
                    val secondOverlay = layoutInflater.inflate(R.layout.layout_coach_mark, secondContainer)
                    val secondTarget = Target.Builder()
                        .setAnchor(binding.forwardButton)
                        .setShape(shape)
                        .setOverlay(secondOverlay)
                        .build()

                    val thirdContainer = FrameLayout(activity)
                    val thirdOverlay = layoutInflater.inflate(R.layout.layout_coach_mark, thirdContainer)
                    // 16dp in pixels, e.g. 48px at density 3.0; the rounded highlight is the
                    // button size plus this padding, with the same value as corner radius.
                    val defaultPadding = 16 * resources.displayMetrics.density
                    val shapeRadius = defaultPadding
                    val height = binding.shareOrVipButton.height + defaultPadding
                    val width = binding.shareOrVipButton.width + defaultPadding
                    val thirdShape = RoundedRectangle(height, width, shapeRadius)
                    val thirdTarget = Target.Builder()
                        .setAnchor(binding.shareOrVipButton)
                        .setShape(thirdShape)
                        .setOverlay(thirdOverlay)
                        .build()

                    // Targets show in order: result icon, forward button, then the share-or-VIP
                    // button; the first two coach marks advance with next() and the third ends the
                    // tour.
                    val spotlight = Spotlight.Builder(activity)
                        .setTargets(firstTarget, secondTarget, thirdTarget)
                        .setBackgroundColor(ContextCompat.getColor(activity, R.color.black_80))
                        .build()

                    spotlight.start()

                    val firstCoachMarkView =
                        firstOverlay.findViewById<CoachMarkView>(R.id.coach_mark_view)
                    firstCoachMarkView.init(
                        R.string.coach_mark_search,
                        0.4f
                    ) {
                        spotlight.next()
                    }

                    val secondCoachMarkView =
                        secondOverlay.findViewById<CoachMarkView>(R.id.coach_mark_view)
                    secondCoachMarkView.init(
                        R.string.coach_mark_show_other_rankings,
                        0.4f
                    ) {
                        spotlight.next()
                    }

                    val thirdCoachMarkView =
                        thirdOverlay.findViewById<CoachMarkView>(R.id.coach_mark_view)
                    thirdCoachMarkView.init(
                        R.string.coach_mark_share,
                        0.6f
                    ) {
                        spotlight.finish()
                        thirdCoachMarkView.visibility = View.INVISIBLE
                    }
                }
            } else if (timerType == TimerType.REVIEW_REQUEST.ordinal) {
                // Buttons disabled in showPleaseReviewDialogIfNeeded are re-enabled first;
                // isAskedReview is stored before the request so no second prompt is scheduled, and
                // updateShouldShowInterstitialAd runs last because it reads that flag.
                enableButtons(true)
                SharedPreferencesManager.isAskedReview = true
                reviewHandler.requestReview(activity)
                updateShouldShowInterstitialAd()
            }
        }

        // Fires if no load result arrives within the 5000 ms set in loadRewardedAd, taking the
        // same path as a load success or failure.
        timeoutRewardedAdLoadViewModel.timeout.observe(this) {
            timeoutAndDismissRewardedAdLoadingDialogAndShowIfNeeded()
        }

        // Only the top five matches are ranked; goToNext treats the last of them as the end and
        // leads to the paid plan instead.
        persons = args.persons.take(5)
        updatePerson()

        // Pushes the result card below the status bar by setting its top margin to the top system
        // inset; the insets are returned unconsumed so other views still get them.
        binding.resultCardView.setOnApplyWindowInsetsListener { v, insets ->
            val statusBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets).systemWindowInsetTop
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            insets
        }

        // Retakes an analysis from the same source and passes the stored interstitial flag on;
        // sources other than camera or photo leave the button without effect.
        binding.onceAgainButton.setOnClickListener {
            when (args.imageSource) {
                ImageSource.CAMERA -> CelebResultFragmentDirections.actionCelebResultToCelebCamera(
                    args.category, args.gender, args.regionValue,
                    SharedPreferencesManager.shouldShowInterstitialAd
                ).also { findNavController().navigate(it) }
                ImageSource.PHOTO -> CelebResultFragmentDirections.actionCelebResultToCelebImageAnalyze(
                    args.category, args.gender, args.regionValue,
                    SharedPreferencesManager.shouldShowInterstitialAd
                ).also { findNavController().navigate(it) }
                else -> {}
            }
        }

        binding.turnBackButton.setOnClickListener {
            findNavController().navigateUp()
        }

        context?.let {
            // Swiping the background moves between the ranked results
            val gestureDetector =
                GestureDetector(it, object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true on down is needed for the detector to follow the gesture and
                    // later report onFling.
                    override fun onDown(e: MotionEvent): Boolean = true

                    override fun onFling(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        velocityX: Float,
                        velocityY: Float
                    ): Boolean {
                        // Only the sign of horizontal velocity decides: a left swipe (negative)
                        // goes forward, any other fling goes back, and vertical speed is ignored.
                        if (velocityX < 0) {
                            goToNext()
                        } else {
                            goToPrevious()
                        }
                        return true
                    }
                })
            // The listener returns the detector's result, and since onDown is always true the
            // background keeps each gesture it starts.
            binding.backgroundLayout.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Computed once the view exists, from the restored rewarded flag and the stored review
        // flag, so the flag is right even if nothing is unlocked here.
        updateShouldShowInterstitialAd()
    }

    override fun onResume() {
        super.onResume()

        // Re-read because the stored flag may change while the fragment is paused; no render
        // happens here, so the new value shows on the next updatePerson.
        specialAuthority = SharedPreferencesManager.specialAuthority()

        if (earnedReward && unlockedIndexes.contains(currentIndex)) {
            earnedReward = false
        }
    }

    override fun onPause() {
        super.onPause()

        // Stops the count-up sound and re-enables buttons that a pending review delay may have
        // disabled.
        mediaPlayer.stop()
        enableButtons(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    /**
     * Everything the restore block reads is written here; persons is not saved because
     * onCreateView rebuilds it from navigation args.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_OUT_STATE_CURRENT_INDEX, currentIndex)
        outState.putBoolean(
            KEY_OUT_STATE_IS_SIMILARITY_ANIMATION_PERFORMED,
            isSimilarityAnimationPerformed
        )
        outState.putIntegerArrayList(KEY_OUT_STATE_UNLOCKED_INDEXES, unlockedIndexes)
        outState.putIntegerArrayList(KEY_OUT_STATE_REQUIRED_BILLING_INDEXES, requiredBillingIndexes)
        outState.putBoolean(KEY_OUT_STATE_REWARDED, rewarded)
        outState.putBoolean(KEY_OUT_STATE_EARNED_REWARD, earnedReward)

        super.onSaveInstanceState(outState)
    }

    /**
     * On the last rank, users without special authority go to the paid plan and others stay put;
     * with five persons, index 4 is that last rank.
     */
    internal fun goToNext() {
        if (currentIndex == persons.size - 1) {
            if (!specialAuthority) {
                navigateToInAppPurchase()
            }
        } else {
            currentIndex += 1
            updatePerson()
        }
    }

    /**
     * Stays on rank 1 when already there; otherwise re-renders the previous rank.
     */
    internal fun goToPrevious() {
        if (currentIndex == 0) {
            return
        }

        currentIndex -= 1
        updatePerson()
    }

    /**
     * Ranks 4 and 5 need the paid plan when locked; ranks 2 and 3 offer a rewarded ad unless
     * listed in requiredBillingIndexes.
     */
    private fun isLockedRank(rank: Int) = rank > 3

    private fun navigateToInAppPurchase() {
        CelebResultFragmentDirections.actionCelebResultToVip()
            .also { findNavController().navigate(it) }
    }

    /**
     * Removing from requiredBillingIndexes and adding to unlockedIndexes makes the next
     * updatePerson show the name; callers redraw themselves, as showRewardedAd does.
     */
    private fun unlockCurrentIndex() {
        requiredBillingIndexes.remove(currentIndex)
        unlockedIndexes.add(currentIndex)
        rewarded = true
        earnedReward = true
        updateShouldShowInterstitialAd()
    }

    /**
     * Clears any earlier timer, starts the async load and then a 5000 ms timeout; load success,
     * failure or timeout each clear the timer, and only a showing loading dialog makes them go on
     * to show the ad.
     */
    internal fun loadRewardedAd() {
        context?.let {
            timeoutRewardedAdLoadViewModel.clear()

            RewardedAd.load(
                it,
                getString(R.string.ads_analysis_reward_unit_id),
                AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        super.onAdLoaded(ad)

                        // The full-screen callback is attached as soon as the ad arrives, so show
                        // events reach RewardedAdCallback for this fragment.
                        this@CelebResultFragment.rewardedAd = ad
                        this@CelebResultFragment.rewardedAd?.fullScreenContentCallback =
                            RewardedAdCallback(this@CelebResultFragment)
                        timeoutAndDismissRewardedAdLoadingDialogAndShowIfNeeded()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)

                        timeoutAndDismissRewardedAdLoadingDialogAndShowIfNeeded()
                    }
                }
            )

            timeoutRewardedAdLoadViewModel.timeout(5000L)
        }
    }

    /**
     * Three outcomes: a loaded ad is shown and its reward unlocks the current rank; with no ad but
     * a pending load, a loading dialog waits for a load or timeout to call back here; with
     * neither, the rank is unlocked for free with a toast.
     */
    private fun showRewardedAd() {
        activity?.let { activity ->
            this@CelebResultFragment.rewardedAd?.let { it ->
                it.show(activity) { rewardedItem ->
                    unlockCurrentIndex()
                    updatePerson()
                    // Stored so a recreated fragment on the same rank can reapply the reward in
                    // onCreateView.
                    SharedPreferencesManager.earnedRewardedAdIndex = currentIndex
                }
            } ?: run {
                // hasDisposables stands for a load still in flight, since loadRewardedAd starts
                // the timer and every completion path clears it.
                if (timeoutRewardedAdLoadViewModel.hasDisposables()) {
                    LoadingDialogFragment.newInstance(true)
                        .show(childFragmentManager, TAG_REWARDED_AD_LOADING_DIALOG)
                } else {
                    Toast.makeText(activity, getString(R.string.ads_lucky), Toast.LENGTH_LONG)
                        .show()
                    // This free unlock only adds the index; rewarded stays false and the
                    // interstitial flag is left as it was.
                    unlockedIndexes.add(currentIndex)
                    updatePerson()
                }
            }
        }
    }

    /**
     * The timer is cleared before retrying, so if clearing leaves no disposables, a retry still
     * without an ad takes the free-unlock branch instead of reopening the dialog.
     */
    private fun timeoutAndDismissRewardedAdLoadingDialogAndShowIfNeeded() {
        timeoutRewardedAdLoadViewModel.clear()
        dismissLoadingDialogIfNeeded { showRewardedAd() }
    }

    /**
     * onDismissed runs only when the dialog is present, so a result with no waiting user shows
     * nothing; exceptions from lookup or dismissal, such as state-loss errors after state is
     * saved, are dropped and onDismissed is skipped.
     */
    internal fun dismissLoadingDialogIfNeeded(onDismissed: () -> Unit) {
        try {
            val dialog: LoadingDialogFragment? =
                childFragmentManager.findFragmentByTag(TAG_REWARDED_AD_LOADING_DIALOG) as? LoadingDialogFragment
            dialog?.let {
                it.dismiss()
                onDismissed.invoke()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Single render path for the current rank: arrows, rank and group text, then the locked or
     * unlocked body, and last the gauge. Returns early when detached and expects currentIndex to
     * be inside persons.
     */
    internal fun updatePerson() {
        val activity = this.activity ?: return
        val person = persons[currentIndex]
        val rank = currentIndex + 1

        // Rank 1 has no previous arrow; a one-entry list also lands here, and its forward button
        // then hits the last-rank case in goToNext.
        if (currentIndex == 0) {
            binding.previousLayout.visibility = View.INVISIBLE
            binding.forwardLayout.visibility = View.VISIBLE
            binding.forwardButton.setOnClickListener {
                goToNext()
            }
            // The tour is scheduled for the drum-roll length plus 2000 ms, so it appears after the
            // gauge count-up.
            if (!SharedPreferencesManager.isTutorialShowFacialPicturesCompleted) {
                delayViewModel.delay(
                    resources.getInteger(R.integer.drum_roll_sound_duration_ms) + 2000L,
                    TimerType.TUTORIAL_SHOW_FACIAL_PICTURES.ordinal
                )
            }
        } else if (currentIndex == persons.size - 1) {
            binding.previousLayout.visibility = View.VISIBLE
            // On the last rank forward only leads to the paid plan, so it is hidden for users who
            // already hold the special authority.
            if (specialAuthority) {
                binding.forwardButton.clearAnimation()
                binding.forwardLayout.visibility = View.INVISIBLE
            } else {
                binding.forwardLayout.visibility = View.VISIBLE
                binding.forwardButton.setOnClickListener {
                    navigateToInAppPurchase()
                }
            }
        } else {
            binding.previousLayout.visibility = View.VISIBLE
            binding.forwardLayout.visibility = View.VISIBLE
            binding.forwardButton.setOnClickListener {
                goToNext()
            }
        }

        binding.rankTextView.text = rank.toString()

        val convertedGroupOrCategory =
            personHandler.convertGroupOrCategory(activity, person.group, person.category, person.gender)

        // A null or empty group hides the label with GONE instead of leaving a blank line.
        if (convertedGroupOrCategory?.isNotEmpty() == true) {
            binding.groupTextView.text = convertedGroupOrCategory
            binding.groupTextView.visibility = View.VISIBLE
        } else {
            binding.groupTextView.visibility = View.GONE
        }

        // Locked view: the name is masked with a scaling question mark, and special authority
        // overrides every lock.
        if (!unlockedIndexes.contains(currentIndex) && !specialAuthority) {
            binding.nameTextView.text = getString(R.string.question)
            binding.nameTextView.startAnimation(maskScaleAnimation)
            binding.newTextView.visibility = View.INVISIBLE
            binding.shareOrVipButton.setOnClickListener {
                navigateToInAppPurchase()
            }
            // Paid-plan lock for ranks above 3 or indexes in requiredBillingIndexes; other locked
            // ranks get the ad-unlock branch below.
            if (isLockedRank(rank) || requiredBillingIndexes.contains(currentIndex)) {
                binding.checkResultIconImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_lock
                    )
                )
                binding.checkResultButton.setOnClickListener {
                    navigateToInAppPurchase()
                }
                alphaAnimationHandler.changeIfNeeded(
                    binding.shareOrVipTextView,
                    getString(R.string.discount_vip_plan)
                )
                // The flag is stored before the spotlight starts, so this coach mark appears only
                // once while that flag stays stored.
                if (!SharedPreferencesManager.isCoachMarkVipPlanCompleted) {
                    SharedPreferencesManager.isCoachMarkVipPlanCompleted = true

                    val coachMarkContainer = FrameLayout(activity)
                    val coachMarkOverlay =
                        layoutInflater.inflate(R.layout.layout_coach_mark, coachMarkContainer)
                    val coachMarkTarget = Target.Builder()
                        .setAnchor(binding.checkResultIconImageView)
                        .setShape(Circle(binding.checkResultIconImageView.width.toFloat()))
                        .setOverlay(coachMarkOverlay)
                        .build()
                    val coachMark = Spotlight.Builder(activity)
                        .setTargets(coachMarkTarget)
                        .setBackgroundColor(ContextCompat.getColor(activity, R.color.black_80))
                        .build()
                    coachMark.start()

                    val coachMarkView =
                        coachMarkOverlay.findViewById<CoachMarkView>(R.id.coach_mark_view)
                    coachMarkView.init(
                        R.string.coach_mark_vip_plan,
                        0.4f
                    ) {
                        coachMark.finish()
                        coachMarkView.visibility = View.INVISIBLE
                    }
                }
            } else {
                binding.checkResultIconImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_video
                    )
                )
                binding.checkResultButton.setOnClickListener {
                    showRewardedAd()
                }
                alphaAnimationHandler.changeIfNeeded(
                    binding.shareOrVipTextView,
                    getString(R.string.results_can_be_displayed_without_cm)
                )
                // Same once-only pattern as the paid-plan coach mark, but for the ad-unlock icon.
                if (!SharedPreferencesManager.isTutorialShowResultCompleted) {
                    SharedPreferencesManager.isTutorialShowResultCompleted = true

                    val coachMarkContainer = FrameLayout(activity)
                    val coachMarkOverlay =
                        layoutInflater.inflate(R.layout.layout_coach_mark, coachMarkContainer)
                    val coachMarkTarget = Target.Builder()
                        .setAnchor(binding.checkResultIconImageView)
                        .setShape(Circle(binding.checkResultIconImageView.width.toFloat()))
                        .setOverlay(coachMarkOverlay)
                        .build()
                    val coachMark = Spotlight.Builder(activity)
                        .setTargets(coachMarkTarget)
                        .setBackgroundColor(ContextCompat.getColor(activity, R.color.black_80))
                        .build()
                    coachMark.start()

                    val coachMarkView =
                        coachMarkOverlay.findViewById<CoachMarkView>(R.id.coach_mark_view)
                    coachMarkView.init(
                        R.string.coach_mark_interstitial_ad,
                        0.4f
                    ) {
                        coachMark.finish()
                        coachMarkView.visibility = View.INVISIBLE
                    }
                }
            }
        } else {
            // Unlocked view: real name, a search button that opens a view intent for the built
            // uri, and sharing.
            binding.nameTextView.text = person.name
            binding.nameTextView.clearAnimation()
            binding.checkResultIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.icon_search
                )
            )
            binding.checkResultButton.setOnClickListener {
                val uri = personHandler.createSearchUri(
                    activity,
                    person.name,
                    person.group,
                    person.category,
                    person.gender
                )
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            binding.newTextView.visibility = if (person.isNew) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            alphaAnimationHandler.changeIfNeeded(
                binding.shareOrVipTextView,
                getString(R.string.share_with_your_friends)
            )
            binding.shareOrVipButton.setOnClickListener {
                share(person)
            }

            // Runs on every unlocked render, so revisiting a rank inserts or updates the same
            // record again with the shown similarity.
            celebrityViewModel.insertOrUpdate(
                Celebrity(
                    person.id,
                    person.gender,
                    person.category,
                    person.group,
                    person.name,
                    person.similarity
                )
            )
        }

        // Once the count-up has run, moving to another rank restarts the forward hint only when
        // the button has no animation.
        if (isSimilarityAnimationPerformed && binding.forwardButton.animation == null) {
            startForwardAnimation()
        }

        // Count-up and sound run once per screen, on the first render with a similarity; later
        // renders end any running count-up and set the final value, e.g. 92.36 shows 92.4 and a
        // ring at 92.
        person.similarity?.let { similarity ->
            if (!isSimilarityAnimationPerformed) {
                isSimilarityAnimationPerformed = true
                objectAnimatorHandler.startAnimation(
                    0f,
                    similarity,
                    resources.getInteger(R.integer.drum_roll_sound_duration_ms).toLong()
                ) {
                    startForwardAnimation()
                    showPleaseReviewDialogIfNeeded(similarity)
                }
                mediaPlayer.start()
            } else {
                endAnimation()
                binding.circleProgressView.setPercentage(similarity.toInt())
                binding.percentTextView.text = "%1\$.1f".format(similarity)
            }
        }

        binding.backButton.setOnClickListener {
            goToPrevious()
        }
    }

    private fun startForwardAnimation() {
        binding.forwardButton.startAnimation(ForwardTransitionAnimation())
    }

    /**
     * Ends a running count-up through the handler and stops the sound in the handler's callback.
     */
    private fun endAnimation() {
        objectAnimatorHandler.endAnimationIfNeeded {
            mediaPlayer.stop()
        }
    }

    /**
     * Builds the share image by swapping the live progress view for a static gauge bitmap,
     * capturing the root view, and swapping back within this one call; nothing is shared when
     * similarity is null.
     */
    private fun share(person: Person) {
        person.similarity?.let { similarity ->
            endAnimation()
            binding.circleGaugeImageView.visibility = View.VISIBLE
            binding.circleGaugeImageView.setImageBitmap(createCircleGaugeBitmap(similarity.toInt()))
            binding.circleProgressView.visibility = View.GONE
            binding.percentTextView.text = "%1\$.1f".format(similarity)

            val bitmap = screenshotHandler.create(binding.root)

            binding.circleGaugeImageView.visibility = View.GONE
            binding.circleProgressView.visibility = View.VISIBLE

            context?.let {
                val nameText = personHandler.createNameAndGroup(
                    it,
                    person.name,
                    person.group,
                    person.category,
                    person.gender
                )
                val hashTagText =
                    personHandler.createHashTag(
                        it,
                        person.name,
                        person.group,
                        person.category,
                        person.gender
                    )
                val appUrlIos = getString(R.string.app_url_ios)
                val appUrlAndroid = getString(R.string.app_url_android)
                val hashTag = getString(R.string.app_hash_tag)
                val message =
                    getString(
                        R.string.share_text,
                        nameText,
                        appUrlIos,
                        appUrlAndroid,
                        hashTagText,
                        hashTag
                    )
                shareHandler.share(activity, message, bitmap)
            }
        }
    }

    /**
     * The bitmap takes the image view's current size; the gauge is drawn only while a context is
     * available, otherwise it stays blank.
     */
    private fun createCircleGaugeBitmap(percentage: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(
            binding.circleGaugeImageView.width,
            binding.circleGaugeImageView.height,
            Bitmap.Config.ARGB_8888
        )

        context?.let {
            val gaugeDrawer = GaugeDrawer()
            val gaugeCanvas = Canvas(bitmap)
            val gaugeRect = RectF()
            val gaugePaint = Paint()
            gaugePaint.isAntiAlias = true
            gaugeDrawer.draw(
                it,
                percentage,
                binding.circleGaugeImageView.width,
                binding.circleGaugeImageView.height,
                gaugeCanvas,
                gaugeRect,
                gaugePaint
            )
        }

        return bitmap
    }

    /**
     * All three must hold: never asked, at least 3 analyses, and similarity of 80 or more, so 79.9
     * does not qualify. The exit buttons stay disabled until the REVIEW_REQUEST delay fires.
     */
    private fun showPleaseReviewDialogIfNeeded(similarity: Float) {
        if (!SharedPreferencesManager.isAskedReview &&
            SharedPreferencesManager.analyzeCount >= 3L &&
            similarity >= 80f
        ) {
            enableButtons(false)
            delayViewModel.delay(
                2000L,
                TimerType.REVIEW_REQUEST.ordinal
            )
        }
    }

    private fun enableButtons(enabled: Boolean) {
        binding.onceAgainButton.setEnabled(enabled)
        binding.turnBackButton.setEnabled(enabled)
    }

    /**
     * True only without special authority, without a reward unlock here, and after a review was
     * asked; e.g. asked with no reward gives true, and a later rewarded unlock turns it false.
     */
    private fun updateShouldShowInterstitialAd() {
        SharedPreferencesManager.shouldShowInterstitialAd =
            (!specialAuthority && !rewarded && SharedPreferencesManager.isAskedReview)
    }
}
