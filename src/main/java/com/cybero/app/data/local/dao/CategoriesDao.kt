/*
 * Room access to the categories table. add overwrites rows that share an id, list reads come back
 * ordered by sort ascending, and clear deletes every row and returns the count.
 */
package com.cybero.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.cybero.app.data.models.CategoryModel

@Dao
interface CategoriesDao {

    @Insert(onConflict = REPLACE)
    fun add(list: List<CategoryModel>)

    @Query(value = "select * from categories order by sort asc")
    fun getAll(): List<CategoryModel>

    /**
     * Returns null when no category has this id; first likewise returns null on an empty table.
     */
    @Query(value = "select * from categories where id is :id")
    fun get(id: Long): CategoryModel?

    @Query(value = "select * from categories order by sort asc limit 1")
    fun first(): CategoryModel?

    @Query(value = "delete from categories")
    fun clear(): Int


}
