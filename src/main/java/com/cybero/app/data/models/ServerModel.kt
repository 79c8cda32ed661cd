/*
 * Room entity for the servers table. Indexed parent_id and category_id back the filters in
 * ServersDao. children holds nested servers of the same type.
 */
package com.cybero.app.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "servers")
open class ServerModel(
        @PrimaryKey val id: Long,
        @ColumnInfo(index = true) val parent_id: Long,
        @ColumnInfo(index = true) val category_id: Long,
        val image: String,
        val name: String,
        val description: String?,
        @ColumnInfo(index = true) val sort: Int,
        var children: List<ServerModel>?
) {
    /**
     * UI state that Room ignores, so every loaded server starts collapsed.
     */
    @Ignore
    var showChildren: Boolean = false
}
