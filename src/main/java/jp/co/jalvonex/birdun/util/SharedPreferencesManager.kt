/*
 * Keeps the app's session values, counters and one-time flags in a single private
 * SharedPreferences file named "Birdun", through one shared object. init must run before any other
 * member, because every getter and setter reads the lateinit field and would otherwise throw
 * UninitializedPropertyAccessException. Each setter commits with apply(), which updates the
 * in-memory values at once and writes to disk in the background, so a read right after a write
 * already sees the new value. When a key was never saved, reads fall back to defaults: null for
 * strings, 0 for the counts, -1 for the rewarded ad index, true for the share request flag and
 * false for the other flags.
 */
package jp.co.jalvonex.birdun.util

import android.content.Context
import android.content.SharedPreferences
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * 簡易データの読み書き機能を持つクラス
 */
object SharedPreferencesManager {
    /**
     * Every accessor below reads this one reference, so it must be set by init first.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * 使用開始時に初期化を行う
     */
    fun init(context: Context) {
        // A later call with any Context opens the same named file again, so the values already
        // saved stay in place.
        sharedPreferences = context.getSharedPreferences("Birdun", Context.MODE_PRIVATE)
    }

    /**
     * サインイン時に取得したトークンを文字列で取得、保存する
     */
    fun setToken(token: String) {
        // apply() returns at once and reports no failure, so the caller cannot tell whether the
        // disk write succeeded.
        sharedPreferences.edit().putString(KEY_TOKEN, token).apply()
    }

    fun getToken(): String? {
        // Returns null until setToken has been called on this device.
        return sharedPreferences.getString(KEY_TOKEN, null)
    }

    /**
     * トークンを更新した日時取得、保存する
     */
    fun setTokenUpdatedDate(zonedDateTime: ZonedDateTime) {
        // toString() writes the ISO-8601 form, with the offset and any zone ID, and
        // ZonedDateTime.parse in getTokenUpdatedDate reads that form back.
        sharedPreferences.edit().putString(KEY_TOKEN_UPDATED_DATE, zonedDateTime.toString()).apply()
    }

    fun getTokenUpdatedDate(): ZonedDateTime? {
        // In this object only setTokenUpdatedDate writes this key, so the text is expected in
        // ZonedDateTime.toString() form; parse throws on text it cannot read.
        val dateString = sharedPreferences.getString(KEY_TOKEN_UPDATED_DATE, null)
        return if (dateString != null) {
            // The instant is kept but moved into the device's current zone, so a value saved under
            // one offset reads back as the same moment in local time.
            ZonedDateTime.parse(dateString).withZoneSameInstant(ZoneId.systemDefault())
        } else {
            // The date has never been saved.
            null
        }
    }

    /**
     * ユーザ ID の取得、保存をする
     */
    fun setUserId(userId: String) {
        sharedPreferences.edit().putString(KEY_USER_ID, userId).apply()
    }

    fun getUserId(): String? {
        // Null until setUserId has stored a value.
        return sharedPreferences.getString(KEY_USER_ID, null)
    }


    /**
     * ユーザのパスワードの取得、保存をする
     */
    fun setPassword(password: String) {
        // The value is saved as given, with no change to the text.
        sharedPreferences.edit().putString(KEY_PASSWORD, password).apply()
    }

    fun getPassword(): String? {
        // Null until setPassword has stored a value.
        return sharedPreferences.getString(KEY_PASSWORD, null)
    }

    /**
     * 画像判定機能を実行した数を取得、保存をする
     */
    var analyzeCount: Long
        get() = sharedPreferences.getLong(KEY_ANALYZE_COUNT, 0)
        set(value) = sharedPreferences.edit().putLong(KEY_ANALYZE_COUNT, value).apply()

    /**
     * 画像比較機能を実行した数を取得、保存をする
     */
    var comparisonCount: Long
        get() = sharedPreferences.getLong(KEY_COMPARISON_COUNT, 0)
        set(value) = sharedPreferences.edit().putLong(KEY_COMPARISON_COUNT, value).apply()

    /**
     * ComparisonResultFragment を表示する度に初期表示時にシェアを勧める表示を出すか判断するための Boolean
     */
    var shouldRequestComparisonResultShare: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOULD_REQUEST_COMPARISON_RESULT_SHARE, true)
        set(value) = sharedPreferences.edit().putBoolean(KEY_SHOULD_REQUEST_COMPARISON_RESULT_SHARE, value).apply()

    /**
     * アプリレビューをこの端末ですでにうながしたことがあるか判断するための Boolean
     */
    var isAskedReview: Boolean
        get() = sharedPreferences.getBoolean(KEY_IS_ASKED_REVIEW, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_IS_ASKED_REVIEW, value).apply()

    /**
     * カメラで使用するものが背面かどうかを保存する
     */
    fun setUseBackCamera(useBackCamera: Boolean) {
        // Saving false and never saving give the same result, because useBackCamera also defaults
        // to false.
        sharedPreferences.edit().putBoolean(KEY_USE_BACK_CAMERA, useBackCamera).apply()
    }

    /**
     * カメラで使用するものが背面かどうかを返す
     */
    fun useBackCamera(): Boolean {
        // Defaults to false, so a fresh install reports that the back camera is not selected.
        return sharedPreferences.getBoolean(KEY_USE_BACK_CAMERA, false)
    }

    /**
     * 端末トークンの取得、保存をする
     */
    var deviceToken: String?
        get() = sharedPreferences.getString(KEY_DEVICE_TOKEN, null)
        set(value) = sharedPreferences.edit().putString(KEY_DEVICE_TOKEN, value).apply()

    /**
     * 特別権限を保存する
     */
    fun setSpecialAuthority(specialAuthority: Boolean) {
        // This is the only writer of the flag that specialAuthority() reads.
        sharedPreferences.edit().putBoolean(KEY_SPECIAL_AUTHORITY, specialAuthority).apply()
    }

    /**
     * 特別権限があるか判定する
     */
    fun specialAuthority(): Boolean {
        // Defaults to false when the flag was never saved.
        return sharedPreferences.getBoolean(KEY_SPECIAL_AUTHORITY, false)
    }

    /**
     * サインアップを行ったかの判定、保存を行う変数
     */
    var isNewSignUpUser: Boolean
        get() = sharedPreferences.getBoolean(KEY_NEW_SIGN_UP_USER, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_NEW_SIGN_UP_USER, value).apply()

    /**
     * 顔写真チュートリアルを完了させたかの判定、保存を行う変数
     */
    var isTutorialShowFacialPicturesCompleted: Boolean
        get() = sharedPreferences.getBoolean(KEY_TUTORIAL_SHOW_FACIAL_PICTURES_COMPLETED, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_TUTORIAL_SHOW_FACIAL_PICTURES_COMPLETED, value).apply()

    /**
     * 判定結果チュートリアルを完了させたかの判定、保存を行う変数
     */
    var isTutorialShowResultCompleted: Boolean
        get() = sharedPreferences.getBoolean(KEY_TUTORIAL_SHOW_RESULT_COMPLETED, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_TUTORIAL_SHOW_RESULT_COMPLETED, value).apply()

    /**
     * インタースティシャル広告を表示すべきかを保存し判定する変数
     */
    var shouldShowInterstitialAd: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOULD_SHOW_INTERSTITIAL_AD, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_SHOULD_SHOW_INTERSTITIAL_AD, value).apply()

    /**
     * コーチマークカテゴリ選択の完了を保存し判定する変数
     */
    var isCoachMarkCategorySelectCompleted: Boolean
        get() = sharedPreferences.getBoolean(KEY_COACH_MARK_CATEGORY_SELECT, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_COACH_MARK_CATEGORY_SELECT, value).apply()

    /**
     * コーチマークVIPプランの完了を保存し判定する変数
     */
    var isCoachMarkVipPlanCompleted: Boolean
        get() = sharedPreferences.getBoolean(KEY_COACH_MARK_VIP_PLAN, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_COACH_MARK_VIP_PLAN, value).apply()

    /**
     * 視聴完了した動画広告の種別を保存し判定する変数
     */
    var earnedRewardedAdIndex: Int
        get() = sharedPreferences.getInt(KEY_EARNED_REWARDED_AD_INDEX, -1)
        set(value) = sharedPreferences.edit().putInt(KEY_EARNED_REWARDED_AD_INDEX, value).apply()

    /**
     * 地域変数
     */
    fun setRegionValue(regionValue: String) {
        // The value is stored as given, with no check of its content.
        sharedPreferences.edit().putString(KEY_REGION_VALUE, regionValue).apply()
    }

    fun getRegionValue(): String? {
        // Null until setRegionValue has stored a value.
        return sharedPreferences.getString(KEY_REGION_VALUE, null)
    }

    /**
     * These strings are the stored key names, so renaming one leaves earlier saved data under the
     * old key, and the accessor then returns its default.
     */
    private const val KEY_ANALYZE_COUNT = "key_analyze_count"
    private const val KEY_COMPARISON_COUNT = "key_comparison_count"
    private const val KEY_PASSWORD = "key_password"
    private const val KEY_TOKEN = "key_token"
    private const val KEY_TOKEN_UPDATED_DATE = "key_token_updated_date"
    private const val KEY_USER_ID = "key_user_id"
    private const val KEY_USE_BACK_CAMERA = "key_use_back_camera"
    private const val KEY_DEVICE_TOKEN = "key_device_token"
    private const val KEY_IS_ASKED_REVIEW = "key_is_asked_review"
    private const val KEY_SPECIAL_AUTHORITY = "key_special_authority"
    private const val KEY_NEW_SIGN_UP_USER = "key_new_sign_up_user"
    private const val KEY_TUTORIAL_SHOW_FACIAL_PICTURES_COMPLETED = "key_tutorial_show_facial_pictures_completed"
    private const val KEY_TUTORIAL_SHOW_RESULT_COMPLETED = "key_tutorial_show_result_completed"
    private const val KEY_SHOULD_SHOW_INTERSTITIAL_AD = "key_should_show_interstitial_ad"
    private const val KEY_SHOULD_REQUEST_COMPARISON_RESULT_SHARE = "key_should_request_comparison_result_share"
    private const val KEY_COACH_MARK_CATEGORY_SELECT = "key_coach_mark_category_select"
    private const val KEY_COACH_MARK_VIP_PLAN = "key_coach_mark_vip_plan"
    private const val KEY_EARNED_REWARDED_AD_INDEX ="key_earned_rewarded_ad_index"
    private const val KEY_REGION_VALUE = "key_region_value"
}
