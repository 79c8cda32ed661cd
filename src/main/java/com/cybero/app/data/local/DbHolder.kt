package com.cybero.app.data.local

import android.content.Context

import androidx.room.Room

import com.cybero.app.data.local.dao.CategoriesDao
import com.cybero.app.data.local.dao.DnsDao
import com.cybero.app.data.local.dao.LogsDao
import com.cybero.app.data.local.dao.ServersDao
import com.cybero.app.utils.SingletonHolder

class DbHolder(private val context: Context) {

    private fun provideDatabase(): AppDatabase {
        // A new Room instance is built on every call, named after the package, e.g.
        // com.cybero.app_DATABASE.db.
        return Room.databaseBuilder(context, AppDatabase::class.java, "${context.packageName}_DATABASE.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    fun categoriesDao() : CategoriesDao = provideDatabase().categoriesDao()

    fun serversDao() : ServersDao = provideDatabase().serversDao()
    fun logsDao() : LogsDao = provideDatabase().logsDao()
    fun dnsDao() : DnsDao = provideDatabase().dnsDao()

    companion object : SingletonHolder<DbHolder, Context>(::DbHolder)

}
