/*
 * Turns model lists and single models into Gson JSON strings and back, so Room can keep each one
 * in a single text column; every call creates its own Gson instance.
 */
package com.cybero.app.data.local

import androidx.room.TypeConverter

import com.cybero.app.data.models.CategoryModel
import com.cybero.app.data.models.ServerModel
import com.cybero.app.data.models.SettingModel
import com.cybero.app.data.models.UserModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Each toX must read back exactly what the matching xToText writes, as Gson JSON.
 */
class Converters {

    @TypeConverter
    fun toServers(value: String): List<ServerModel> {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so the items parse as ServerModel and not as maps.
        val listType = object : TypeToken<List<ServerModel>>() {}.type
        // Gson yields null for empty text or JSON null; that case becomes an empty list, so the
        // text null reads back as no servers.
        return Gson().fromJson(value, listType) ?: ArrayList()
    }

    @TypeConverter
    fun serversToText(list: List<ServerModel>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toUser(value: String): UserModel? {
        val type = object : TypeToken<UserModel>() {}.type
        // Unlike the list readers, JSON null passes through as a null user, which suits the
        // nullable column.
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun userToText(user: UserModel?): String {
        // A null user is written as the text null, which toUser turns back into null.
        return Gson().toJson(user)
    }

    @TypeConverter
    fun toSetting(value: String): SettingModel {
        val type = object : TypeToken<SettingModel>() {}.type
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun settingToText(setting: SettingModel): String {
        return Gson().toJson(setting)
    }

    @TypeConverter
    fun toCategories(value: String): List<CategoryModel> {
        val listType = object : TypeToken<List<CategoryModel>>() {}.type
        // Uses the same empty-list fallback as toServers.
        return Gson().fromJson(value, listType) ?: ArrayList()
    }

    @TypeConverter
    fun categoriesToText(list: List<CategoryModel>): String {
        return Gson().toJson(list)
    }
}
