/*
 * Carries a person's region, category, gender, names and similarity score, and derives a composite
 * identifier from a private id.
 */
package jp.co.jalvonex.birdun.model

import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.Gender
import jp.co.jalvonex.birdun.data.Region

data class PersonDto(
    private val id: String?,
    val celebrityRegion: Region?,
    val category: Category?,
    val gender: Gender?,
    val group: String?,
    val groupEnglish: String?,
    val name: String?,
    val nameEnglish: String?,
    val similarity: Float?
) {

    fun getId(): String {
        val sb = StringBuilder()

        // Missing gender or category is written as "null"
        sb.append(gender?.name?.toLowerCase())
        sb.append("_")

        sb.append(category?.name?.toLowerCase())
        sb.append("_")

        // A null id also appends the text null, so the result is never null.
        sb.append(id)

        return sb.toString()
    }
}
