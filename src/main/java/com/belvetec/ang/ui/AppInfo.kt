package com.belvetec.ang.ui

import android.graphics.drawable.Drawable

/**
 * One installed app as the per-app proxy list shows it.
 */
data class AppInfo(
    val appName: String,
    val packageName: String,
    val appIcon: Drawable
)
