/*
 * Runs the account screens end to end under Robolectric, which records started activities but does
 * not launch them, so each step builds the next activity from the intent captured off the one
 * before. Every flow begins at SplashActivity, which picks login, profile update or home from the
 * stored session and the configured domain. TestPanel is started before and stopped after each
 * test, and LoginHolder and SettingHolder are read to confirm what a screen saved. Each test
 * checks the refusals first and the successful path last, because success finishes the screen and
 * moves on.
 */
package com.cybero.app.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.widget.EditText
import com.cybero.app.R
import com.cybero.app.TestPanel
import com.cybero.app.data.RetrofitAdapter
import com.cybero.app.data.local.LoginHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.ui.auth.LoginActivity
import com.cybero.app.ui.change_domain.ChangeDomainActivity
import com.cybero.app.ui.home.HomeActivity
import com.cybero.app.ui.profile_update.ProfileUpdateActivity
import com.cybero.app.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Login, profile update and change domain, each started from the splash against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestPanel.start()
    }

    @After
    fun tearDown() {
        TestPanel.stop()
    }

    /**
     * setup() drives the activity through create, start and resume, so any routing the splash does
     * on startup has run or been posted when this returns.
     */
    private fun splash(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** Waits for the screen that activity starts next and checks its class. */
    private fun next(activity: Activity, expected: Class<*>, timeoutMs: Long = 10000): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call to next consumes one
        // started activity, and the lambda keeps the one it found in intent; on timeout waitFor
        // returns false and the assertion fails before the null dereference below.
        assertTrue(TestPanel.waitFor(timeoutMs) { intent = shadowOf(activity).nextStartedActivity; intent != null })
        assertEquals(expected.name, intent!!.component!!.className)
        return intent!!
    }

    /**
     * Sets the text directly, so no focus or key events reach the field.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Only the most recent toast is compared, so checking two messages in a row works only when
     * the second toast replaces the first.
     */
    private fun toastSays(text: String) = TestPanel.waitFor { ShadowToast.getTextOfLatestToast() == text }

    private fun loginAs(login: Activity, username: String, password: String) {
        login.type(R.id.tieUsername, username)
        login.type(R.id.tiePassword, password)
        login.findViewById<android.view.View>(R.id.btnSubmit).performClick()
    }

    @Test
    fun loginRefusesWrongPasswordAndSellerThenOpensHome() {
        val intent = next(splash(), LoginActivity::class.java)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

        loginAs(login, TestPanel.USER, "wrong")
        assertTrue(toastSays("Username or password is wrong"))

        // A correct seller login must still be refused, and it must leave LoginHolder without a
        // session.
        loginAs(login, TestPanel.SELLER, "seller123")
        assertTrue(toastSays(app.getString(R.string.you_account_is_seller)))
        assertFalse(LoginHolder.getInstance(app).isLogin())

        loginAs(login, TestPanel.USER, "ali123")
        // Only the right password for TestPanel.USER reaches HomeActivity, stores the user's name
        // and finishes the login screen.
        next(login, HomeActivity::class.java)
        assertEquals("Ali Karimi", LoginHolder.getInstance(app).getUser().name)
        assertTrue(login.isFinishing)
    }

    @Test
    fun userWithoutNameUpdatesProfileThenOpensHome() {
        TestPanel.login(TestPanel.NONAME)
        // With a session for TestPanel.NONAME, the splash routes to ProfileUpdateActivity rather
        // than to login or home.
        val intent = next(splash(), ProfileUpdateActivity::class.java)
        val screen = Robolectric.buildActivity(ProfileUpdateActivity::class.java, intent).setup().get()

        // Submitting with the name field empty must be refused with a toast before any request is
        // made.
        screen.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        assertTrue(toastSays("Name is required"))

        screen.type(R.id.tieName, "Sara Moradi")
        screen.type(R.id.tieMobile, "09125550000")
        screen.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        next(screen, HomeActivity::class.java)
        assertEquals("Sara Moradi", LoginHolder.getInstance(app).getUser().name)
        val token = LoginHolder.getInstance(app).getUser().token
        // The profile is fetched again with the stored token, so the mobile is checked on the
        // server's side and not only in LoginHolder; runBlocking makes the test wait for the call.
        assertEquals("09125550000", runBlocking { RetrofitAdapter.create().profile(token) }.body()!!.auth_user.mobile)
    }

    @Test
    fun changeDomainChecksTheCodeAndRestartsSplash() {
        // Starts from a domain that differs from TestPanel.url, so the later checks can show that
        // failed codes leave it alone and the accepted code replaces it.
        SettingHolder.getInstance(app).domain = "http://127.0.0.1:1/"
        val splash = splash()
        splash.findViewById<android.view.View>(R.id.imgChangeDomain).performClick()
        // The click opens the screen directly, so a one-second wait is enough here.
        val intent = next(splash, ChangeDomainActivity::class.java, 1000)
        val screen = Robolectric.buildActivity(ChangeDomainActivity::class.java, intent).setup().get()
        val submit = screen.findViewById<android.view.View>(R.id.btnSubmit)

        // Text that is not Base64 is refused with invalid_code during the click itself, which is
        // why the toast is checked without waiting.
        screen.type(R.id.tieDomain, "%%not base64%%")
        submit.performClick()
        assertEquals(app.getString(R.string.invalid_code), ShadowToast.getTextOfLatestToast())

        // Valid Base64 that decodes to something other than a URL passes the first check, then
        // fails with error_occurred and leaves the stored domain unchanged.
        screen.type(R.id.tieDomain, Base64.encodeToString("not a url".toByteArray(), Base64.NO_WRAP))
        submit.performClick()
        assertEquals(app.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast())
        assertEquals("http://127.0.0.1:1/", SettingHolder.getInstance(app).domain)

        screen.type(R.id.tieDomain, TestPanel.code)
        submit.performClick()
        // Runs the work the accepted code posted to the main looper, so the domain is saved and
        // the restart is queued before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TestPanel.url, SettingHolder.getInstance(app).domain)
        assertTrue(screen.isFinishing)
        val restart = next(screen, SplashActivity::class.java, 1000)
        // The restarted splash runs against the new domain and, with no session stored, goes on to
        // LoginActivity.
        next(Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get(), LoginActivity::class.java)
    }
}
