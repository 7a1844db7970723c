package jp.co.jalvonex.birdun.data

/**
 * Unlike Person, it has no region or isNew flag; every field except id may be null.
 */
data class Celebrity(
    val id: String,
    val gender: Gender?,
    val category: Category?,
    val group: String?,
    val name: String?,
    val similarity: Float?
)
