/*
 * Checks how speeds are shown as text, by driving the connect tab from fake totals in
 * ShadowTrafficStats. The tab samples the received and sent totals once a second and shows the
 * difference with a unit, so each step raises the totals and then advances the main looper by one
 * second. The same unit rules are also checked directly on SpeedParser, including bits and
 * negative input, and on FileSize under a locale that writes a decimal comma.
 */
package com.cybero.app.ui.home

import android.os.Looper
import com.cybero.app.TestPanel
import com.cybero.app.ui.home.connect.ConnectFragment
import com.cybero.app.utils.SpeedParser
import com.dormenia.app.helper.FileSize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrafficStats
import java.time.Duration
import java.util.Locale

/** The connect tab's speed texts come from the device's byte counters, measured once a second. */
@RunWith(RobolectricTestRunner::class)
class ConnectSpeedTest {

    @After
    fun tearDown() {
        TestPanel.stop()
    }

    @Test
    fun showsMeasuredSpeedsWithTheirUnits() {
        TestPanel.start()
        TestPanel.login(TestPanel.USER)
        ShadowTrafficStats.setTotalRxBytes(0)
        // Zeroed before HomeActivity is built, so the first sample starts from 0.
        ShadowTrafficStats.setTotalTxBytes(0)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertTrue(TestPanel.waitFor { home.get().binding.viewPager.adapter != null })
        assertTrue(TestPanel.waitFor {
            home.get().supportFragmentManager.fragments.any { it is ConnectFragment && it.isResumed }
        })
        val binding = home.get().supportFragmentManager.fragments
            .filterIsInstance<ConnectFragment>().first().binding

        // One second with 1023 bytes received and 512 sent, then one with 1024 received.
        var rx = 0
        // The totals only grow, so rx accumulates; tx stays at 512, which gives an upload rate of
        // 512 in the first second and 0 after that.
        fun second(received: Int, sent: Int) {
            rx += received
            ShadowTrafficStats.setTotalRxBytes(rx)
            ShadowTrafficStats.setTotalTxBytes(sent)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        second(1023, 512)
        assertEquals("1023.0 B/s", "${binding.txtDownload.text} ${binding.txtDownloadUnit.text}")
        assertEquals("512.0 B/s", "${binding.txtUpload.text} ${binding.txtUploadUnit.text}")
        second(1024, 512)
        // 1024 bytes in one second is the first value shown in KB, as 1.0.
        assertEquals("1.0 KB/s", "${binding.txtDownload.text} ${binding.txtDownloadUnit.text}")
        assertEquals("0.0 B/s", "${binding.txtUpload.text} ${binding.txtUploadUnit.text}")
        // 1572864 bytes in one second is 1.5 MB/s.
        second(3 * 1024 * 1024 / 2, 512)
        assertEquals("1.5 MB/s", "${binding.txtDownload.text} ${binding.txtDownloadUnit.text}")
    }

    @Test
    fun parsesBitsAndBadInput() {
        // With bits requested, 1536 bytes becomes 12288 bits, which is 12.0 Kb/s.
        assertEquals("12.0 Kb/s", SpeedParser.parse(1536.0, true))
        // A negative input is shown as 0.0 B/s.
        assertEquals("0.0 B/s", SpeedParser.parse(-5.0, false))
        assertEquals("2.0 GB/s", SpeedParser.parse(2.0 * 1024 * 1024 * 1024, false))
    }

    @Test
    fun fileSizeKeepsItsDotWhereTheLocaleWritesAComma() {
        val before = Locale.getDefault()
        // In the German locale, formatting normally writes 1,5; the finally block restores the
        // default locale so later tests are not affected.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("1.5 KB", FileSize.convertIt(1536))
        } finally {
            Locale.setDefault(before)
        }
    }
}
