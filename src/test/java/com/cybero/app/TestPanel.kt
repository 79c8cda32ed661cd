package com.cybero.app

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import com.cybero.app.data.RetrofitAdapter
import com.cybero.app.data.local.DbHolder
import com.cybero.app.data.local.LoginHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.data.models.UserModel
import com.cybero.app.utils.SingletonHolder
import com.cybero.panel.PanelServer
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test helper: runs the panel stand-in (stubs/panel) on a free loopback port and points the app at
 * it. See "TestPanel API" in the team notes.
 */
object TestPanel {
    const val USER = "ali"
    const val NONAME = "sara"
    const val SELLER = "seller"
    const val EXPIRED = "reza"
    private val passwords = mapOf(USER to "ali123", NONAME to "sara123", SELLER to "seller123", EXPIRED to "reza123")

    private var running: PanelServer? = null
    val panel: PanelServer get() = running ?: error("TestPanel.start() first")
    val url: String get() = panel.baseUrl()
    val code: String get() = Base64.encodeToString(url.toByteArray(), Base64.NO_WRAP)

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** A fresh panel for this test; the app's domain points at it. */
    fun start(): PanelServer {
        stop()
        resetHolders()
        // A device always has an ANDROID_ID; the login screen sends it as unique_id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        return PanelServer.start(0).also {
            running = it
            SettingHolder.getInstance(app).domain = it.baseUrl()
            // The splash stores the setting that every later screen reads.
            runBlocking { RetrofitAdapter.create().splash("") }.body()?.let { s -> SettingHolder.getInstance(app).save(s.setting) }
        }
    }

    fun stop() {
        running?.stop()
        running = null
    }

    /** Logs in through the app's API and saves the user as the login screen does. */
    fun login(username: String, password: String = passwords.getValue(username)): UserModel {
        val response = runBlocking { RetrofitAdapter.create().login(username, password, "robolectric-device", "test") }
        val user = response.body()?.auth_user ?: error("login $username: HTTP ${response.code()}")
        LoginHolder.getInstance(app).saveUser(user)
        return user
    }

    /** Idles the main looper, 50 ms of its clock a step, until cond holds or about timeoutMs pass. */
    fun waitFor(timeoutMs: Long = 5000, cond: () -> Boolean): Boolean {
        repeat((timeoutMs / 25).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return true
            Thread.sleep(25)
        }
        return cond()
    }

    /** What block left to the threads' uncaught-exception handler, which on a device ends the app. */
    fun uncaught(block: () -> Unit): Throwable? {
        var crash: Throwable? = null
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = crash ?: e }
        try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
        return crash
    }

    /**
     * The holders live once per process, but Robolectric gives each test a new Application: drop
     * the ones bound to an earlier test's context.
     */
    fun resetHolders() {
        val field = SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
        listOf(SettingHolder, LoginHolder, DbHolder).forEach { field.set(it, null) }
    }
}
