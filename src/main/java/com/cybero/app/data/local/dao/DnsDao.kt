/*
 * Room access to the dns table. Rows with an existing id are replaced on add, getAll orders by
 * sort ascending, and clear empties the table and returns the number of rows removed.
 */
package com.cybero.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.cybero.app.data.models.DnsModel

@Dao
interface DnsDao {

    @Insert(onConflict = REPLACE)
    fun add(list: List<DnsModel>)

    @Query(value = "select * from dns order by sort asc")
    fun getAll(): List<DnsModel>

    @Query(value = "select * from dns where id is :id")
    fun get(id: Long): DnsModel?

    @Query(value = "delete from dns")
    fun clear(): Int


}
