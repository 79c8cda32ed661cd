/*
 * Runs connect and disconnect through HomeActivity's connect tab, then starts V2RayVpnService by
 * hand from the intent the app recorded, because Robolectric only records service starts. Results
 * are read from four places: the tab's state and timer text, the core's configuration JSON, the
 * builder calls ShadowVpnBuilder kept, and the broadcasts sent to the screens. Each test begins
 * logged in, with VPN consent and the notification permission already given. A reflective walk
 * over the main looper's queue counts pending runnables, so the tests can check that the timer and
 * the speed sampler stop with the view that owns them. tearDown resets the static core and the
 * connecting flag.
 */
package com.belvetec.ang.service

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.view.View
import com.belvetec.ang.util.MessageUtil
import com.cybero.app.R
import com.cybero.app.TestPanel
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.databinding.FragmentConnectBinding
import com.cybero.app.ui.home.HomeActivity
import com.cybero.app.ui.home.connect.ConnectFragment
import com.cybero.app.ui.home.servers.ServersFragment
import com.cybero.app.utils.TrafficSpeedMeasurer
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** Connect and disconnect from the connect tab against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class ProxyConnectTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val core get() = V2RayServiceManager.v2rayPoint

    @Before
    fun setUp() {
        ShadowVpnBuilder.reset()
        TestPanel.start()
        // what the splash leaves behind: the user (TestPanel.start() stored the setting)
        TestPanel.login(TestPanel.USER)
        // consent and the notification permission given, as the system's dialogs would
        ShadowVpnService.setPrepareResult(null)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        core.stopLoop()
        V2RayServiceManager.isConnecting = false
        TestPanel.stop()
    }

    /**
     * Set by connectTab, so a test that uses it has to call connectTab first.
     */
    private lateinit var screen: ActivityController<HomeActivity>

    /**
     * The server is selected before the activity is built, so the tab reads it when it is created.
     * The returned binding belongs to a tab that is resumed, enabled and showing not connected.
     */
    private fun connectTab(serverId: Long, visitTabs: Boolean = false): FragmentConnectBinding {
        SettingHolder.getInstance(app).selectedServerId = serverId
        screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        assertTrue(TestPanel.waitFor { home.supportFragmentManager.fragments.any { it is ConnectFragment && it.isResumed } })
        // the pager drops a tab that is out of sight and adds the same fragment back later
        if (visitTabs) for (tab in listOf(1, 2, 3, 0)) { home.binding.viewPager.setCurrentItem(tab, false); TestPanel.waitFor(500) { false } }
        val binding = home.supportFragmentManager.fragments.filterIsInstance<ConnectFragment>().first().binding
        assertTrue(TestPanel.waitFor { binding.frameConnect.isEnabled && state(binding) == app.getString(R.string.not_connected) })
        return binding
    }

    private fun state(binding: FragmentConnectBinding) = binding.txtState.text.toString()

    /** The next start of the proxy VPN the app asked for (the DNS VPN's stop requests are passed over). */
    private fun proxyStartRequest(): Intent? {
        // Each call takes one intent off the queue, so any intents skipped here are gone, and null
        // comes back once the queue is empty.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return null
            if (intent.component!!.className == V2RayVpnService::class.java.name) return intent
        }
    }

    /** The service the app asked for, started as Android starts it. */
    private fun startRequestedService(request: Intent? = null): V2RayVpnService {
        var intent = request
        // A request passed in is used as it is. Otherwise this polls for up to 10 s until the app
        // has asked for the proxy service.
        assertTrue(TestPanel.waitFor(10000) { intent = intent ?: proxyStartRequest(); intent != null })
        return Robolectric.buildService(V2RayVpnService::class.java, intent).create().startCommand(0, 1).get()
    }

    /**
     * Only the broadcasts for screens that carry the given key; an intent without a key reads as
     * 0.
     */
    private fun sentToScreens(key: Int) = shadowOf(app).broadcastIntents
        .filter { it.action == MessageUtil.ACTION_ACTIVITY && it.getIntExtra(MessageUtil.KEY, 0) == key }

    /**
     * Registers the package so the app sees it as installed.
     */
    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(
        PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } }
    )

    @Test
    fun connectsAChildServerWithTheSettingsThenDisconnects() {
        // The remote DNS from the stored settings is written as the VPN DNS, so it has to come
        // back as the only DNS server.
        val dns = SettingHolder.getInstance(app).get().remote_dns
        install("com.example.one")
        MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE).run {
            encode(V2RayVpnService.PREF_VPN_DNS, dns)
            encode(V2RayVpnService.PREF_PER_APP_PROXY, true)
            encode(V2RayVpnService.PREF_BYPASS_APPS, true)
            // Only com.example.one is installed, so gone.app must not reach the builder. With
            // bypass on, the set is used as disallowed apps and the allowed list stays empty.
            encode(V2RayVpnService.PREF_PER_APP_PROXY_SET, setOf("com.example.one", "gone.app"))
        }
        // 121 (Amsterdam, vmess) is a child of the group 12
        val binding = connectTab(121)

        binding.frameConnect.performClick()
        // Checked right after the click, without waiting, so the connecting state has to show at
        // once.
        assertEquals(app.getString(R.string.connecting_), state(binding))
        val service = startRequestedService()

        assertTrue(TestPanel.waitFor { state(binding) == app.getString(R.string.connected) })
        // The timer text has to move off zero, which shows the timer is running.
        assertTrue(TestPanel.waitFor { binding.txtTime.text.toString() != "00:00:00" })
        assertFalse(V2RayServiceManager.isConnecting)
        val vpn = ShadowVpnBuilder.last!!
        assertEquals(listOf(dns), vpn.dnsServers)
        assertEquals(listOf("com.example.one"), vpn.disallowedApps)
        assertEquals(emptyList<String>(), vpn.allowedApps)
        val outbound = JSONObject(core.configureFileContent).getJSONArray("outbounds").getJSONObject(0)
        val server = outbound.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0)
        assertEquals("vmess", outbound.getString("protocol"))
        assertEquals(listOf("127.0.0.1", TestPanel.panel.proxyPort(), "a3d5e7f9-1b2c-4d6e-8f0a-2c4e6a8b0d12"),
            listOf(server.getString("address"), server.getInt("port"), server.getJSONArray("users").getJSONObject(0).getString("id")))
        // Exactly one delay result reached the screens, and it is not negative, so the measurement
        // succeeded.
        assertTrue(sentToScreens(MessageUtil.MSG_MEASURE_DELAY_SUCCESS).single().getSerializableExtra("content") as Long >= 0)

        binding.frameConnect.performClick()

        assertTrue(TestPanel.waitFor { state(binding) == app.getString(R.string.not_connected) })
        assertFalse(core.isRunning)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // The timer goes back to zero on disconnect.
        assertEquals("00:00:00", binding.txtTime.text.toString())
    }

    /** Runnables of the given class waiting on the main looper. */
    private fun pending(runnable: String): Int {
        // Reads the main looper's private list of pending messages through reflection: mMessages
        // is the head and each Message links to the one after it through next.
        val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
        var message = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
            .get(Looper.getMainLooper().queue) as Message?
        var count = 0
        while (message != null) {
            // A prefix match, so a class nested in the named one counts too, e.g. the sampler
            // object declared inside TrafficSpeedMeasurer.
            if (message.callback?.javaClass?.name?.startsWith(runnable) == true) count++
            message = next.get(message) as Message?
        }
        return count
    }

    @Test
    fun theTimerAndTheSpeedMeterStopWithTheirView() {
        val timer = ConnectFragment::class.java.name + "\$timerRunnable"
        val sampler = TrafficSpeedMeasurer::class.java.name
        val binding = connectTab(11)
        binding.frameConnect.performClick()
        startRequestedService()
        assertTrue(TestPanel.waitFor { state(binding) == app.getString(R.string.connected) })
        // Exactly one, because the timer reposts itself and does not stack copies.
        assertEquals(1, pending(timer))

        // the pager drops the connect tab's view, then adds it back
        for (tab in listOf(1, 2, 3)) { screen.get().binding.viewPager.setCurrentItem(tab, false); TestPanel.waitFor(500) { false } }
        // 1500 ms is longer than the sampler's 1000 ms interval, so a loop that was still running
        // would have posted again; zero means the loop has ended.
        TestPanel.waitFor(1500) { false }
        assertEquals(0, pending(timer))
        screen.get().binding.viewPager.setCurrentItem(0, false)
        TestPanel.waitFor(1500) { false }
        assertEquals(1, pending(timer))
        // The sampler posts its next run before it samples, so exactly one is waiting at any
        // moment.
        assertEquals(1, pending(sampler))

        // Destroying the screen has to leave neither loop pending.
        screen.pause().stop().destroy()
        TestPanel.waitFor(1500) { false }
        assertEquals(0, pending(timer))
        assertEquals(0, pending(sampler))
    }

    @Test
    fun changingTheServerWhileConnectedThenClosingTheScreenDoesNotCrash() {
        val binding = connectTab(11)
        binding.frameConnect.performClick()
        startRequestedService()
        assertTrue(TestPanel.waitFor { state(binding) == app.getString(R.string.connected) })
        // The server change and the teardown run inside TestPanel.uncaught, whose result has to be
        // null.
        val crash = TestPanel.uncaught {
            screen.get().supportFragmentManager.fragments.filterIsInstance<ConnectFragment>().single().changeServer()
            screen.pause().stop().destroy()
            TestPanel.waitFor(1000) { false }
        }
        assertNull(crash)
    }

    @Test
    fun connectsAfterTheOtherTabsWereVisited() {
        val binding = connectTab(11, visitTabs = true)
        binding.frameConnect.performClick()
        startRequestedService()
        assertTrue(TestPanel.waitFor { state(binding) == app.getString(R.string.connected) })
    }

    @Test
    fun choosingAServerAfterTheOtherTabsWereVisitedConnectsIt() {
        // Server 13 is selected first, so choosing 11 from the list has to change the selection.
        SettingHolder.getInstance(app).selectedServerId = 13
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // the pager drops the connect tab while the DNS, profile and servers tabs are shown
        for (tab in listOf(2, 3, 1)) { home.binding.viewPager.setCurrentItem(tab, false); TestPanel.waitFor(500) { false } }
        val servers = home.supportFragmentManager.fragments.filterIsInstance<ServersFragment>().first()
        // The servers tab has to have loaded all three entries before its first row is pressed.
        assertTrue(TestPanel.waitFor { servers.adapter.itemCount == 3 })

        // 11 (Germany)
        servers.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardParent).performClick()

        startRequestedService()
        val binding = home.supportFragmentManager.fragments.filterIsInstance<ConnectFragment>().single().binding
        assertTrue(TestPanel.waitFor { state(binding) == app.getString(R.string.connected) })
        assertEquals(11L, SettingHolder.getInstance(app).selectedServerId)
    }

    @Test
    fun aServerWhoseLinkCannotBeReadStaysDisconnected() {
        // 13 (France): the panel's config is no share link
        val binding = connectTab(13)

        binding.frameConnect.performClick()

        // The toast for a server link that cannot be read is the sign that the connect was
        // refused.
        assertTrue(TestPanel.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.server_has_incorrect) })
        assertEquals(app.getString(R.string.not_connected), state(binding))
        // No proxy start may have been requested at all.
        assertNull(proxyStartRequest())
        assertFalse(core.isRunning)
    }

    @Test
    fun aFailedDelayTestDisconnects() {
        val binding = connectTab(11)
        binding.frameConnect.performClick()
        var request: Intent? = null
        // The request is taken off the queue here, so it is passed on to startRequestedService,
        // which would otherwise find the queue empty.
        assertTrue(TestPanel.waitFor(10000) { request = proxyStartRequest(); request != null })
        // the server's port goes away before the core starts
        TestPanel.stop()

        // The core starts only now, when the panel's port is already closed, so the delay test has
        // to fail.
        val service = startRequestedService(request)

        assertTrue(TestPanel.waitFor { state(binding) == app.getString(R.string.not_connected) && !core.isRunning })
        // A failed delay test reaches the screens as -1.
        assertEquals(-1L, sentToScreens(MessageUtil.MSG_MEASURE_DELAY_SUCCESS).single().getSerializableExtra("content"))
        // The disconnect after the failure sends exactly one stop-success message.
        assertEquals(1, sentToScreens(MessageUtil.MSG_STATE_STOP_SUCCESS).size)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
