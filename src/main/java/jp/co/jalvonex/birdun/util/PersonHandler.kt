/*
 * Builds a person's display text, search hashtags and an image-search URI from a name plus a
 * label. The label is the group name when one is set; otherwise it is an occupation string chosen
 * from category and gender. Each builder first calls convertGroupOrCategory and falls back to the
 * bare name when that gives no label.
 */
package jp.co.jalvonex.birdun.util

import android.content.Context
import android.net.Uri
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.Gender

/**
 * 人(鳥)名を表す文字列(グループ名等)を扱うためのクラス
 */
class PersonHandler {

    /**
     * グループ名が設定されているかどうかを返す。
     */
    fun isGroup(group: String?): Boolean {
        // Null and empty both count as no group, but a whitespace-only string such as " " counts
        // as a group.
        return (group?.length ?: 0) > 0
    }

    /**
     * グループ名が設定されてない場合に、カテゴリと性別に応じたグループ名を文字列にして返す。
     */
    fun convertGroupOrCategory(context: Context, group: String?, category: Category?, gender: Gender?): String? {
        return if (isGroup(group)) {
            group
        } else if (gender != null && category != null) {
            // Both category and gender are required; if either is null the result is null, even
            // when the other is set.
            context.getString(category.getOccupationStringRes(gender))
        } else {
            null
        }
    }

    /**
     * 名前とグループ名、カテゴリ、性別を使った文字列を作る。
     */
    fun createNameAndGroup(context: Context, name: String?, group: String?, category: Category?, gender: Gender?): String? {
        val groupOrCategory = convertGroupOrCategory(context, group, category, gender)
        return if (groupOrCategory.isNullOrEmpty()) {
            name
        } else {
            // The name is passed to the format unchanged, even when it is null.
            context.getString(R.string.name_and_group, name, groupOrCategory)
        }
    }

    /**
     * 名前とグループ名、カテゴリ、性別から検索用のハッシュタグを作る。
     * 以下のようになる。
     * "#名前 #グループ名"
     */
    fun createHashTag(context: Context, name: String?, group: String?, category: Category?, gender: Gender?): String {
        val groupOrCategory = convertGroupOrCategory(context, group, category, gender)
        // Example: name "A.B" with group "X-Y" gives "#AB #XY"; a null name with no label gives
        // just "#".
        return if (groupOrCategory.isNullOrEmpty()) {
            "#${removeSpecialCharacter(name.orEmpty())}"
        } else {
            "#${removeSpecialCharacter(name.orEmpty())}" +
                " #${removeSpecialCharacter(groupOrCategory.orEmpty())}"
        }
    }

    /**
     * Removes only the listed ASCII characters; other punctuation and full-width spaces are kept.
     */
    private fun removeSpecialCharacter(str: String): String {
        return str
            .replace(" ", "")
            .replace(".", "")
            .replace("-", "")
            .replace(":", "")
            .replace("_", "")
            .replace("!", "")
            .replace("?", "")
            .replace("=", "")
            .replace("#", "")
            .replace("'", "")
    }

    /**
     * 名前とグループ名、カテゴリ、性別から、画像を検索するときに使うURIを作る。
     */
    fun createSearchUri(
        context: Context,
        name: String?,
        group: String?,
        category: Category?,
        gender: Gender?,
    ): Uri {
        val groupOrCategory = convertGroupOrCategory(context, group, category, gender)
        // The leading space separates the name from the label in the query, such as "name group".
        val suffix = if (groupOrCategory.isNullOrEmpty()) "" else " $groupOrCategory"
        val query = "$name$suffix"
        return Uri.parse(context.getString(R.string.url_google_image_search, query))
    }
}
