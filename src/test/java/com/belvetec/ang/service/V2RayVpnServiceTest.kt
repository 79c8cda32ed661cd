/*
 * Drives V2RayVpnService the way Android would. V2RayServiceManager.startV2Ray puts a service
 * intent on the shadow application, and each test builds the service from that intent. The tests
 * then check what ShadowVpnBuilder recorded, which ACTION_ACTIVITY broadcasts reached the screens,
 * and the manager's process-wide state. setUp resets that state, grants VPN consent and imports
 * one trojan profile so there is something to start. tearDown stops the core loop and clears the
 * connecting flag, because both outlive a test and would otherwise carry into the next one.
 */
package com.belvetec.ang.service

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.belvetec.ang.util.AngConfigManager
import com.belvetec.ang.util.MessageUtil
import com.belvetec.ang.util.Utils
import com.cybero.app.TestPanel
import com.cybero.app.ui.splash.SplashActivity
import com.tencent.mmkv.MMKV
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** The proxy VPN service's own rules, started as Android starts it from the app's request. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class V2RayVpnServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is the same MMKV store and mode the service reads its per-app settings from, so tests
     * write settings here directly without a settings screen.
     */
    private val settings get() = MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE)

    @Before
    fun setUp() {
        // giveInterface and last are companion fields that persist between tests, so they go back
        // to their defaults first.
        ShadowVpnBuilder.reset()
        TestPanel.resetHolders()
        // A null prepare result means consent is already given, so startV2Ray goes straight to
        // sending the service intent instead of asking for consent.
        ShadowVpnService.setPrepareResult(null)
        // append is false, so the trojan profile replaces, rather than adds to, any profile left
        // in the store.
        AngConfigManager.importBatchConfig("trojan://pw@127.0.0.1:9#T", "", false)
    }

    @After
    fun tearDown() {
        V2RayServiceManager.v2rayPoint.stopLoop()
        V2RayServiceManager.isConnecting = false
    }

    /** Asks for a start as the screens do and runs the service from the intent sent. */
    private fun start(): V2RayVpnService {
        // The start request only queues an intent on the shadow application; the service code does
        // not run until the service is built from that intent.
        V2RayServiceManager.startV2Ray(app)
        assertTrue(V2RayServiceManager.isConnecting)
        val intent = shadowOf(app).nextStartedService
        // create and then startCommand with flags 0 and start id 1 replay the lifecycle Android
        // gives a started service; get returns the instance so its shadow can be checked.
        return Robolectric.buildService(V2RayVpnService::class.java, intent).create().startCommand(0, 1).get()
    }

    /**
     * Broadcasts are only recorded once the main looper has idled. The result keeps just the
     * ACTION_ACTIVITY ones and reads their KEY extra, which is 0 when absent.
     */
    private fun sentToScreens() = shadowOf(Looper.getMainLooper()).idle().let {
        shadowOf(app).broadcastIntents.filter { it.action == MessageUtil.ACTION_ACTIVITY }.map { it.getIntExtra(MessageUtil.KEY, 0) }
    }

    @Test
    fun noVpnInterfaceIsAFailedStart() {
        // establish now returns null but still sets last, so the service sees no interface.
        ShadowVpnBuilder.giveInterface = false

        val service = start()

        // The screens get exactly one message, a start failure, with no success or running state
        // after it.
        assertEquals(listOf(MessageUtil.MSG_STATE_START_FAILURE), sentToScreens())
        assertFalse(V2RayServiceManager.isConnecting)
        assertFalse(V2RayServiceManager.v2rayPoint.isRunning)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun perAppRuleFollowsTheSettings() {
        // Only com.example.one is installed. gone.app is in the chosen set but not installed, so
        // the shadow's installed check throws for it, and the expected list shows the start goes
        // on without it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.one"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.one" }
        })
        settings.encode(V2RayVpnService.PREF_PER_APP_PROXY, true)
        settings.encode(V2RayVpnService.PREF_BYPASS_APPS, false)
        settings.encode(V2RayVpnService.PREF_PER_APP_PROXY_SET, setOf("com.example.one", "gone.app"))

        start()
        // bypass off: only the chosen (installed) apps go through the VPN
        assertEquals(listOf("com.example.one"), ShadowVpnBuilder.last!!.allowedApps)
        assertEquals(emptyList<String>(), ShadowVpnBuilder.last!!.disallowedApps)
        assertTrue(V2RayServiceManager.v2rayPoint.isRunning)
        // After a client registers, the screens receive MSG_STATE_RUNNING after the earlier start
        // success.
        MessageUtil.sendMsg2Service(app, MessageUtil.MSG_REGISTER_CLIENT, "")
        assertEquals(listOf(MessageUtil.MSG_STATE_START_SUCCESS, MessageUtil.MSG_STATE_RUNNING), sentToScreens())

        // per-app proxy off: no rule; a new start replaces the running one
        settings.encode(V2RayVpnService.PREF_PER_APP_PROXY, false)
        // This second start runs while the first core loop is still running.
        start()
        // Joining both lists checks in one assertion that no allow or disallow rule was added.
        assertEquals(emptyList<String>(), ShadowVpnBuilder.last!!.allowedApps + ShadowVpnBuilder.last!!.disallowedApps)
        assertTrue(V2RayServiceManager.v2rayPoint.isRunning)
    }

    @Test
    fun toggleWithoutConsentOpensTheAppInstead() {
        // A non-null prepare result stands for the consent dialog Android would have to show
        // first.
        ShadowVpnService.setPrepareResult(android.content.Intent("consent"))
        // The flag is set beforehand so the test can show that the toggle path clears it.
        V2RayServiceManager.isConnecting = true

        assertFalse(Utils.startVServiceFromToggle(app))

        assertFalse(V2RayServiceManager.isConnecting)
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
