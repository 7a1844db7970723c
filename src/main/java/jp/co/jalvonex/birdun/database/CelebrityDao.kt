/*
 * Declares the Room queries for reading, writing, counting and removing rows of the celebrity
 * table.
 */
package jp.co.jalvonex.birdun.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import jp.co.jalvonex.birdun.data.Celebrity

@Dao
interface CelebrityDao {
    @Query("SELECT * FROM celebrity")
    fun getAll(): List<Celebrity>

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM celebrity WHERE id = :id")
    fun findById(id: String): Celebrity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(celebrity: Celebrity)

    /**
     * Matches the row by primary key and changes nothing when no row matches.
     */
    @Update
    fun update(celebrity: Celebrity)

    @Query("DELETE FROM celebrity WHERE id = :id")
    fun delete(id: String)

    @Query("DELETE FROM celebrity")
    fun deleteAll()

    /**
     * The outer SELECT wraps the count subquery and returns one row holding it, so an empty table
     * gives 0.
     */
    @Query("SELECT (SELECT COUNT(*) FROM celebrity)")
    fun getCount(): Int
}
