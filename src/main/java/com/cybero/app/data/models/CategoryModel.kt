/*
 * Room entity for the categories table, where sort is indexed for the ordered queries in
 * CategoriesDao.
 */
package com.cybero.app.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
class CategoryModel(
        @PrimaryKey val id: Long,
        val name: String,
        @ColumnInfo(index = true) val sort: Int,
        var servers: List<ServerModel>
) {
    /**
     * Position kept only in memory; Room does not store or load it, so it starts at 0.
     */
    @Ignore
    var pos: Int = 0

}
