/*
 * Keeps app settings in SharedPreferences, one instance per process through the SingletonHolder
 * companion built from a Context. SettingModel and the category list are stored as Gson JSON
 * strings, while ids, connect time, alert, DNS, domain and dark mode use plain typed keys. Request
 * timestamps go to a separate preference file keyed by tag. Every write uses apply(), so the
 * in-memory value changes at once and the disk write happens later. Setting selectedCategoryId
 * also posts an EventModel on the default EventBus.
 */
package com.cybero.app.data.local

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.cybero.app.data.models.CategoryModel
import com.cybero.app.data.models.EventModel
import com.cybero.app.data.models.SettingModel
import com.cybero.app.utils.SELECTED_CATEGORY_CHANGE
import com.cybero.app.utils.SingletonHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

class SettingHolder(private val context: Context) {

    companion object : SingletonHolder<SettingHolder, Context>(::SettingHolder)


    fun save(data: SettingModel) {
        getPreference().edit().apply {
            putString("setting_data", Gson().toJson(data))
        }.apply()
    }

    fun get(): SettingModel {
        // With nothing saved, the "{}" default parses to a SettingModel with no fields filled, so
        // its non-null-typed fields can still hold null.
        return Gson().fromJson(getPreference().getString("setting_data", "{}"), SettingModel::class.java)
    }

    fun saveCategories(data: List<CategoryModel>) {
        getPreference().edit().apply {
            putString("categories", Gson().toJson(data))
        }.apply()
    }

    fun getCategories(): List<CategoryModel> {
        // getParameterized builds the List<CategoryModel> type so Gson creates CategoryModel
        // elements rather than maps; the "[]" default yields an empty list.
        return Gson().fromJson(getPreference().getString("categories", "[]"), TypeToken.getParameterized(List::class.java, CategoryModel::class.java).type)
    }

    /**
     * -1 means no category has been stored yet; the server and DNS ids below use the same
     * sentinel.
     */
    var selectedCategoryId: Long
        get() = getPreference().getLong("selected_category_id", -1)
        set(categoryId) {
            getPreference().edit().apply {
                putLong("selected_category_id", categoryId)
            }.apply()

            // Posted after apply(), so a subscriber that reads selectedCategoryId already sees the
            // new id.
            EventBus.getDefault().post(EventModel(SELECTED_CATEGORY_CHANGE))
        }

    var selectedServerId: Long
        get() = getPreference().getLong("selected_server_id", -1)
        set(serverId) {
            getPreference().edit().apply {
                putLong("selected_server_id", serverId)
            }.apply()
        }

    var selectedDnsId: Long
        get() = getPreference().getLong("selected_dns_id", -1)
        set(dnsId) {
            getPreference().edit().apply {
                putLong("selected_dns_id", dnsId)
            }.apply()
        }

    var connectTime: Long
        get() = getPreference().getLong("connect_time", -1)
        set(time) {
            getPreference().edit().apply {
                putLong("connect_time", time)
            }.apply()
        }

    var lastViewedAlert: String
        get() = getPreference().getString("last_viewed_alert", "") ?: ""
        set(alert) {
            getPreference().edit().apply {
                putString("last_viewed_alert", alert)
            }.apply()
        }

    var vpnDns: String
        get() = getPreference().getString("vpn_dns", "") ?: ""
        set(dns) {
            getPreference().edit().apply {
                putString("vpn_dns", dns)
            }.apply()
        }

    var domain: String
        get() = getPreference().getString("domain", "https://server.example/") ?: ""
        set(domain) {
            getPreference().edit().apply {
                putString("domain", domain)
            }.apply()
        }




    /**
     * Keys are "last_request_time" plus the tag, for example "last_request_timeservers" for the
     * tag "servers". A tag that was never stamped returns 0.
     */
    fun getLastRequestTime(tag: String): Long {
        return getPreference("request_time").getLong("last_request_time$tag", 0)
    }

    /**
     * Clears only the request_time file, so every tag reads 0 again while the main settings stay.
     */
    fun clearAllRequestTime() {
        getPreference("request_time").edit().apply {
            clear()
        }.apply()
    }

    fun setLastRequestTime(tag: String) {
        getPreference("request_time").edit().apply {
            putLong("last_request_time$tag", System.currentTimeMillis())
        }.apply()
    }

    /**
     * Stored under "nightMode" and defaults to 1.
     */
    var darkMode: Int
        get() = getPreference().getInt("nightMode", 1)
        set(nightMode) {
            getPreference().edit().apply {
                putInt("nightMode", nightMode)
            }.apply()
        }



    // An empty tag selects the main ".SETTING" file, otherwise a separate file per tag
    private fun getPreference(tag: String = ""): SharedPreferences {
        // For package name p, this opens "p.SETTING" or, with the tag "request_time",
        // "p.request_time".
        return context.getSharedPreferences(context.packageName + if (tag.isEmpty()) ".SETTING" else ".${tag}", MODE_PRIVATE)
    }

}
