package com.cybero.app.utils

import java.util.Locale

/**
 * Formats a speed given in bytes per second as "number unit", with exactly one space between them,
 * e.g. "1.5 KB/s" or, in bits, "12.0 Kb/s". Every step between units is 1024.
 */
object SpeedParser {

    private const val STEP = 1024.0
    private val BYTE_UNITS = arrayOf("B/s", "KB/s", "MB/s", "GB/s")
    private val BIT_UNITS = arrayOf("b/s", "Kb/s", "Mb/s", "Gb/s")

    fun parse(speed: Double, isBits: Boolean): String {
        val units = if (isBits) BIT_UNITS else BYTE_UNITS
        // Negative or non-numeric input (a counter reset) shows as zero.
        var value = if (speed.isNaN() || speed < 0) 0.0 else speed
        if (isBits) value *= 8
        var index = 0
        while (value >= STEP && index < units.lastIndex) {
            value /= STEP
            index++
        }
        // Locale.US keeps the dot as the decimal separator, so the text always splits into two
        // parts on the space.
        return String.format(Locale.US, "%.1f %s", value, units[index])
    }
}
