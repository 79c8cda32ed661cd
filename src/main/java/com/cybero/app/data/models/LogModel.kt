/*
 * Room entity for the logs table, with an indexed tag and the log text.
 */
package com.cybero.app.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "logs")
class LogModel(
        @ColumnInfo(index = true) val tag: String,
        val content: String
) {

    /**
     * Left at 0, Room generates a new id on insert, so REPLACE does not overwrite earlier logs.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    /**
     * Set in milliseconds when the object is constructed, not when it is inserted.
     */
    var created_at: Long = System.currentTimeMillis()
}
