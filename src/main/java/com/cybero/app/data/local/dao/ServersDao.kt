/*
 * Room access to the servers table, with every list ordered by sort ascending. Rows are filtered
 * by category_id and optionally by parent_id. add replaces rows with the same id.
 */
package com.cybero.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.cybero.app.data.models.ServerModel

@Dao
interface ServersDao {

    @Insert(onConflict = REPLACE)
    fun add(list: List<ServerModel>)

    @Query(value = "select * from servers where category_id is :categoryId order by sort asc")
    fun get(categoryId: Long): List<ServerModel>

    @Query(value = "select * from servers order by sort asc")
    fun getAll(): List<ServerModel>

    /**
     * Narrows a category to the servers whose parent_id equals parentId, giving one level of the
     * server tree.
     */
    @Query(value = "select * from servers where category_id is :categoryId and parent_id is :parentId order by sort asc")
    fun all(categoryId: Long, parentId: Long): List<ServerModel>

    /**
     * Runs the same query as get(categoryId).
     */
    @Query(value = "select * from servers where category_id is :categoryId order by sort asc")
    fun all(categoryId: Long): List<ServerModel>

    /**
     * The lowest-sort server of the category, or null when the category has none.
     */
    @Query(value = "select * from servers where category_id is :categoryId order by sort asc limit 1")
    fun first(categoryId: Long): ServerModel?

    @Query(value = "select * from servers order by sort asc limit 1")
    fun first(): ServerModel?

    @Query(value = "delete from servers")
    fun clear(): Int


}
