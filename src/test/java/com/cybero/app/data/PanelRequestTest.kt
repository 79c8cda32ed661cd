package com.cybero.app.data

import com.cybero.app.TestPanel
import com.cybero.app.data.callbacks.BaseCallback
import com.cybero.app.data.callbacks.ProfileCallback
import com.cybero.app.data.local.DbHolder
import com.cybero.app.data.local.LoginHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.data.models.CategoryModel
import com.cybero.app.ui.splash.SplashActivity
import com.cybero.app.utils.Java_AES_Cipher
import com.cybero.app.utils.decryptLink
import com.cybero.app.utils.getSelectedCategory
import com.cybero.app.utils.getSelectedServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** RequestHelper's error paths, the connect config and the Room lookups, against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class PanelRequestTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestPanel.start()
    }

    @After
    fun tearDown() {
        TestPanel.stop()
    }

    @Test
    fun endedTokenLogsOutAndRestartsSplash() {
        val token = TestPanel.login(TestPanel.USER).token
        // Logging out ends the token on the panel, so the profile request that follows is refused.
        assertTrue(runBlocking { RetrofitAdapter.create().logout(token) }.isSuccessful)

        // The returned LiveData is not observed; the test watches only the side effect, a started
        // activity.
        RequestHelper<ProfileCallback>().getResult({ RetrofitAdapter.create().profile(token) }, app)
        var next: android.content.Intent? = null
        // waitFor idles the main looper until some activity has been started, for up to about 5
        // seconds.
        assertTrue(TestPanel.waitFor { next = shadowOf(app).nextStartedActivity; next != null })
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        // The stored login is cleared along with the restart.
        assertFalse(LoginHolder.getInstance(app).isLogin())
    }

    @Test
    fun refusedCodeGivesTheServersStatusAndMessage() {
        val token = TestPanel.login(TestPanel.USER).token
        var last: Resource<BaseCallback>? = null
        // observeForever needs no lifecycle owner. last keeps only the latest emission, so any
        // earlier state is overwritten before the check.
        RequestHelper<BaseCallback>()
            .getResult({ RetrofitAdapter.create().offCodeCheck(token, "GIFT-77") }, app)
            .observeForever { last = it }

        assertTrue(TestPanel.waitFor { last is Resource.Error })
        val error = last as Resource.Error
        // The error carries the HTTP status code and the body's status field, and its message
        // names the refused code.
        assertEquals(422, error.statusCode)
        assertEquals("error", error.status)
        assertTrue(error.message, error.message.contains("GIFT-77"))
    }

    @Test
    fun connectInfoDecryptsToTheServersShareLink() {
        val token = TestPanel.login(TestPanel.USER).token
        val api = RetrofitAdapter.create()
        // The connect response's info field is encrypted; decryptLink turns the one for server 11
        // into a vless link aimed at the panel's proxy port on loopback.
        val link = decryptLink(runBlocking { api.connect(token, 11) }.body()!!.info)
        assertTrue(link, link.startsWith("vless://"))
        assertTrue(link, link.contains("@127.0.0.1:${TestPanel.panel.proxyPort()}?"))

        // Server 13's info still decrypts, but to text that is not a share link.
        val broken = decryptLink(runBlocking { api.connect(token, 13) }.body()!!.info)
        assertFalse(broken, broken.contains("://"))
        // An unknown server id is refused with 422.
        assertEquals(422, runBlocking { api.connect(token, 999) }.code())
        // decrypt is expected to throw on this input rather than return text.
        assertThrows(Exception::class.java) { Java_AES_Cipher.decrypt("YOUR_AES_KEY", "c2hvcnQ=") }
    }

    @Test
    fun firstStartSelectsFirstServerAndAGroupGivesItsFirstChild() {
        val token = TestPanel.login(TestPanel.USER).token
        val servers = runBlocking { RetrofitAdapter.create().servers(token) }.body()!!
        val db = DbHolder.getInstance(app)
        // runBlocking on Dispatchers.IO runs the DAO writes and lookup off the test thread and
        // waits for them.
        runBlocking(Dispatchers.IO) {
            db.categoriesDao().add(servers.categories)
            db.serversDao().add(servers.allServers())
            db.dnsDao().add(servers.dns_list)
            // An id not in the stored DNS list gives null.
            assertEquals(null, db.dnsDao().get(42))
        }
        val settings = SettingHolder.getInstance(app)
        // -1 means no category has been chosen yet.
        assertEquals(-1L, settings.selectedCategoryId)

        // With no choice stored, the helper picks server 11 and stores its category, 1, as
        // selected.
        assertEquals(11L, runBlocking { app.getSelectedServer() }!!.id)
        assertEquals(1L, settings.selectedCategoryId)

        // Server 12 is a group; asking for it resolves to its first child, 121, and stores that
        // child as the selected server.
        settings.selectedServerId = 12
        assertEquals(121L, runBlocking { app.getSelectedServer() }!!.id)
        assertEquals(121L, settings.selectedServerId)

        // a stored category the panel no longer has: the first category, with its own servers
        settings.selectedCategoryId = 99
        var category: CategoryModel? = null
        // The category arrives through a callback, so the test waits for it.
        app.getSelectedCategory { category = it }
        assertTrue(TestPanel.waitFor { category != null })
        assertEquals(1L, category!!.id)
        // The fallback category comes with its own servers in stored order.
        assertEquals(listOf(11L, 12L, 13L), category!!.servers.map { it.id })
        // one database for the process, not one per call
        assertSame(db.serversDao(), db.serversDao())
    }
}
