/*
 * Room row of the celebrity table: a string primary key plus nullable descriptive fields and a
 * similarity value.
 */
package jp.co.jalvonex.birdun.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "celebrity")
data class Celebrity(
    @PrimaryKey val id: String,
    val gender: Gender?,
    val category: Category?,
    val group: String?,
    val name: String?,
    val similarity: Float?
)
