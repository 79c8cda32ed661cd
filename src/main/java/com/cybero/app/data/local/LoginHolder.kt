/*
 * Keeps the signed-in user as Gson JSON, with an is_login flag, in private SharedPreferences named
 * after the package; saveUser sets both, and logOut wipes the whole file.
 */
package com.cybero.app.data.local

import android.content.Context
import android.content.SharedPreferences

import com.cybero.app.data.models.UserModel
import com.cybero.app.utils.SingletonHolder
import com.google.gson.Gson

class LoginHolder(private val context: Context) {

    fun saveUser(user: UserModel) {
        val pref = getPreference().edit()
        pref.putString("login_data", Gson().toJson(user))
        pref.putBoolean("is_login", true)
        // apply writes to disk in the background, but reads in this process see the new values at
        // once.
        pref.apply()
    }

    fun getUser(): UserModel {
        // With nothing saved, the default {} parses to a UserModel with unset fields rather than
        // null, so callers should check isLogin first.
        return Gson().fromJson(getPreference().getString("login_data", "{}"), UserModel::class.java)
    }

    fun isLogin(): Boolean {
        return getPreference().getBoolean("is_login", false)
    }

    fun logOut() {
        // clear removes every key in this file, so afterwards isLogin returns false and getUser
        // falls back to {}.
        getPreference().edit().clear().apply()
    }

    private fun getPreference(): SharedPreferences {
        return context.getSharedPreferences("${context.packageName}.LOGIN", Context.MODE_PRIVATE)
    }

    companion object : SingletonHolder<LoginHolder, Context>(::LoginHolder)

}
