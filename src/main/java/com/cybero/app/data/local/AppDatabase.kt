/*
 * Room database definition that registers four entity tables and exposes one DAO for each;
 * Converters lets Room store list and model fields as JSON text. DbHolder builds the database and
 * hands out these DAOs.
 */
package com.cybero.app.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.cybero.app.data.local.dao.CategoriesDao
import com.cybero.app.data.local.dao.DnsDao
import com.cybero.app.data.local.dao.LogsDao
import com.cybero.app.data.local.dao.ServersDao
import com.cybero.app.data.models.CategoryModel
import com.cybero.app.data.models.DnsModel
import com.cybero.app.data.models.LogModel
import com.cybero.app.data.models.ServerModel

@Database(
    entities = [ServerModel::class, LogModel::class, CategoryModel::class, DnsModel::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(value = [Converters::class])
abstract class AppDatabase : RoomDatabase() {
    abstract fun categoriesDao(): CategoriesDao

    abstract fun serversDao(): ServersDao

    abstract fun logsDao(): LogsDao

    abstract fun dnsDao(): DnsDao
}
