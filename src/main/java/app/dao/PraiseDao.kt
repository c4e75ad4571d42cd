/*
 * Room queries for post_praise_table, in the same shape as the attention table: clear, count, find
 * one row by type and id, insert, delete.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.Praise

@Dao
interface PraiseDao {
    @Query("DELETE FROM post_praise_table")
    fun  deleteAll()

    @Query("SELECT COUNT(*) FROM post_praise_table")
    fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(commentList: List<Praise>)

    /**
     * Returns null when no row has both the given type and the given id.
     */
    @Query("SELECT * from post_praise_table where type = :type and id = :id")
    fun findByTypeAndId(type: Int,id:String): Praise?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(praise: Praise)

    @Delete
    fun delete(praise: Praise)
}
