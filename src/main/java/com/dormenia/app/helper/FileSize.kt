package com.dormenia.app.helper

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object FileSize {
    @JvmStatic
    fun convertIt(size: Long): String {
        var value = "00 GB "
        try {
            // Comparisons are strict: exactly 1024 bytes shows "1.0 KB", exactly 1 GiB shows
            // "1024.0 MB".
            value = if (size > GFG) {
                getDecimal2Round(size / GFG.toDouble()) + " GB"
            } else if (size > MFG) {
                getDecimal2Round(size / MFG.toDouble()) + " MB"
            } else {
                getDecimal2Round(size / KFG.toDouble()) + " KB"
            }
        } catch (ignored: java.lang.Exception) {
        }
        return value
    }

    private fun getDecimal2Round(time: Double): String {
        // Locale.US keeps the dot that toDouble reads back, whatever the default locale writes.
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        // Rounds to one decimal, then goes through Double, so 1536 gives "1.5" and 1024 gives
        // "1.0".
        return df.format(time).toDouble().toString()
    }

    private const val KFG = 1024
    private const val MFG = KFG * KFG
    /**
     * 1073741824, still within Int range.
     */
    private const val GFG = MFG * KFG
}
