/*
 * Room access to the logs table. add inserts a single LogModel, getAll returns rows with no ORDER
 * BY, and clear deletes all rows and returns how many were removed.
 */
package com.cybero.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.cybero.app.data.models.LogModel

@Dao
interface LogsDao {

    @Insert(onConflict = REPLACE)
    fun add(list: LogModel)

    @Query(value = "select * from logs")
    fun getAll(): List<LogModel>

    @Query(value = "delete from logs")
    fun clear(): Int

}
