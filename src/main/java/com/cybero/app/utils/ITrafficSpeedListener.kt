package com.cybero.app.utils

/**
 * Receives the measured speeds in bytes per second, on the main thread.
 */
fun interface ITrafficSpeedListener {
    fun onTrafficSpeedMeasured(upStream: Double, downStream: Double)
}
