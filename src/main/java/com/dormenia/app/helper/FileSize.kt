/*
 * Formats a byte count as a size string in GB, MB or KB with 1024-based units and one decimal.
 */
package com.dormenia.app.helper

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object FileSize {
    @JvmStatic
    fun convertIt(size: Long): String {
        var value = "00 GB "
        try {
            // The thresholds are strict, so exactly 1048576 bytes gives "1024.0 KB", while 1572864
            // bytes becomes 1.5 and prints "1.5 MB".
            value = if (size > GIGABYTE) {
                roundToOneDecimal(size / GIGABYTE.toDouble()) + " GB"
            } else if (size > MEGABYTE) {
                roundToOneDecimal(size / MEGABYTE.toDouble()) + " MB"
            } else {
                roundToOneDecimal(size / KILOBYTE.toDouble()) + " KB"
            }
        } catch (ignored: java.lang.Exception) {
        }
        return value
    }

    private fun roundToOneDecimal(value: Double): String {
        // Locale.US keeps the dot that toDouble reads back, whatever the default locale writes.
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        // Parsing the formatted text back to a Double makes whole numbers print with ".0", so 2048
        // bytes reads "2.0 KB".
        return df.format(value).toDouble().toString()
    }

    private const val KILOBYTE = 1024
    private const val MEGABYTE = KILOBYTE * KILOBYTE
    private const val GIGABYTE = MEGABYTE * KILOBYTE
}
