/*
 * Checks how ChangeDnsActivity saves the DNS the proxy uses by opening the screen twice in a row.
 * The first run must show the panel's remote_dns and keep a typed address; the second must show
 * that address, and an empty submit must then store remote_dns. Each submit checks the success
 * toast, that the screen finishes, and that SettingHolder.vpnDns echoes exactly what was typed. It
 * then returns the raw value under "pref_vpn_dns" in the MMKV "SETTING" store, which is where the
 * empty case is resolved.
 */
package com.cybero.app.ui

import android.view.View
import android.widget.EditText
import com.cybero.app.R
import com.cybero.app.TestPanel
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.ui.change_dns.ChangeDnsActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The DNS the proxy uses: a typed value is kept, an empty one falls back to the panel's remote DNS. */
@RunWith(RobolectricTestRunner::class)
class ChangeDnsActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Opened with the same ID and multi-process mode the app is expected to use, so the test reads
     * the value the screen wrote.
     */
    private val store get() = MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE)

    @Before
    fun setUp() {
        TestPanel.start()
    }

    @After
    fun tearDown() {
        TestPanel.stop()
    }

    /** Opens the screen, checks what it shows, submits text and returns what MMKV then holds. */
    private fun submit(shown: String, typed: String): String? {
        val screen = Robolectric.buildActivity(ChangeDnsActivity::class.java).setup().get()
        val field = screen.findViewById<EditText>(R.id.tieDns)
        assertEquals(shown, field.text.toString())
        field.setText(typed)
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(app.getString(R.string.update_success), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        // vpnDns reports the typed text even when it is empty, while the stored key may hold the
        // fallback; the test checks both.
        assertEquals(typed, SettingHolder.getInstance(app).vpnDns)
        return store.decodeString("pref_vpn_dns")
    }

    @Test
    fun savedValueAndEmptyFallback() {
        val remote = SettingHolder.getInstance(app).get().remote_dns
        assertEquals("127.0.0.1", submit(shown = remote, typed = "127.0.0.1"))
        assertEquals(remote, submit(shown = "127.0.0.1", typed = ""))
    }
}
