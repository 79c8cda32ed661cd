/*
 * Drives the home-screen widget by broadcasting the actions its PendingIntents send, then checks
 * the views held by the shadow AppWidgetManager and the services and activities the app asked to
 * start. Each test gets a fresh panel, VPN consent already given, the notification permission
 * granted and a newly placed widget. Starting a service under Robolectric only records its intent,
 * so the switch test takes that intent and builds V2RayVpnService itself. The core and the
 * connecting flag are reset after each test so that the next one starts disconnected.
 */
package com.belvetec.ang.receiver

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belvetec.ang.service.ShadowVpnBuilder
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.service.V2RayVpnService
import com.cybero.app.R
import com.cybero.app.TestPanel
import com.cybero.app.data.RetrofitAdapter
import com.cybero.app.data.local.DbHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** The home-screen widget placed as a launcher would, pressed against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class WidgetProviderTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val core get() = V2RayServiceManager.v2rayPoint
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * The id from createWidget, the one the widget's views are looked up under.
     */
    private var widgetId = 0

    @Before
    fun setUp() {
        ShadowVpnBuilder.reset()
        TestPanel.start()
        // A null prepare result means VpnService.prepare reports that consent is already given, so
        // no consent screen comes in between.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        widgetId = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_switch)
    }

    @After
    fun tearDown() {
        // V2RayServiceManager's point and flag are static, so a run that is left going would carry
        // over into the next test.
        core.stopLoop()
        V2RayServiceManager.isConnecting = false
        TestPanel.stop()
    }

    /** What the widget's PendingIntents send. */
    private fun send(action: String) {
        app.sendBroadcast(Intent(app, WidgetProvider::class.java).setAction(action))
        // The condition is never true, so this only lets the full 200 ms pass for the receiver's
        // work before the caller looks at the result.
        TestPanel.waitFor(200) { false }
    }

    private fun widgetView(id: Int): View = widgets.getViewFor(widgetId).findViewById(id)
    private fun text(id: Int) = (widgetView(id) as TextView).text.toString()

    /** The switch's look once the widget refreshed: connected or not, no spinner. */
    private fun showsSwitch(connected: Boolean) = TestPanel.waitFor {
        // Both must hold at once: the spinner is gone and the connect image's background was
        // inflated from the drawable for the expected state.
        widgetView(R.id.progress).visibility == View.GONE &&
            shadowOf(widgetView(R.id.imgConnect).background).createdFromResId ==
            if (connected) R.drawable.shape_widget_connected else R.drawable.shape_widget_not_connected
    }

    /** A user who has opened the app once: logged in, the servers stored as the home screen stores them. */
    private fun loginAndLoadServers() {
        val token = TestPanel.login(TestPanel.USER).token
        // Blocks until both categories and servers are stored, so the widget finds them when the
        // test goes on.
        runBlocking(Dispatchers.IO) {
            val data = RetrofitAdapter.create().servers(token).body()!!
            DbHolder.getInstance(app).categoriesDao().add(data.categories)
            DbHolder.getInstance(app).serversDao().add(data.allServers())
        }
    }

    /**
     * Each nextStartedService call takes one recorded intent off the queue and gives null once it
     * is empty, so this drains the queue and a later call sees only newer starts.
     */
    private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.toList()

    private fun opensSplash() = generateSequence { shadowOf(app).nextStartedActivity }
        .any { it.component?.className == SplashActivity::class.java.name }

    @Test
    fun switchConnectsALoggedInUserThenASecondPressStops() {
        loginAndLoadServers()
        SettingHolder.getInstance(app).selectedServerId = 11

        send(WidgetProvider.BROADCAST_ACTION_WIDGET_SWITCH)

        var vpn: Intent? = null
        assertTrue(TestPanel.waitFor(10000) {
            // Keeps the first match once found, because the intents a drained pass read are gone
            // from the queue.
            vpn = vpn ?: startedServices().firstOrNull { it.component?.className == V2RayVpnService::class.java.name }
            vpn != null
        })
        // Flags 0 and start id 1, as the system would deliver the first start.
        val service = Robolectric.buildService(V2RayVpnService::class.java, vpn).create().startCommand(0, 1).get()
        assertTrue(TestPanel.waitFor { core.isRunning && !V2RayServiceManager.isConnecting })
        // the imported profile is the link the panel's connect answered for server 11
        val server = JSONObject(core.configureFileContent).getJSONArray("outbounds").getJSONObject(0)
            .getJSONObject("settings").getJSONArray("vnext").getJSONObject(0)
        // Only the port that the panel's connect answered can be here, so a match shows the
        // profile came from the panel.
        assertEquals(TestPanel.panel.proxyPort(), server.getInt("port"))
        assertTrue(showsSwitch(connected = true))

        send(WidgetProvider.BROADCAST_ACTION_WIDGET_SWITCH)

        assertTrue(TestPanel.waitFor { !core.isRunning })
        // The second press has to stop the service from inside, not only stop the core.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(showsSwitch(connected = false))
    }

    @Test
    fun switchOpensTheSplashWhenLoggedOut() {
        send(WidgetProvider.BROADCAST_ACTION_WIDGET_SWITCH)

        assertTrue(opensSplash())
        assertFalse(startedServices().any { it.component?.className == V2RayVpnService::class.java.name })
    }

    @Test
    fun switchOpensTheSplashForAnExpiredAccount() {
        TestPanel.login(TestPanel.EXPIRED)
        SettingHolder.getInstance(app).selectedServerId = 11

        send(WidgetProvider.BROADCAST_ACTION_WIDGET_SWITCH)

        assertTrue(opensSplash())
        // An expired account must not even begin connecting.
        assertFalse(V2RayServiceManager.isConnecting)
        assertFalse(startedServices().any { it.component?.className == V2RayVpnService::class.java.name })
    }

    @Test
    fun aWidgetPlacedBeforeAnyServerIsStoredShowsUnknown() {
        // fresh install, logged out: no categories or servers stored yet
        send(WidgetProvider.BROADCAST_ACTION_WIDGET_UPDATE)

        // With nothing stored, the name falls back to "Unknown" and the category name is empty.
        assertTrue(TestPanel.waitFor { text(R.id.txtServerName) == "Unknown" && text(R.id.txtCategoryName) == "" })
    }

    @Test
    fun bodyOpensTheSplash() {
        send(WidgetProvider.BROADCAST_ACTION_WIDGET_OPEN_APP)

        assertTrue(opensSplash())
    }

    @Test
    fun updateShowsTheSelectedServerAndCategory() {
        loginAndLoadServers()

        // 121 (Amsterdam) is a child of 12: the widget names its parent
        for ((id, names) in mapOf(121L to ("Netherlands" to "Standard"), 21L to ("Finland" to "Premium"))) {
            SettingHolder.getInstance(app).selectedServerId = id
            send(WidgetProvider.BROADCAST_ACTION_WIDGET_UPDATE)
            // Compares the two texts as one Pair, so both must match in the same pass.
            assertTrue(TestPanel.waitFor { text(R.id.txtServerName) to text(R.id.txtCategoryName) == names })
        }
    }
}
