/*
 * Stores Gender values in Room as their constant names and restores them by name.
 */
package jp.co.jalvonex.birdun.database

import androidx.room.TypeConverter

import jp.co.jalvonex.birdun.data.Gender

class GenderConverter {
    @TypeConverter
    fun fromString(text: String): Gender {
        // valueOf throws IllegalArgumentException when the stored text matches no constant.
        return Gender.valueOf(text)
    }

    @TypeConverter
    fun fromGender(gender: Gender): String {
        return gender.name
    }
}
