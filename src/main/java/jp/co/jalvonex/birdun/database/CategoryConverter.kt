/*
 * Stores Category values in Room as their constant names and restores them by name.
 */
package jp.co.jalvonex.birdun.database

import androidx.room.TypeConverter

import jp.co.jalvonex.birdun.data.Category

class CategoryConverter {
    @TypeConverter
    fun fromString(text: String): Category {
        // valueOf throws IllegalArgumentException when the stored text matches no constant.
        return Category.valueOf(text)
    }

    @TypeConverter
    fun fromCategory(category: Category): String {
        return category.name
    }
}
