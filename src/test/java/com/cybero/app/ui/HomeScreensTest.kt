/*
 * Tests HomeActivity's loading states and its servers and profile tabs, with TestPanel started and
 * USER logged in before each test. Home fetches categories and servers into Room and shows four
 * tabs when data arrives, an empty state when the panel has no servers, or an error with a reload
 * control when the panel cannot be reached. Every home controller built here is kept in opened,
 * and tearDown destroys them before stopping the panel. Pages are reached through changeServer and
 * list rows by polling for bound view holders, because loading and layout finish on later
 * main-looper turns.
 */
package com.cybero.app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.cybero.app.R
import com.cybero.app.TestPanel
import com.cybero.app.data.local.DbHolder
import com.cybero.app.data.local.LoginHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.ui.home.HomeActivity
import com.cybero.app.ui.home.profile.ProfileFragment
import com.cybero.app.ui.home.servers.ServersAdapter
import com.cybero.app.ui.home.servers.ServersFragment
import com.cybero.app.ui.splash.SplashActivity
import com.cybero.panel.PanelServer
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The home screen and its servers and profile tabs against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access goes back to SettingHolder.getInstance for the current application.
     */
    private val setting get() = SettingHolder.getInstance(app)

    @Before
    fun setUp() {
        TestPanel.start()
        TestPanel.login(TestPanel.USER)
    }

    @After
    fun tearDown() {
        // Screens left open would go on writing into the next test's settings (and stay on the EventBus).
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        TestPanel.stop()
    }

    /**
     * Filled by home() and by tests that build their own controller; tearDown destroys each one
     * inside runCatching, so a controller a test has already destroyed does not stop the rest from
     * being closed.
     */
    private val opened = mutableListOf<ActivityController<HomeActivity>>()

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().also { opened += it }.get()

    /**
     * Four pages in the pager adapter mean the data has loaded; this returns false on timeout
     * rather than throwing, so callers wrap it in assertTrue.
     */
    private fun tabsShown(home: HomeActivity) = TestPanel.waitFor { home.binding.viewPager.adapter?.itemCount == 4 }

    /**
     * Reified so the fragment type can be tested at runtime; changeServer selects the pager page,
     * and the wait lasts until a fragment of type F has its view created.
     */
    private inline fun <reified F> HomeActivity.tab(index: Int): F {
        changeServer(index)
        TestPanel.waitFor { supportFragmentManager.fragments.any { it is F && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    private fun RecyclerView.row(position: Int): View {
        // A holder for the position exists only after the list has laid out, so this waits before
        // the !! below.
        TestPanel.waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun HomeActivity.statusView(id: Int): View = binding.uiStatusView.findViewById(id)

    @Test
    fun serversFetchedIntoRoomTabsShownAndAlertOnlyOnce() {
        val first = home()
        assertTrue(tabsShown(first))
        assertEquals(View.VISIBLE, first.binding.linearContent.visibility)
        val (categories, servers) = runBlocking(Dispatchers.IO) {
            // Room disallows queries on the main thread by default, so the DAOs are read on
            // Dispatchers.IO.
            DbHolder.getInstance(app).categoriesDao().getAll() to DbHolder.getInstance(app).serversDao().getAll()
        }
        assertEquals(listOf("Standard", "Premium"), categories.map { it.name })
        assertEquals(setOf(11L, 12L, 13L, 21L), servers.map { it.id }.toSet())

        val alert = ShadowDialog.getLatestDialog()
        // The first home screen shows a dialog with the panel's alert text, and its submit button
        // closes it.
        assertEquals(setting.get().alert, alert.findViewById<TextView>(R.id.txtAlert).text.toString())
        alert.findViewById<View>(R.id.imgSubmit).performClick()
        assertFalse(alert.isShowing)

        assertTrue(tabsShown(home()))
        // A second home screen loads its tabs without showing the alert again, so exactly one
        // dialog was shown in the whole test.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun panelWithoutServersShowsEmptyState() {
        val data = JsonParser.parseString(File(PanelServer.DATA_FILE).readText()).asJsonObject
        data.add("servers", JsonArray())
        // A copy of the panel data with an empty servers array, served by a second PanelServer
        // that the setting's domain is pointed at.
        val file = File.createTempFile("panel-empty", ".json").apply { writeText(data.toString()); deleteOnExit() }
        val empty = PanelServer.start(0, file.toPath())
        try {
            setting.domain = empty.baseUrl()
            TestPanel.login(TestPanel.USER)
            val home = home()
            val title = home.statusView(R.id.vusTxtTitle) as TextView
            assertTrue(TestPanel.waitFor { title.text == app.getString(R.string.empty_home) })
            assertEquals(View.GONE, home.binding.linearContent.visibility)
            // The empty state hides both the content and the reload frame; the error state in the
            // next test shows reload.
            assertEquals(View.GONE, home.statusView(R.id.vusFrameRefresh).visibility)
        } finally {
            // Stops the extra server even when an assertion fails.
            empty.stop()
        }
    }

    @Test
    fun unreachablePanelShowsErrorAndReloadFetches() {
        // Stopping the panel before the screen opens makes the first fetch fail; the longer 15000
        // ms wait leaves room for the failed connection.
        TestPanel.stop()
        val home = home()
        val reload = home.statusView(R.id.vusFrameRefresh)
        assertTrue(TestPanel.waitFor(15000) { reload.visibility == View.VISIBLE })
        assertEquals(app.getString(R.string.error_connection), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, home.binding.linearContent.visibility)

        TestPanel.start()
        TestPanel.login(TestPanel.USER)
        // Once the panel is back, reload fetches again, and success hides the whole status view.
        reload.performClick()
        assertTrue(tabsShown(home))
        assertEquals(View.GONE, home.binding.uiStatusView.visibility)
    }

    @Test
    fun serversTabExpandsGroupChoosesChildAndChangesCategory() {
        val home = home()
        assertTrue(tabsShown(home))
        val servers = home.tab<ServersFragment>(1)
        val list = servers.binding.recycler
        assertTrue(TestPanel.waitFor { servers.adapter.itemCount == 3 })
        // Before any choice, server 11 is the selected one, and the tab shows three rows.
        assertEquals(11L, setting.selectedServerId)

        val children = list.row(1).findViewById<RecyclerView>(R.id.recyclerChildren)
        assertEquals(View.GONE, children.visibility)
        // Row 1 is a group whose children stay hidden until its card is clicked.
        list.row(1).findViewById<View>(R.id.cardParent).performClick()
        assertTrue(TestPanel.waitFor { list.row(1).findViewById<View>(R.id.recyclerChildren).visibility == View.VISIBLE })
        val group = list.row(1).findViewById<RecyclerView>(R.id.recyclerChildren)
        assertEquals(2, group.adapter!!.itemCount)
        group.row(1).findViewById<View>(R.id.cardParent).performClick()
        // Choosing the group's second child selects server 122 and switches the pager back to the
        // connect tab.
        assertTrue(TestPanel.waitFor { setting.selectedServerId == 122L && home.binding.viewPager.currentItem == 0 })
        val connectTab = home.binding.viewPager.findViewById<TextView>(R.id.txtServerName)
        assertTrue(TestPanel.waitFor { connectTab.text == "Rotterdam" })
        // The connect tab and the widget write the chosen server's category back a moment later; a user is not faster.
        TestPanel.waitFor(1500) { false }
        // Back on the tab, the list is reloaded with the new choice.
        home.changeServer(1)
        assertTrue(TestPanel.waitFor { servers.adapter.itemCount == 3 && servers.binding.progress.visibility == View.GONE })

        // btnSim opens the category dialog; choosing its second row closes the dialog, selects
        // category 2 and reloads the list with that category's servers.
        servers.binding.btnSim.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val categories = dialog.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(TestPanel.waitFor { categories.adapter!!.itemCount == 2 })
        categories.row(1).findViewById<View>(R.id.cardParent).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(2L, setting.selectedCategoryId)
        assertEquals("Premium", servers.binding.btnSim.text.toString())
        // The result is not asserted here; the checks below fail if the list did not reload in
        // time.
        TestPanel.waitFor { servers.adapter.itemCount == 1 && servers.adapter.selectedServerId == 21L }
        assertEquals(listOf(21L), servers.adapter.getDataList().map { it.id })
        // Changing the category also moves the selection to that category's only server, 21.
        assertEquals(21L, setting.selectedServerId)
    }

    @Test
    fun serversAdapterRebindsAGroupRowAndPlacesPlaceholderRows() {
        val home = home()
        assertTrue(tabsShown(home))
        val servers = home.tab<ServersFragment>(1)
        assertTrue(TestPanel.waitFor { servers.adapter.itemCount == 3 })
        // one holder that last showed the selected server (11), then the group 12
        val holder = servers.adapter.createViewHolder(servers.binding.recycler, 0)
        servers.adapter.bindViewHolder(holder, 0)
        servers.adapter.bindViewHolder(holder, 1)
        assertEquals(app.getColor(R.color.black_60), holder.itemView.findViewById<TextView>(R.id.txtTitle).currentTextColor)
        assertNull(holder.itemView.findViewById<ImageView>(R.id.imgCheck).colorFilter)

        // A fresh adapter with no list attached; the observer records where each insertion was
        // reported.
        val adapter = ServersAdapter()
        val inserted = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        adapter.addNull()
        adapter.addAll(servers.adapter.getDataList().take(1))
        adapter.addNull()
        // Each placeholder or server added is reported as one insertion at the current end, here
        // 0, 1 and 2.
        assertEquals(listOf(0, 1, 2), inserted)
    }

    @Test
    fun choosingAServerAndLeavingAtOnceDoesNotCrash() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().also { opened += it }
        assertTrue(tabsShown(controller.get()))
        val servers = controller.get().tab<ServersFragment>(1)
        assertTrue(TestPanel.waitFor { servers.adapter.itemCount == 3 })
        // TestPanel.uncaught is expected to return the exception thrown while the block runs, or
        // null if none was thrown.
        val crash = TestPanel.uncaught {
            // 13 (France); the screen is closed before the choice reaches it
            servers.binding.recycler.row(2).findViewById<View>(R.id.cardParent).performClick()
            // A real-time pause so the choice is in progress when the activity is torn down.
            Thread.sleep(300)
            controller.pause().stop().destroy()
            TestPanel.waitFor(1000) { false }
        }
        assertNull(crash)
        // The choice is still stored even though the screen was destroyed before it finished.
        assertEquals(13L, setting.selectedServerId)
    }

    @Test
    fun overlappingProgressDialogsAllClose() {
        val home = home()
        // Counts dialogs that are still showing; comparing against the count taken first ignores
        // dialogs left over from earlier screens.
        val showing = { ShadowDialog.getShownDialogs().count { it.isShowing } }
        val before = showing()
        home.showProgress()
        home.showProgress()
        // Two shows and one hide must leave no progress dialog open, so the second show must not
        // add another dialog.
        home.hideProgress()
        assertEquals(before, showing())
    }

    private fun profile(): Pair<HomeActivity, ProfileFragment> {
        val home = home()
        assertTrue(tabsShown(home))
        // Closes the alert dialog, if one was shown, before switching to the profile tab.
        ShadowDialog.getLatestDialog()?.dismiss()
        return home to home.tab(3)
    }

    @Test
    fun profileShowsUserAndTraffic() {
        val root = profile().second.requireView()
        fun text(id: Int) = root.findViewById<TextView>(id).text.toString()
        assertEquals("Name : Ali Karimi", text(R.id.txtName))
        assertEquals("Mobile : 09120000001", text(R.id.txtMobile))
        assertEquals("UserName : ali", text(R.id.txtUsername))
        assertEquals("30 " + app.getString(R.string.days), text(R.id.btnDay))
        // 50 GB plan, 8 GB down and 1 GB up.
        assertEquals(app.getString(R.string.traffic_status, "50.0GB"), text(R.id.txtTrafficTitle))
        // 50 GB minus 9 GB used leaves 41.0GB.
        assertEquals(app.getString(R.string.traffic_desc, "41.0GB"), text(R.id.txtTraffic))
        // 41 of 50 is 0.82, shown as 820, so the bar uses a scale of 1000.
        assertEquals(820, root.findViewById<android.widget.ProgressBar>(R.id.progressTraffic).progress)
    }

    @Test
    fun profileOffCodeEmptyShakesAndRefusalIsShown() {
        val binding = profile().second.requireView()
        val code = binding.findViewById<TextView>(R.id.edtOffCode)
        val check = binding.findViewById<View>(R.id.btnOffCodeCheck)
        check.performClick()
        // An empty code only starts an animation on the field; no toast is expected.
        assertNotNull(code.animation)

        code.text = "SPRING"
        check.performClick()
        // The panel's refusal is shown as a toast, and the code stays in the field.
        assertTrue(TestPanel.waitFor { ShadowToast.getTextOfLatestToast() == "Code SPRING is not paid" })
        assertEquals("SPRING", code.text.toString())
    }

    @Test
    fun profileDarkModeSwitchIsStored() {
        val (home, profile) = profile()
        profile.requireView().findViewById<android.widget.CompoundButton>(R.id.switchDarkMode).isChecked = true
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, setting.darkMode)
        // The restart is started from the application context, so it is read from the
        // application's queue, and the profile's activity finishes.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun profileLogoutReturnsToSplash() {
        val (home, profile) = profile()
        // The item hands its click listener to its inner card.
        profile.requireView().findViewById<View>(R.id.pivLogout).findViewById<View>(R.id.cardParent).performClick()
        // Logout waits for the confirmation dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtPositive).performClick()
        assertTrue(TestPanel.waitFor { !LoginHolder.getInstance(app).isLogin() })
        var started: String? = null
        assertTrue(TestPanel.waitFor {
            // Keeps the last non-null start, because nextStartedActivity removes each entry and
            // SplashActivity may not be the first one queued.
            started = shadowOf(app).nextStartedActivity?.component?.className ?: started
            started == SplashActivity::class.java.name
        })
        assertTrue(home.isFinishing)
    }
}
