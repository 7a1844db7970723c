/*
 * Lists the selectable regions, each pairing a display string resource with a fixed code value.
 */
package jp.co.jalvonex.birdun.data

import android.content.Context

import androidx.annotation.StringRes

import jp.co.jalvonex.birdun.R

/**
 * 地域情報
 *
 * @param stringRes テキスト
 * @param value 値
 */
enum class Region(
    @StringRes val stringRes: Int,
    val value: String,
) {
    WLD(R.string.world, "WLD"),
    JPN(R.string.japan, "JPN"),
    /**
     * The semicolon ends the constant list so the function below can follow.
     */
    ;

    /**
     * 地域文字列.
     */
    fun getText(context: Context): String {
        // Resolved through the given context, so the text follows that context's locale.
        return context.getString(stringRes)
    }
}
