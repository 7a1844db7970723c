/*
 * Lets the user pick a gender and a celebrity category, then opens the camera or album analysis
 * screen with those choices. Gender, category and region come from the navigation arguments or the
 * saved instance state in onCreate. The category list is built in bind once a celebrity count is
 * known, either the restored count or the one from CelebrityViewModel. Choosing a gender shows the
 * list and enables both analyze buttons through toggleAnalyzeEnable. The camera path first runs
 * the runtime permission flow, whose dialogs report back through the AlertDialogFragment listener
 * methods. Purchases are fetched again on every resume, and the user's special authority sets the
 * lock icon and decides whether the album button analyzes or opens the VIP screen.
 */
package jp.co.jalvonex.birdun.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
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
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.adapter.CategoryAdapter
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.Gender
import jp.co.jalvonex.birdun.data.Region
import jp.co.jalvonex.birdun.databinding.FragmentCelebConditionBinding
import jp.co.jalvonex.birdun.dialog.AlertDialogFragment
import jp.co.jalvonex.birdun.util.CacheHandler
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import jp.co.jalvonex.birdun.view.CoachMarkView
import jp.co.jalvonex.birdun.viewModel.BillingViewModel
import jp.co.jalvonex.birdun.viewModel.CelebrityViewModel
import jp.co.jalvonex.birdun.viewModel.UserUpdateViewModel
import kotlinx.coroutines.launch

/**
 * Implements AlertDialogFragment.InteractionListener so that dialogs shown on childFragmentManager
 * can report their button presses back by DialogType ordinal.
 */
class CelebConditionFragment : Fragment(), AlertDialogFragment.InteractionListener {

    companion object {
        /**
         * Argument keys are read once in onCreate, and only when there is no saved state; the
         * out-state keys are separate so saved values never mix with navigation arguments.
         */
        private const val KEY_ARG_GENDER = "gender"
        private const val KEY_ARG_CATEGORY = "category"
        private const val KEY_ARG_REGION_VALUE = "regionValue"
        private const val KEY_OUT_STATE_GENDER = "out_state_gender"
        private const val KEY_OUT_STATE_CATEGORY = "out_state_category"
        private const val KEY_OUT_STATE_REGION_VALUE = "out_state_region_value"
        private const val KEY_OUT_STATE_CELEB_COUNT = "out_state_celeb_count"

        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult;
         * other codes go to the superclass.
         */
        private const val REQUEST_PERMISSION_CAMERA = 1
        /**
         * Used as the fragment tag for every AlertDialogFragment this screen shows.
         */
        private const val TAG = "CategorySelectFragment"
    }

    /**
     * Last count passed to bind; the count observer compares against it so that an unchanged value
     * does not rebuild the adapter.
     */
    private var oldCelebCount: Int? = null
    private var selectedGender: Gender? = null
    /**
     * Starts as TOP100 and stays so when neither the arguments nor the saved state hold a
     * Category.
     */
    private var selectedCategory: Category = Category.TOP100
    /**
     * Compared in bind with the region stored in SharedPreferencesManager to detect a region
     * change since the last bind.
     */
    private var selectedRegionValue: String? = null

    /**
     * Fragment-scoped, so purchase fetches are tied to this screen, while userUpdateViewModel is
     * activity-scoped and shared with the host activity.
     */
    internal val billingViewModel: BillingViewModel by viewModels()
    private val celebrityViewModel: CelebrityViewModel by viewModels()
    internal val userUpdateViewModel: UserUpdateViewModel by activityViewModels()

    internal val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }

    internal lateinit var binding: FragmentCelebConditionBinding

    private val cacheHandler: CacheHandler by lazy { CacheHandler() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments; for gender and category an absent or mistyped saved
        // value falls back to the argument, while the region is taken as saved, null included.
        if (savedInstanceState == null) {
            selectedGender = getGender()
            selectedCategory = getCategory()
            selectedRegionValue = getRegionValue()
        } else {
            selectedGender = savedInstanceState.getSerializable(KEY_OUT_STATE_GENDER) as? Gender
                ?: getGender()
            selectedCategory =
                savedInstanceState.getSerializable(KEY_OUT_STATE_CATEGORY) as? Category
                    ?: getCategory()
            selectedRegionValue = savedInstanceState.getString(KEY_OUT_STATE_REGION_VALUE)
            // The count is saved only when known, so an absent key leaves oldCelebCount null.
            oldCelebCount = if (savedInstanceState.containsKey(KEY_OUT_STATE_CELEB_COUNT)) {
                savedInstanceState.getInt(KEY_OUT_STATE_CELEB_COUNT)
            } else {
                null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_celeb_condition,
            container,
            false
        )
        // Pads only the top by the system window inset and returns the insets unchanged, so the
        // content sits below the status bar.
        binding.constraintLayout.setOnApplyWindowInsetsListener { v, insets ->
            val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
            val systemWindowInsetTop = compatInsets.systemWindowInsetTop
            v.setPadding(v.paddingStart, systemWindowInsetTop, v.paddingEnd, v.paddingBottom)
            insets
        }
        // The listener returns true for every touch event, so it consumes them. Selection runs on
        // the first event that arrives while another gender, or none, is selected, and further
        // events on the same gender do nothing.
        binding.genderMaleButton.setOnTouchListener { v, _ ->
            if (selectedGender != Gender.MALE) {
                showCoachMarkIfNeeded()
                selectGenderMale()
            }
            true
        }
        binding.genderFemaleButton.setOnTouchListener { v, _ ->
            if (selectedGender != Gender.FEMALE) {
                showCoachMarkIfNeeded()
                selectGenderFemale()
            }
            true
        }
        binding.navigationButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.celebListButton.setOnClickListener {
            val direction =
                CelebConditionFragmentDirections.actionCelebConditionToCelebList()
            findNavController().navigate(direction)
        }
        binding.regionButton.setOnClickListener {
            val directions =
                CelebConditionFragmentDirections.actionCelebConditionToSelectRegion()
            findNavController().navigate(directions)
        }
        // Restored state redraws the list at once with the last count instead of waiting for
        // getCount.
        oldCelebCount?.let { bind(it) }
        // Asked every time the view is created; the result arrives through the count observer in
        // onViewCreated.
        celebrityViewModel.getCount()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetched purchases go on to the user update (PurchaseCollector), and the fetched user to
        // the category locks (FetchedUserCollector). Collection runs only while the view is at
        // least STARTED.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePurchases()
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUserFetch()
            }
        }

        celebrityViewModel.count.observe(viewLifecycleOwner) { celebCount ->
            if (celebCount == null) return@observe
            // Skips a value equal to the one already bound, for example a restored 120 drawn in
            // onCreateView followed by an emitted 120; an emitted 125 would store 125 and rebuild
            // the list.
            if (celebCount != oldCelebCount) {
                oldCelebCount = celebCount
                bind(celebCount)
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission switches the lock icon between open and closed, matching the
                // special authority flag it carries.
                userUpdateViewModel.onGetUserSuccess.collect { specialAuthority ->
                    if (specialAuthority) {
                        binding.specialAuthorityIconImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_lock_open_24dp
                            )
                        )
                    } else {
                        binding.specialAuthorityIconImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_lock_close_24dp
                            )
                        )
                    }
                }
            }
        }

        // An update error is logged (UpdateErrorCollector); the next resume fetches again.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeErrors()
            }
        }
        // Runs each time the view is created, after all collectors are launched.
        cacheHandler.deleteCacheDirectory(activity)
    }

    override fun onResume() {
        super.onResume()

        // Each return to the foreground triggers a purchase fetch, which starts the chain of
        // collectors set up in onViewCreated.
        updateUser()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_OUT_STATE_CATEGORY, selectedCategory)
        // A null gender is written as null, and onCreate then falls back to the argument gender.
        outState.putSerializable(KEY_OUT_STATE_GENDER, selectedGender)
        outState.putString(KEY_OUT_STATE_REGION_VALUE, selectedRegionValue)
        oldCelebCount?.let { count -> outState.putInt(KEY_OUT_STATE_CELEB_COUNT, count) }
    }

    /**
     * Rebuilds the whole category list for the stored region, using the world list when that
     * region equals Region.WLD's value and the longer local list otherwise. It then restores the
     * gender state and rebinds both analyze button actions.
     */
    private fun bind(celebCount: Int) {
        val regionValue = SharedPreferencesManager.getRegionValue()
        val items: List<Category> = if (regionValue == Region.WLD.value) {
            listOf(
                Category.TOP100,
                Category.ACTOR,
                Category.MODEL,
                Category.MUSICIAN,
                Category.YOUTUBER,
                Category.ATHLETE,
                Category.COMEDIAN,
                Category.ENTREPRENEUR,
                Category.DJ
            )
        } else {
            listOf(
                Category.TOP100,
                Category.ACTOR,
                Category.IDOL,
                Category.ANNOUNCER,
                Category.YOUTUBER,
                Category.TALENT,
                Category.MUSICIAN,
                Category.ATHLETE,
                Category.COMEDIAN,
                Category.VOICEACTOR,
                Category.KOREANACTOR,
                Category.KPOP,
                Category.WORLD
            )
        }
        // A region that differs from the last one seen resets the selection to the list's first
        // entry, TOP100. For example, a null selectedRegionValue on a first launch without
        // arguments never equals a stored region, so the category becomes TOP100. The selection is
        // set before the adapter is created so that the adapter receives it.
        updateSelectedCategory(if (selectedRegionValue != regionValue) items.first() else selectedCategory)
        selectedRegionValue = regionValue
        // A new adapter replaces the old one on every bind, built from the current special
        // authority and new-sign-up flags. Its click callback updates both the adapter's highlight
        // and this fragment's selectedCategory.
        binding.recyclerView.adapter = CategoryAdapter(
            requireContext(),
            selectedCategory,
            celebCount,
            SharedPreferencesManager.specialAuthority(),
            regionValue,
            SharedPreferencesManager.isNewSignUpUser,
            { category ->
                (binding.recyclerView.adapter as? CategoryAdapter)?.select(category)
                updateSelectedCategory(category)
            },
            CategoryUnlockDialogHandler(regionValue, this),
        ).also {
            it.submitList(items)
        }

        // Replaying the saved gender colours the buttons and enables analysis for the new adapter;
        // with no gender, the list and both analyze buttons stay hidden or disabled until one is
        // chosen.
        selectedGender?.let {
            when (it) {
                Gender.MALE -> selectGenderMale()
                Gender.FEMALE -> selectGenderFemale()
                else -> {}
            }
        } ?: toggleAnalyzeEnable(false)

        binding.detectFaceButton.setOnClickListener {
            launchCamera()
        }
        binding.albumButton.setOnClickListener {
            // Without special authority the album path always leads to the VIP screen; with it,
            // both a gender and a stored region are required, otherwise an error dialog is shown.
            if (SharedPreferencesManager.specialAuthority()) {
                val gender = selectedGender
                if (gender != null && regionValue != null) {
                    val directions =
                        CelebConditionFragmentDirections.actionCelebConditionToCelebImageAnalyze(
                            selectedCategory,
                            gender,
                            regionValue,
                            SharedPreferencesManager.shouldShowInterstitialAd
                        )
                    findNavController().navigate(directions)
                } else {
                    AlertDialogFragment.newInstance(DialogType.ERROR_IMAGE_SELECT.ordinal,
                        message = getString(R.string.error))
                        .show(childFragmentManager, TAG)
                }
            } else {
                navigateToVip()
            }
        }
    }

    private fun showCoachMarkIfNeeded() {
        // The completed flag is set before the spotlight starts, so the coach mark appears at most
        // once even if this runs again while it is showing.
        if (!SharedPreferencesManager.isCoachMarkCategorySelectCompleted) {
            context?.let { context ->
                SharedPreferencesManager.isCoachMarkCategorySelectCompleted = true
                val root = FrameLayout(context)
                val overlayView: View = layoutInflater.inflate(
                    R.layout.layout_coach_mark,
                    root
                )
                val anchorView: View = binding.detectFaceButton
                val cornerRadius: Float = binding.detectFaceButton.radius
                val height: Float =
                    binding.detectFaceButton.height.toFloat()
                // The highlight is wider than the button by four stroke widths, while its height
                // is the button's own height.
                val width: Float = binding.detectFaceButton.run {
                    width.toFloat() + strokeWidth * 4
                }
                val target = Target.Builder()
                    .setAnchor(anchorView)
                    .setShape(RoundedRectangle(height, width, cornerRadius))
                    .setOverlay(overlayView)
                    .build()
                val spotlight = Spotlight.Builder(requireActivity())
                    .setTargets(target)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.black_80))
                    .build()
                spotlight.start()
                val coachMarkView: CoachMarkView = overlayView.findViewById(R.id.coach_mark_view)
                // The callback passed here ends the spotlight, so dismissing the coach mark view
                // removes the overlay.
                coachMarkView.init(
                    R.string.coach_mark_camera_launch,
                    0.6f
                ) { spotlight.finish() }
            }
        }
    }

    /**
     * Evaluates to the activity, or null when detached, and does nothing in that case. With the
     * permission granted but no gender or no region selected, it returns without navigating;
     * without the permission it starts the permission flow.
     */
    private fun launchCamera() = activity?.also { activity ->
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val gender = selectedGender
            if (gender != null) {
                selectedRegionValue?.let { regionValue ->
                    val directions =
                        CelebConditionFragmentDirections.actionCelebConditionToCelebCamera(
                            selectedCategory,
                            gender,
                            regionValue,
                            SharedPreferencesManager.shouldShowInterstitialAd
                        )
                    findNavController().navigate(directions)
                }
            }
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Sets the field, colours the male button and clears the female one. Through the adapter, if
     * bind has already created one, it also switches the categories to male and refreshes the
     * gender-specific label.
     */
    private fun selectGenderMale() {
        selectedGender = Gender.MALE
        // ボタンの色付け
        changeMaleButton(
            R.color.colorMale,
            R.color.colorMale
        )
        changeFemaleButton(
            android.R.color.transparent,
            android.R.color.white
        )
        (binding.recyclerView.adapter as? CategoryAdapter)?.apply {
            changeGender(Gender.MALE)
            // Called with the current category only to redraw the label text, whose string depends
            // on the newly chosen gender.
            updateSelectedCategory(selectedCategory)
        }
        toggleAnalyzeEnable(true)
    }

    private fun selectGenderFemale() {
        selectedGender = Gender.FEMALE
        // ボタンの色付け
        changeFemaleButton(
            R.color.colorFemale,
            R.color.colorFemale
        )
        changeMaleButton(
            android.R.color.transparent,
            android.R.color.white
        )
        (binding.recyclerView.adapter as? CategoryAdapter)?.apply {
            changeGender(Gender.FEMALE)
            updateSelectedCategory(selectedCategory)
        }
        toggleAnalyzeEnable(true)
    }

    /**
     * The label text needs a gender, because the category's string resource is chosen per gender;
     * with no gender only the field changes.
     */
    private fun updateSelectedCategory(category: Category) {
        selectedCategory = category
        selectedGender?.let { gender ->

            binding.analyzeWithTextView.text = getString(
                R.string.analyze_with, getString(category.getStringRes(gender))
            )
        }
    }

    /**
     * Padding and corner radius are read before the colours change and written back afterwards,
     * leaving the button's shape as it was before the tint and stroke were set.
     */
    private fun changeMaleButton(
        @ColorRes backgroundColorRes: Int,
        @ColorRes strokeColorRes: Int,
    ) {
        val (
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        ) = binding.genderMaleButton.run {
            listOf(
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom
            )
        }
        val cornerRadius = binding.genderMaleButton.cornerRadius
        binding.genderMaleButton.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), backgroundColorRes)
        )
        binding.genderMaleButton.strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), strokeColorRes)
        )
        binding.genderMaleButton.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        )
        binding.genderMaleButton.cornerRadius = cornerRadius
    }

    /**
     * Same steps as changeMaleButton, applied to the female button.
     */
    private fun changeFemaleButton(
        @ColorRes backgroundColorRes: Int,
        @ColorRes strokeColorRes: Int,
    ) {
        val (
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        ) = binding.genderFemaleButton.run {
            listOf(
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom
            )
        }
        val cornerRadius = binding.genderFemaleButton.cornerRadius
        binding.genderFemaleButton.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), backgroundColorRes)
        )
        binding.genderFemaleButton.strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), strokeColorRes)
        )
        binding.genderFemaleButton.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        )
        binding.genderFemaleButton.cornerRadius = cornerRadius
    }

    /**
     * The prompt text is hidden with GONE, while the list and label become INVISIBLE and keep
     * their layout space. Both analyze buttons share colours and enabled state.
     */
    private fun toggleAnalyzeEnable(isEnable: Boolean) {
        binding.firstChooseGenderTextView.visibility = if (isEnable) View.GONE else View.VISIBLE
        binding.recyclerView.visibility = if (isEnable) View.VISIBLE else View.INVISIBLE
        binding.analyzeWithTextView.visibility = if (isEnable) View.VISIBLE else View.INVISIBLE
        // The detect-face button's start and top padding are applied to all four sides of both
        // buttons, so end equals start and bottom equals top on each, and the album button takes
        // the detect-face button's values.
        val paddingTop = binding.detectFaceButton.paddingTop
        val paddingStart = binding.detectFaceButton.paddingStart
        binding.detectFaceTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isEnable) {
                    android.R.color.white
                } else {
                    android.R.color.darker_gray
                }
            )
        )
        binding.detectFaceButton.setStrokeColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (isEnable) {
                        android.R.color.white
                    } else {
                        android.R.color.darker_gray
                    }
                )
            )
        )
        binding.detectFaceButton.setPadding(
            paddingStart,
            paddingTop,
            paddingStart,
            paddingTop
        )
        binding.detectFaceButton.isEnabled = isEnable
        binding.albumTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isEnable) {
                    android.R.color.white
                } else {
                    android.R.color.darker_gray
                }
            )
        )
        binding.albumButton.setStrokeColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (isEnable) {
                        android.R.color.white
                    } else {
                        android.R.color.darker_gray
                    }
                )
            )
        )
        binding.albumButton.setPadding(
            paddingStart,
            paddingTop,
            paddingStart,
            paddingTop
        )
        binding.albumButton.isEnabled = isEnable
    }

    /**
     * Falls back to TOP100 when there are no arguments or the value is not a Category.
     */
    private fun getCategory(): Category =
        arguments?.getSerializable(KEY_ARG_CATEGORY) as? Category ?: Category.TOP100

    private fun getGender(): Gender? = arguments?.getSerializable(KEY_ARG_GENDER) as? Gender

    private fun getRegionValue(): String? = arguments?.getString(KEY_ARG_REGION_VALUE)

    private fun updateUser() = billingViewModel.fetchPurchases()

    private fun requestCameraPermission() {
        // When a rationale should be shown, an explanation dialog comes first, and its positive
        // button makes the actual request.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showRequestCameraPermissionDialogFragment()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            // An empty grant array counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                // A denial with no rationale to show means the system will no longer prompt, so
                // the user is offered the app settings instead.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showNeverAskDialogFragment()
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun showRequestCameraPermissionDialogFragment() {
        AlertDialogFragment.newInstance(DialogType.REQUEST_PERMISSION.ordinal,
            message = getString(R.string.request_camera_permission),
            showNegativeButton = true)
            .show(childFragmentManager, TAG)
    }

    private fun showNeverAskDialogFragment() {
        AlertDialogFragment.newInstance(DialogType.REQUEST_PERMISSION_NEVER_ASK.ordinal,
            message = getString(R.string.request_camera_permission_never_ask),
            showNegativeButton = true).show(childFragmentManager, TAG)
    }

    private fun navigateToVip() {
        findNavController().navigate(CelebConditionFragmentDirections.actionCelebConditionToVip())
    }

    /**
     * Matches the ordinal carried by the dialog. A VIP induction goes to the VIP screen, the
     * rationale dialog asks for the camera permission, and the never-ask dialog opens this app's
     * details page in system settings. Other types, including ERROR_IMAGE_SELECT, do nothing.
     */
    override fun onAlertDialogFragmentPositiveButtonClicked(dialogType: Int) {
        if (dialogType == DialogType.INDUCTION_TO_VIP_PLAN_FROM_CATEGORY_LOCK.ordinal) {
            navigateToVip()
        } else if (dialogType == DialogType.REQUEST_PERMISSION.ordinal) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA)
        } else if (dialogType == DialogType.REQUEST_PERMISSION_NEVER_ASK.ordinal) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", context?.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    /**
     * Negative, cancel and dismiss need no action for any dialog type.
     */
    override fun onAlertDialogFragmentNegativeButtonClicked(dialogType: Int) {}

    override fun onAlertDialogFragmentCancel(dialogType: Int) {}

    override fun onAlertDialogFragmentDismiss(dialogType: Int) {}

    /**
     * Only the ordinal is passed to AlertDialogFragment and compared in the listener callbacks, so
     * the int values depend on this declaration order.
     */
    enum class DialogType {
        INDUCTION_TO_VIP_PLAN_FROM_CATEGORY_LOCK,
        REQUEST_PERMISSION,
        REQUEST_PERMISSION_NEVER_ASK,
        ERROR_IMAGE_SELECT
    }
}
