/*
 * Room queries for attention_table: clear it, count its rows, fetch one row by type and id, and
 * insert or delete rows.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.Attention

@Dao
interface AttentionDao {
    @Query("DELETE FROM attention_table")
    fun  deleteAll()

    @Query("SELECT COUNT(*) FROM attention_table")
    fun count(): Int

    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<Attention>)

    @Query("SELECT * from attention_table where type = :type and id = :id")
    fun findByTypeAndId(type: Int,id:String): Attention?

    @Delete
    fun delete(list: Attention)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(attention: Attention)
}
