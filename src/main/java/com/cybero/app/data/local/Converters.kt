package com.cybero.app.data.local

import androidx.room.TypeConverter

import com.cybero.app.data.models.CategoryModel
import com.cybero.app.data.models.ServerModel
import com.cybero.app.data.models.SettingModel
import com.cybero.app.data.models.UserModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Each toObjectN must read back exactly what toTextN writes, as Gson JSON.
 */
class Converters {

    @TypeConverter
    fun toObject(value: String): List<ServerModel> {
        val listType = object : TypeToken<List<ServerModel>>() {}.type
        // Gson returns null for empty input, so lists fall back to an empty list.
        return Gson().fromJson(value, listType) ?: ArrayList()
    }

    @TypeConverter
    fun toText(list: List<ServerModel>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toObject2(value: String): UserModel? {
        val listType = object : TypeToken<UserModel>() {}.type
        // May return null, matching the nullable UserModel.
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toText2(list: UserModel?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toObject3(value: String): SettingModel {
        val listType = object : TypeToken<SettingModel>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toText3(list: SettingModel): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toObject4(value: String): List<CategoryModel> {
        val listType = object : TypeToken<List<CategoryModel>>() {}.type
        return Gson().fromJson(value, listType) ?: ArrayList()
    }

    @TypeConverter
    fun toText4(list: List<CategoryModel>): String {
        return Gson().toJson(list)
    }
}
