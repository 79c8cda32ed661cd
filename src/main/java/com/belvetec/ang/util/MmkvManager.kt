package com.belvetec.ang.util

import com.belvetec.ang.dto.ProfileItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.UUID

/**
 * The server profiles and the selected one, kept in MMKV, and reads of the settings store that the
 * other screens write. Stores are opened on each use (no cached instance), so they always belong to
 * the current application.
 */
object MmkvManager {
    private const val ID_MAIN = "MAIN"
    private const val ID_PROFILE_CONFIG = "PROFILE_CONFIG"
    private const val ID_SETTING = "SETTING"

    private const val KEY_SELECTED_SERVER = "SELECTED_SERVER"
    private const val KEY_SERVER_LIST = "ANG_CONFIGS"

    private val gson = Gson()

    private val mainStorage: MMKV
        get() = MMKV.mmkvWithID(ID_MAIN, MMKV.MULTI_PROCESS_MODE)
    private val profileStorage: MMKV
        get() = MMKV.mmkvWithID(ID_PROFILE_CONFIG, MMKV.MULTI_PROCESS_MODE)
    private val settingsStorage: MMKV
        get() = MMKV.mmkvWithID(ID_SETTING, MMKV.MULTI_PROCESS_MODE)

    //region servers

    /** The guids of the stored profiles, in the order they were saved. */
    fun decodeServerList(): MutableList<String> {
        val json = mainStorage.decodeString(KEY_SERVER_LIST)
        if (json.isNullOrBlank()) return mutableListOf()
        return try {
            gson.fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type)
                ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    private fun encodeServerList(list: List<String>) {
        mainStorage.encode(KEY_SERVER_LIST, gson.toJson(list))
    }

    /** Saves a profile under guid, or under a new guid when it is blank; returns the guid used. */
    fun encodeServerConfig(guid: String, config: ProfileItem): String {
        val key = guid.ifBlank { UUID.randomUUID().toString().replace("-", "") }
        profileStorage.encode(key, gson.toJson(config))
        val list = decodeServerList()
        if (!list.contains(key)) {
            list.add(key)
            encodeServerList(list)
        }
        return key
    }

    fun decodeServerConfig(guid: String): ProfileItem? {
        if (guid.isBlank()) return null
        val json = profileStorage.decodeString(guid)
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, ProfileItem::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getSelectServer(): String? = mainStorage.decodeString(KEY_SELECTED_SERVER)

    fun setSelectServer(guid: String) {
        mainStorage.encode(KEY_SELECTED_SERVER, guid)
    }

    fun removeServer(guid: String) {
        if (getSelectServer() == guid) {
            mainStorage.removeValueForKey(KEY_SELECTED_SERVER)
        }
        val list = decodeServerList()
        if (list.remove(guid)) encodeServerList(list)
        profileStorage.removeValueForKey(guid)
    }

    /** Removes the profiles that came with subscription subid; returns how many were removed. */
    fun removeServerViaSubid(subid: String): Int {
        var count = 0
        decodeServerList().forEach { guid ->
            if (decodeServerConfig(guid)?.subscriptionId == subid) {
                removeServer(guid)
                count++
            }
        }
        return count
    }

    /** Removes every profile and the selection; returns how many profiles there were. */
    fun removeAllServer(): Int {
        val count = decodeServerList().size
        profileStorage.clearAll()
        mainStorage.removeValueForKey(KEY_SERVER_LIST)
        mainStorage.removeValueForKey(KEY_SELECTED_SERVER)
        return count
    }
    //endregion

    //region settings
    fun decodeSettingsString(key: String): String? = settingsStorage.decodeString(key)

    fun decodeSettingsBool(key: String, defaultValue: Boolean = false): Boolean =
        settingsStorage.decodeBool(key, defaultValue)

    fun decodeSettingsStringSet(key: String): Set<String>? = settingsStorage.decodeStringSet(key)
    //endregion
}
