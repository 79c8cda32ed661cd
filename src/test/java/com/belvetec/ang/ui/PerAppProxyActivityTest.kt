/*
 * Checks PerAppProxyActivity's app list and switches against packages installed on the shadow
 * package manager, reading back what the screen stored in the SETTING MMKV store. Two tests then
 * connect through V2RayServiceManager so ShadowVpnBuilder shows how the stored choice becomes
 * allowed or disallowed apps. setUp installs two apps, empties the chosen set and resets the
 * builder shadow. It does not reset the per-app and bypass switches, so every test that depends on
 * them writes both first. The list loads in the background, so open() polls until the adapter is
 * set and then forces a layout; without that layout the RecyclerView has no child rows to read.
 */
package com.belvetec.ang.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.service.ShadowVpnBuilder
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.service.V2RayVpnService
import com.belvetec.ang.util.AngConfigManager
import com.cybero.app.databinding.ActivityBypassListBinding
import com.cybero.app.databinding.ItemRecyclerBypassListBinding
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class PerAppProxyActivityTest {

    private val settings get() = MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE)

    @Before
    fun setUp() {
        install("com.example.one", "One")
        install("com.example.two", "Two")
        // Storing an empty set, rather than relying on a missing key, clears any choice an earlier
        // test stored in the shared store.
        settings.encode(V2RayVpnService.PREF_PER_APP_PROXY_SET, HashSet<String>())
        ShadowVpnBuilder.reset()
    }

    @After
    fun tearDown() {
        // The core loop is process-wide, so a test that connected must stop it; tests that never
        // connected skip the call.
        if (V2RayServiceManager.v2rayPoint.isRunning) V2RayServiceManager.v2rayPoint.stopLoop()
    }

    private fun install(pkg: String, label: String) {
        val app = ApplicationInfo().apply {
            packageName = pkg
            // The row shows nonLocalizedLabel as the app's name, which is why the rows read "One"
            // and "Two".
            nonLocalizedLabel = label
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
    }

    /** Opens the screen and waits until the background load has filled and laid out the list. */
    private fun open(): ActivityBypassListBinding {
        // setup runs create, start and resume and makes the activity visible.
        val activity = Robolectric.buildActivity(PerAppProxyActivity::class.java).setup().get()
        // The layout's root is the first child of the content frame, so the binding is attached to
        // the views the activity already inflated.
        val binding = ActivityBypassListBinding.bind(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
        // This polls the main looper for up to 5 seconds of wall time, sleeping 10 ms a round so
        // the background load can post its result. If the deadline passes, the adapter stays null
        // and later row lookups find nothing.
        val deadline = System.currentTimeMillis() + 5000
        while (binding.recyclerView.adapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Under Robolectric the list has no size until it is measured; exactly 1000 by 2000 pixels
        // leaves room for every row to be created as a child.
        binding.recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        binding.recyclerView.layout(0, 0, 1000, 2000)
        return binding
    }

    /**
     * Only rows that have been laid out are children, so a row outside the measured area would be
     * missing here.
     */
    private fun rows(list: RecyclerView) =
        (0 until list.childCount).map { ItemRecyclerBypassListBinding.bind(list.getChildAt(it)) }

    /**
     * first throws NoSuchElementException when no row shows that package, which fails the test.
     */
    private fun row(list: RecyclerView, pkg: String) = rows(list).first { it.packageName.text == pkg }

    /**
     * A missing key counts as an empty selection.
     */
    private fun stored() = settings.decodeStringSet(V2RayVpnService.PREF_PER_APP_PROXY_SET) ?: emptySet()

    @Test
    fun listsInstalledAppsAndStoresTheCheckedOne() {
        val binding = open()

        // The progress bar is hidden once the list has loaded.
        assertEquals(View.GONE, binding.pbWaiting.visibility)
        // The app's own package is not offered.
        assertEquals(listOf("One", "Two"), rows(binding.recyclerView).map { it.name.text.toString() })
        // A single checkbox click stores the choice at once; no save step follows.
        row(binding.recyclerView, "com.example.one").checkBox.performClick()

        assertEquals(setOf("com.example.one"), stored())
    }

    @Test
    fun chosenAppsComeFirstAndUncheckingKeepsUninstalledChoices() {
        // gone.app is not installed, so it gets no row but stays in the stored set.
        settings.encode(V2RayVpnService.PREF_PER_APP_PROXY_SET, setOf("com.example.two", "gone.app"))
        val binding = open()

        // Chosen apps sort ahead of the rest, so com.example.two comes first even though its label
        // "Two" sorts after "One".
        val first = rows(binding.recyclerView).first()
        assertEquals("com.example.two", first.packageName.text.toString())
        assertTrue(first.checkBox.isChecked)
        assertFalse(row(binding.recyclerView, "com.example.one").checkBox.isChecked)

        // Clicking the row itself also toggles the app. Unchecking removes only that package and
        // keeps gone.app, which has no row to uncheck.
        first.root.performClick()
        assertEquals(setOf("gone.app"), stored())
    }

    @Test
    fun switchesShowAndStoreTheirSettings() {
        settings.encode(V2RayVpnService.PREF_PER_APP_PROXY, true)
        settings.encode(V2RayVpnService.PREF_BYPASS_APPS, false)
        val binding = open()

        assertTrue(binding.switchPerAppProxy.isChecked)
        assertFalse(binding.switchBypassApps.isChecked)
        // Each click flips its switch and stores the new value.
        binding.switchPerAppProxy.performClick()
        binding.switchBypassApps.performClick()

        // The defaults are the opposite of the expected values, so a key that was never written
        // fails the check.
        assertFalse(settings.decodeBool(V2RayVpnService.PREF_PER_APP_PROXY, true))
        assertTrue(settings.decodeBool(V2RayVpnService.PREF_BYPASS_APPS, false))
    }

    /** Connects the way the connect tab does: import a share link, then start the proxy VPN. */
    private fun connect() {
        val app = RuntimeEnvironment.getApplication()
        // append is false, so this vless link replaces earlier profiles without a subscription.
        AngConfigManager.importBatchConfig("vless://id-1@127.0.0.1:443?type=tcp#test", "", false)
        V2RayServiceManager.startV2Ray(app)
        val intent = shadowOf(app).nextStartedService
        // The queued intent must target the VPN service for the builder shadow to record anything.
        assertEquals(V2RayVpnService::class.java.name, intent.component?.className)
        Robolectric.buildService(V2RayVpnService::class.java, intent).create().startCommand(0, 1)
        assertTrue(V2RayServiceManager.v2rayPoint.isRunning)
    }

    @Test
    fun proxyVpnLeavesTheCheckedAppOutInBypassMode() {
        settings.encode(V2RayVpnService.PREF_PER_APP_PROXY, true)
        settings.encode(V2RayVpnService.PREF_BYPASS_APPS, true)
        val binding = open()
        // The click stores the package before connecting; the service reads only the stored
        // settings.
        row(binding.recyclerView, "com.example.one").checkBox.performClick()

        connect()

        // With bypass on, the checked app is kept out of the VPN and nothing is put on an allow
        // list.
        assertEquals(listOf("com.example.one"), ShadowVpnBuilder.last!!.disallowedApps)
        assertTrue(ShadowVpnBuilder.last!!.allowedApps.isEmpty())
    }

    @Test
    fun proxyVpnTakesOnlyTheCheckedAppsWithBypassOff() {
        settings.encode(V2RayVpnService.PREF_PER_APP_PROXY, true)
        settings.encode(V2RayVpnService.PREF_BYPASS_APPS, true)
        val binding = open()
        row(binding.recyclerView, "com.example.two").checkBox.performClick()
        // Bypass is switched off after the choice is made; the service reads the switch at start,
        // so the checked app becomes the only allowed one.
        binding.switchBypassApps.performClick()

        connect()

        assertEquals(listOf("com.example.two"), ShadowVpnBuilder.last!!.allowedApps)
        assertTrue(ShadowVpnBuilder.last!!.disallowedApps.isEmpty())
    }
}
