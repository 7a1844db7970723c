/*
 * Defines the celebrity categories and, for each one, its labels, images and unlock thresholds.
 * Every entry carries paired male and female values, and the accessor methods choose between them:
 * MALE picks the male value and any other gender the female one. The image and threshold lookups
 * also take a region value string. Only a match with Region.WLD.value selects the WLD column; null
 * or any other string falls back to the JPN column. Only lockForNewSignUpUser is read directly,
 * and the other fields are private and reached through the methods.
 */
package jp.co.jalvonex.birdun.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.co.jalvonex.birdun.R

/**
 * Constructor arguments follow the column headings above the entries: category label, JPN image,
 * occupation label and WLD image, each as a male/female pair, then the JPN and WLD unlock
 * thresholds and the new-sign-up lock flag. The arguments are positional, so swapping two columns
 * of the same type still compiles but mixes up resources.
 */
enum class Category(
        @StringRes private val maleStringRes: Int,
        @StringRes private val femaleStringRes: Int,
        @DrawableRes private val jpnMaleDrawableRes: Int,
        @DrawableRes private val jpnFemaleDrawableRes: Int,
        @StringRes private val occupationMaleStringRes: Int,
        @StringRes private val occupationFemaleStringRes: Int,
        @DrawableRes private val wldMaleDrawableRes: Int,
        @DrawableRes private val wldFemaleDrawableRes: Int,
        private val jpnUnlockNeedsCount: Int,
        private val wldUnlockNeedsCount: Int,
        val lockForNewSignUpUser: Boolean
) {

    //                   カテゴリー名(男)                       カテゴリー名(女)                       ジャンル (日本・男)                              ジャンル (日本・女)                              カテゴリー職業(男)                       カテゴリー職業(女)                       ジャンル（海外・男）                             ジャンル（海外・女）                             解放必要数 for JPN App                            解放必要数 for WLD App                        ユーザーロック
    TOP100              (R.string.category_male_top_100,      R.string.category_female_top_100,      R.drawable.jpn_male_top100,                   R.drawable.jpn_female_top100,                R.string.category_male_top_100,      R.string.category_female_top_100,            R.drawable.wld_male_top100,                    R.drawable.wld_female_top100,               0,                                              0,                                          false),
    /**
     * TOP100, above, reuses its category labels as its occupation labels. ACTOR, like TOP100,
     * YOUTUBER, MUSICIAN, ATHLETE and COMEDIAN, has distinct JPN and WLD images. So
     * getDrawableRes(Gender.FEMALE, Region.WLD.value) gives wld_female_actor, while a null region
     * gives jpn_female_actor.
     */
    ACTOR               (R.string.category_male_actor,        R.string.category_female_actor,        R.drawable.jpn_male_actor,                    R.drawable.jpn_female_actor,                 R.string.occupation_male_actor,      R.string.occupation_female_actor,            R.drawable.wld_male_actor,                     R.drawable.wld_female_actor,                0,                                              0,                                          false),
    /**
     * IDOL, ANNOUNCER and TALENT pass their JPN images in the WLD slots too, so their picture does
     * not change with region.
     */
    IDOL                (R.string.category_male_idol,         R.string.category_female_idol,         R.drawable.jpn_male_idol,                     R.drawable.jpn_female_idol,                  R.string.occupation_male_idol,       R.string.occupation_female_idol,             R.drawable.jpn_male_idol,                      R.drawable.jpn_female_idol,                 0,                                              0,                                          false),
    ANNOUNCER           (R.string.category_male_announcer,    R.string.category_female_announcer,    R.drawable.jpn_male_announcer,                R.drawable.jpn_female_announcer,             R.string.occupation_male_announcer,  R.string.occupation_female_announcer,        R.drawable.jpn_male_announcer,                 R.drawable.jpn_female_announcer,            0,                                              0,                                          false),
    YOUTUBER            (R.string.category_male_youtuber,     R.string.category_female_youtuber,     R.drawable.jpn_male_youtuber,                 R.drawable.jpn_female_youtuber,              R.string.occupation_male_youtuber,   R.string.occupation_female_youtuber,         R.drawable.wld_male_youtuber,                  R.drawable.wld_female_youtuber,             0,                                              0,                                          false),
    TALENT              (R.string.category_male_talent,       R.string.category_female_talent,       R.drawable.jpn_male_talent,                   R.drawable.jpn_female_talent,                R.string.occupation_male_talent,     R.string.occupation_female_talent,           R.drawable.jpn_male_talent,                    R.drawable.jpn_female_talent,               0,                                              0,                                          false),

    /**
     * MUSICIAN, ATHLETE and COMEDIAN are the only entries with lockForNewSignUpUser set, and their
     * thresholds differ by region. COMEDIAN's getUnlockNeedsCount returns 5 for Region.WLD.value
     * but 50 for null or any other value, while MUSICIAN and ATHLETE need 0 on WLD.
     */
    MUSICIAN            (R.string.category_male_musician,     R.string.category_female_musician,     R.drawable.jpn_male_musician,                 R.drawable.jpn_female_musician,              R.string.occupation_male_musician,   R.string.occupation_female_musician,         R.drawable.wld_male_musician,                  R.drawable.wld_female_musician,             5,                                              0,                                          true),
    ATHLETE             (R.string.category_male_athlete,      R.string.category_female_athlete,      R.drawable.jpn_male_athlete,                  R.drawable.jpn_female_athlete,               R.string.occupation_male_athlete,    R.string.occupation_female_athlete,          R.drawable.wld_male_athlete,                   R.drawable.wld_female_athlete,              20,                                             0,                                          true),
    COMEDIAN            (R.string.category_male_comedian,     R.string.category_female_comedian,     R.drawable.jpn_male_comedian,                 R.drawable.jpn_female_comedian,              R.string.occupation_male_comedian,   R.string.occupation_female_comedian,         R.drawable.wld_male_comedian,                  R.drawable.wld_female_comedian,             50,                                             5,                                          true),

    /**
     * From VOICEACTOR through WORLD both thresholds are equal, rising 100, 200, 300 and 500, and
     * the JPN images fill the WLD slots as well.
     */
    VOICEACTOR          (R.string.category_male_voice_actor,  R.string.category_female_voice_actor,  R.drawable.jpn_male_voiceactor,                R.drawable.jpn_female_voiceactor,             R.string.occupation_male_voice_actor,   R.string.occupation_female_voice_actor,      R.drawable.jpn_male_voiceactor,                    R.drawable.jpn_female_voiceactor,         100,                                            100,                                    false),
    KOREANACTOR         (R.string.category_male_korean_actor, R.string.category_female_korean_actor, R.drawable.jpn_male_koreanactor,               R.drawable.jpn_female_koreanactor,            R.string.occupation_male_korean_actor, R.string.occupation_female_korean_actor,  R.drawable.jpn_male_koreanactor,                   R.drawable.jpn_female_koreanactor,        200,                                            200,                                    false),

    KPOP                (R.string.category_male_k_pop,        R.string.category_female_k_pop,        R.drawable.jpn_male_kpop,                     R.drawable.jpn_female_kpop,                  R.string.occupation_male_k_pop,      R.string.occupation_female_k_pop,            R.drawable.jpn_male_kpop,                      R.drawable.jpn_female_kpop,                 300,                                            300,                                    false),
    WORLD               (R.string.category_male_celebrity,    R.string.category_female_celebrity,    R.drawable.jpn_male_world,                    R.drawable.jpn_female_world,                 R.string.occupation_male_celebrity,  R.string.occupation_female_celebrity,        R.drawable.jpn_male_world,                     R.drawable.jpn_female_world,                500,                                            500,                                    false),
    /**
     * MODEL, ENTREPRENEUR and DJ do the reverse: their WLD images fill both slots, so JPN callers
     * also get the wld drawables. MODEL needs 0 in either region, ENTREPRENEUR 20 and DJ 50.
     */
    MODEL               (R.string.category_male_model,        R.string.category_female_model,        R.drawable.wld_male_model,                    R.drawable.wld_female_model,                 R.string.occupation_male_model,      R.string.occupation_female_model,            R.drawable.wld_male_model,                     R.drawable.wld_female_model,                0,                                              0,                                      false),
    ENTREPRENEUR        (R.string.category_male_entrepreneur, R.string.category_female_entrepreneur, R.drawable.wld_male_entrepreneur,             R.drawable.wld_female_entrepreneur,          R.string.occupation_male_entrepreneur, R.string.occupation_female_entrepreneur,  R.drawable.wld_male_entrepreneur,                  R.drawable.wld_female_entrepreneur,         20,                                             20,                                     false),
    /**
     * The semicolon ends the entry list; a new entry goes before it and needs all eleven
     * arguments.
     */
    DJ                  (R.string.category_male_dj,           R.string.category_female_dj,           R.drawable.wld_male_dj,                       R.drawable.wld_female_dj,                    R.string.occupation_male_dj,         R.string.occupation_female_dj,               R.drawable.wld_male_dj,                        R.drawable.wld_female_dj,                   50,                                             50,                                     false);

    /**
     * Any value other than MALE, which here means FEMALE, gets the female label; there is no
     * neutral fallback.
     */
    fun getStringRes(gender: Gender) = if (gender == Gender.MALE) {
        maleStringRes
    } else {
        femaleStringRes
    }

    /**
     * Region is checked before gender. For example, KPOP with Gender.MALE returns jpn_male_kpop
     * for every region value, because both of its columns hold the same drawable.
     */
    fun getDrawableRes(gender: Gender, regionValue: String?) = if (regionValue == Region.WLD.value) {
        if (gender == Gender.MALE) {
            wldMaleDrawableRes
        } else {
            wldFemaleDrawableRes
        }
    } else {
        if (gender == Gender.MALE) {
            jpnMaleDrawableRes
        } else {
            jpnFemaleDrawableRes
        }
    }

    /**
     * Occupation counterpart of getStringRes, using the same MALE-versus-other rule. For TOP100 it
     * returns the same IDs as getStringRes.
     */
    fun getOccupationStringRes(gender: Gender) = if (gender == Gender.MALE) {
        occupationMaleStringRes
    } else {
        occupationFemaleStringRes
    }

    /**
     * A null regionValue, like any unrecognised one, reads the JPN column. For example, ATHLETE
     * returns 0 for Region.WLD.value and 20 otherwise.
     */
    fun getUnlockNeedsCount(regionValue: String?) = if (regionValue == Region.WLD.value) {
        wldUnlockNeedsCount
    } else {
        jpnUnlockNeedsCount
    }
}
