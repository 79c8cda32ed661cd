/*
 * Empties the app's cache directory recursively and confirms with a toast; exceptions are only
 * printed.
 */
package com.dormenia.app.helper

import android.content.Context
import com.cybero.app.R
import java.io.File

object DeleteCache {
    fun deleteCache(context: Context) {
        try {
            deleteWithFile(context.cacheDir)
            CustomToast.toastIt(context, context.getString(R.string.successfully_cache_data_is_deleted_text))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun deleteWithFile(dir: File): Boolean {
        // Children are deleted first because File.delete fails on a non-empty directory. The
        // results are ignored, so the toast appears even when some deletions fail.
        if (dir.isDirectory) {
            for (file in dir.listFiles()!!)
                deleteWithFile(file)
            return dir.delete()
        } else if (dir.isFile) {
            return dir.delete()
        }
        return false
    }
}
