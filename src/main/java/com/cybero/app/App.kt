/*
 * At process start, initializes MMKV storage and gives RetrofitAdapter the application context.
 */
package com.cybero.app

import android.app.Application
import com.cybero.app.data.RetrofitAdapter
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        RetrofitAdapter.context = this
    }
}
