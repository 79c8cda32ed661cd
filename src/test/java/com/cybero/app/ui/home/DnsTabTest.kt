/*
 * Tests the DNS tab on HomeActivity by starting, switching and stopping AdVpnService for the two
 * entries it lists. Robolectric does not deliver started-service intents, so setUp creates a
 * single service instance and registers its binder for bindService, and deliverCommands passes
 * each queued start intent to onStartCommand. Each step then waits for the static
 * AdVpnService.dnsStatus to reach the expected state before checking the start and stop icons, the
 * DNS servers recorded by ShadowVpnBuilder, and the notification text. Static state is reset first
 * so that no test inherits another's connection.
 */
package com.cybero.app.ui.home

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.belvetec.ang.service.ShadowVpnBuilder
import com.cybero.app.R
import com.cybero.app.TestPanel
import com.cybero.app.ui.home.dns.DnsFragment
import com.cybero.app.utils.DnsHelper
import com.dormenia.app.helper.DnsConnectionState
import com.dormenia.app.vpnClasses.AdVpnService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** The DNS tab from the home screen: start, switch and stop the DNS VPN for the panel's entries. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class DnsTabTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var home: ActivityController<HomeActivity>
    private lateinit var service: ServiceController<AdVpnService>
    private var startId = 0

    @Before
    fun setUp() {
        ShadowVpnBuilder.reset()
        // dnsStatus is static, so a test that connected would otherwise leave the next one
        // starting as CONNECTED.
        AdVpnService.dnsStatus.value = DnsConnectionState.DISCONNECTED
        TestPanel.start()
        TestPanel.login(TestPanel.USER)
        // A null result means VpnService.prepare asks for no consent, so a click can go straight
        // to starting the service.
        ShadowVpnService.setPrepareResult(null)
        // Granted so the service can post its notification, which the tests then read.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The system's part: the one service instance that both binding and starting reach.
        service = Robolectric.buildService(AdVpnService::class.java).create()
        shadowOf(app as android.app.Application).setComponentNameAndServiceForBindService(
            ComponentName(app, AdVpnService::class.java), service.get().onBind(Intent())
        )
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertTrue(TestPanel.waitFor { home.get().binding.viewPager.adapter != null })
        // Page 2 is the DNS tab, and the setup is ready once its list shows both entries.
        home.get().changeServer(2)
        assertTrue(TestPanel.waitFor { fragment()?.binding?.recycler?.childCount == 2 })
    }

    @After
    fun tearDown() {
        TestPanel.stop()
    }

    private fun fragment() =
        home.get().supportFragmentManager.fragments.filterIsInstance<DnsFragment>().firstOrNull()

    private fun icon(position: Int): ImageView =
        fragment()!!.binding.recycler.findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<ImageView>(R.id.imgStart)!!

    private fun shownIcon(position: Int) = shadowOf(icon(position).drawable).createdFromResId

    /** Hands the service every command the app sent, as Android would. */
    private fun deliverCommands(expected: DnsConnectionState) {
        // Waits half a second for the click's intents to be queued; intents for other services are
        // drained and dropped, and each start gets a new startId, as Android would assign.
        TestPanel.waitFor(500) { false }
        while (true) {
            val intent = shadowOf(app as android.app.Application).nextStartedService ?: break
            if (intent.component?.className == AdVpnService::class.java.name) {
                service.get().onStartCommand(intent, 0, ++startId)
            }
        }
        assertTrue(TestPanel.waitFor { AdVpnService.dnsStatus.value == expected })
        // A short extra wait so the icons and notification follow the new state before the checks.
        TestPanel.waitFor(200) { false }
    }

    private fun notificationText(): String? {
        val manager = app.getSystemService(NotificationManager::class.java)
        // Reads the text extra of the first notification, or returns null when none is posted.
        return shadowOf(manager).allNotifications.firstOrNull()
            ?.extras?.getCharSequence("android.text")?.toString()
    }

    @Test
    fun startSwitchAndStop() {
        icon(0).performClick()
        deliverCommands(DnsConnectionState.CONNECTED)
        // The VPN for entry 0 is built with that entry's two DNS servers.
        assertEquals(listOf("192.0.2.10", "192.0.2.11"), ShadowVpnBuilder.last!!.dnsServers)
        assertEquals(R.drawable.ic_dns_stop, shownIcon(0))
        assertEquals(R.drawable.ic_dns_start, shownIcon(1))
        assertEquals("Secure DNS", notificationText())

        // Another entry while one runs: stop, then start with the new entry.
        icon(1).performClick()
        deliverCommands(DnsConnectionState.CONNECTED)
        assertEquals(listOf("198.51.100.20", "198.51.100.21"), ShadowVpnBuilder.last!!.dnsServers)
        assertEquals(R.drawable.ic_dns_start, shownIcon(0))
        assertEquals(R.drawable.ic_dns_stop, shownIcon(1))
        assertEquals("Family DNS", notificationText())

        // The running entry again stops it.
        icon(1).performClick()
        deliverCommands(DnsConnectionState.DISCONNECTED)
        assertEquals(R.drawable.ic_dns_start, shownIcon(1))
        assertEquals(null, notificationText())
    }

    @Test
    fun disconnectFromOutStopsIt() {
        icon(0).performClick()
        deliverCommands(DnsConnectionState.CONNECTED)
        // A stop from outside the DNS tab also reaches the service as a start intent, so it needs
        // the same delivery.
        DnsHelper.disconnectFromOut(app)
        deliverCommands(DnsConnectionState.DISCONNECTED)
        assertEquals(null, notificationText())
        assertEquals(R.drawable.ic_dns_start, shownIcon(0))
    }

    @Test
    fun noInterfaceIsAFailedStart() {
        // Without an interface from the builder, the start must fail: the state stays
        // DISCONNECTED, no notification is posted and the service stops itself.
        ShadowVpnBuilder.giveInterface = false
        icon(0).performClick()
        deliverCommands(DnsConnectionState.DISCONNECTED)
        assertEquals(null, notificationText())
        assertEquals(R.drawable.ic_dns_start, shownIcon(0))
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }
}
