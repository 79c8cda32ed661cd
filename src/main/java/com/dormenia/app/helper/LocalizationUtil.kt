/*
 * Returns a context whose resources use the given language and also sets it as the process default
 * locale.
 */
package com.dormenia.app.helper

import android.content.Context
import java.util.Locale

object LocalizationUtil {
    fun Context.changeLocale(language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        return createConfigurationContext(config)
    }
}
