/*
 * Lazily opens the app's Room database and exposes its four DAOs; the companion object hands the
 * DbHolder constructor to SingletonHolder.
 */
package com.cybero.app.data.local

import android.content.Context

import androidx.room.Room

import com.cybero.app.data.local.dao.CategoriesDao
import com.cybero.app.data.local.dao.DnsDao
import com.cybero.app.data.local.dao.LogsDao
import com.cybero.app.data.local.dao.ServersDao
import com.cybero.app.utils.SingletonHolder

class DbHolder(private val context: Context) {

    /** Built once, on the first DAO call, and shared by every later one. */
    private val database: AppDatabase by lazy { provideDatabase() }

    private fun provideDatabase(): AppDatabase {
        // Named after the package, e.g. com.cybero.app_DATABASE.db.
        return Room.databaseBuilder(context, AppDatabase::class.java, "${context.packageName}_DATABASE.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Each accessor reads database, so whichever DAO call comes first triggers the build.
     */
    fun categoriesDao() : CategoriesDao = database.categoriesDao()

    fun serversDao() : ServersDao = database.serversDao()
    fun logsDao() : LogsDao = database.logsDao()
    fun dnsDao() : DnsDao = database.dnsDao()

    companion object : SingletonHolder<DbHolder, Context>(::DbHolder)

}
