package com.cybero.app.data

import android.content.Context
import com.cybero.app.data.local.SettingHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the panel API. The base URL is the stored domain, read on every create(), so a domain
 * changed by the change-domain screen, the splash answer or RequestHelper's backup switch applies
 * to the next call. App sets context before any screen runs.
 */
object RetrofitAdapter {

    lateinit var context: Context

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun create(): ApiInterface {
        val domain = SettingHolder.getInstance(context).domain.trim()
        // Retrofit needs a base URL ending in "/" so that relative paths such as "auth/login"
        // resolve under it.
        val baseUrl = if (domain.endsWith("/")) domain else "$domain/"
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }
}
