/*
 * Defines the Room database holding the celebrity table, with converters storing category and
 * gender as text, and gives out one shared instance.
 */
package jp.co.jalvonex.birdun.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import jp.co.jalvonex.birdun.data.Celebrity

@Database(entities = [Celebrity::class], version = 1)
@TypeConverters(CategoryConverter::class, GenderConverter::class)
abstract class BirdunDatabase : RoomDatabase() {
    companion object {
        /**
         * Built on the first call to get and then reused for the life of the process.
         */
        private var INSTANCE: BirdunDatabase? = null
        /**
         * Synchronized so that concurrent first calls build only one database.
         */
        @Synchronized
        fun get(context: Context): BirdunDatabase {
            if (INSTANCE == null) {
                // Using applicationContext keeps the shared instance from holding a shorter-lived
                // context such as an activity.
                INSTANCE =
                    Room.databaseBuilder(context.applicationContext, BirdunDatabase::class.java, "BirdunDatabase")
                        .build()
            }
            return INSTANCE!!
        }
    }

    abstract fun celebrityDao(): CelebrityDao
}
