package com.cybero.app.utils

import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Samples the device's sent and received byte counters every INTERVAL_MS on the main looper and
 * hands the listener the speeds (bytes per second) measured over the elapsed time.
 */
class TrafficSpeedMeasurer(private val trafficType: TrafficType) {

    enum class TrafficType {
        ALL
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: ITrafficSpeedListener? = null
    private var measuring = false
    private var lastTxBytes = 0L
    private var lastRxBytes = 0L
    private var lastTime = 0L

    private val sampler = object : Runnable {
        override fun run() {
            // Posted before the listener runs, so the time the listener takes does not stretch
            // the interval.
            handler.postDelayed(this, INTERVAL_MS)
            sample()
        }
    }

    fun startMeasuring() {
        // A second start would post a second sampling loop.
        if (measuring) return
        measuring = true
        lastTxBytes = txBytes()
        lastRxBytes = rxBytes()
        lastTime = SystemClock.elapsedRealtime()
        handler.postDelayed(sampler, INTERVAL_MS)
    }

    fun stopMeasuring() {
        measuring = false
        handler.removeCallbacks(sampler)
    }

    fun registerListener(listener: ITrafficSpeedListener) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }

    private fun sample() {
        val txBytes = txBytes()
        val rxBytes = rxBytes()
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - lastTime
        if (elapsed <= 0) return
        val upStream = speed(lastTxBytes, txBytes, elapsed)
        val downStream = speed(lastRxBytes, rxBytes, elapsed)
        lastTxBytes = txBytes
        lastRxBytes = rxBytes
        lastTime = now
        listener?.onTrafficSpeedMeasured(upStream, downStream)
    }

    /**
     * An unsupported counter or one that went backwards (a reset) counts as no traffic.
     */
    private fun speed(before: Long, after: Long, elapsedMs: Long): Double {
        if (before == TrafficStats.UNSUPPORTED.toLong() || after == TrafficStats.UNSUPPORTED.toLong()) return 0.0
        return (after - before).coerceAtLeast(0) * 1000.0 / elapsedMs
    }

    private fun txBytes(): Long = when (trafficType) {
        TrafficType.ALL -> TrafficStats.getTotalTxBytes()
    }

    private fun rxBytes(): Long = when (trafficType) {
        TrafficType.ALL -> TrafficStats.getTotalRxBytes()
    }

    companion object {
        const val INTERVAL_MS = 1000L
    }
}
