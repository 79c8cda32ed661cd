/*
 * Settings object that SettingHolder saves and loads as JSON under "setting_data". The JSON keys
 * match these field names, and service_update_delay_minute is kept as text.
 */
package com.cybero.app.data.models

class SettingModel(
        val call_me: String,
        val support: String,
        val alert: String,
        val last_version_code: Int,
        val force_update_version_code: Int,
        val link_update_app: String,
        val remote_dns: String,
        val direct_dns: String,
        val service_update_delay_minute: String,
        val site: String?,
)
