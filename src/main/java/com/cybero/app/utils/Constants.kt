/*
 * Fixed URL strings for the base panel, a backup file and a default channel page.
 */
package com.cybero.app.utils

const val BASE_URL = "https://panel.example/"
const val BACKUP_URL   = "https://github.com/example-user/example-repo/blob/main/a.txt"
const val DEFAULT_SITE_URL = "https://t.me/example_channel/"
