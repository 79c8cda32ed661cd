/*
 * Loads the server catalogue and then shows a four-page home screen switched by a bottom
 * navigation bar. getData either rebuilds a response from categories cached in the local database,
 * when existRequestData("request_home_time") is true, or calls getDataRequest, which observes a
 * network result through RequestHelper. A network success replaces the cached categories, servers
 * and DNS rows, records the request time and passes on to responseSuccess. responseSuccess sets
 * the status view to empty or normal and builds the pager. A settings alert is shown once per
 * distinct trimmed text, remembered in SettingHolder.
 */
package com.cybero.app.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cybero.app.R
import com.cybero.app.custom_views.UiStatusView
import com.cybero.app.data.RequestHelper
import com.cybero.app.data.Resource
import com.cybero.app.data.RetrofitAdapter
import com.cybero.app.data.callbacks.ServersCallback
import com.cybero.app.data.local.DbHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.databinding.ActivityHomeBinding
import com.cybero.app.databinding.DialogAlertBinding
import com.cybero.app.ui.BaseActivity
import com.cybero.app.ui.home.connect.ConnectFragment
import com.cybero.app.ui.home.dns.DnsFragment
import com.cybero.app.ui.home.profile.ProfileFragment
import com.cybero.app.ui.home.servers.ServersFragment
import com.cybero.app.utils.gone
import com.cybero.app.utils.visible
import com.cybero.app.utils.ui_tools.ViewPager2Adapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : BaseActivity() {

    private val mainRequest by lazy { RequestHelper<ServersCallback>() }
    private val connectFragment by lazy { ConnectFragment.newInstance() }

    lateinit var binding: ActivityHomeBinding
    private var adapter: ViewPager2Adapter? = null

    private var alertDialog: AlertDialog? = null

    companion object {
        private const val TAG = "HomeActivityTAG"
        /**
         * Starts the activity itself with NEW_TASK and CLEAR_TASK, so every earlier activity in
         * the task is removed; the returned intent has already been used.
         */
        fun intent(context: Context): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.layoutBackground.init()

        getData()

        // Both sides of the comparison are trimmed, so an alert that differs only in surrounding
        // whitespace is not shown again.
        if (setting().alert.isNotEmpty()) {
            if (SettingHolder.getInstance(this).lastViewedAlert != setting().alert.trim()) {
                showAlertDialog()
            }
        }
    }

    override fun listeners() {

        binding.uiStatusView.listener = object : UiStatusView.UiStatusListener {
            override fun onLoading() {
                binding.linearContent.gone()
            }

            override fun onError() {
                binding.linearContent.gone()
            }

            override fun onNormal() {
                binding.linearContent.visible()
            }

            override fun onEmpty() {
                binding.linearContent.gone()
            }

            // Reload goes through getData again, so it may take the cached path instead of the
            // network.
            override fun onReload() { getData() }
        }
    }

    /**
     * Runs after each successful load and creates a new adapter each time. The order of
     * addFragment calls fixes the page indices 0 to 3, which the navigation listener, changeServer
     * and onBackPressed2 all rely on.
     */
    fun initViewPager() {
        adapter = ViewPager2Adapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        adapter?.addFragment(connectFragment)
        adapter?.addFragment(ServersFragment.newInstance())
        adapter?.addFragment(DnsFragment.newInstance())
        adapter?.addFragment(ProfileFragment.newInstance())

        // Swiping is disabled, so pages change only through the bottom navigation; setCurrentItem
        // with false jumps without animation.
        binding.viewPager.isUserInputEnabled = false

        binding.bnv.setOnItemSelectedListener {
            when(it.itemId){
                R.id.home -> {binding.viewPager.setCurrentItem(0,false);true}
                R.id.servers -> {binding.viewPager.setCurrentItem(1,false);true}
                R.id.dns -> {binding.viewPager.setCurrentItem(2,false);true}
                R.id.account -> {binding.viewPager.setCurrentItem(3,false);true}
                else -> false
            }
        }
    }

    private fun showAlertDialog() {
        // Stops a second dialog from stacking on one that is still visible.
        if (alertDialog != null && alertDialog!!.isShowing) return

        val builder = AlertDialog.Builder(this)
        val layoutBinding = DialogAlertBinding.inflate(layoutInflater, null, false)
        builder.setView(layoutBinding.root)

        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog?.window?.attributes?.apply {
            windowAnimations = R.style.AlertDialogAnimation
        }

        alertDialog!!.show()

        layoutBinding.txtAlert.text = setting().alert
        // The alert is marked as viewed as soon as it is displayed, not when the user dismisses
        // it.
        SettingHolder.getInstance(this).lastViewedAlert = setting().alert.trim()

        layoutBinding.imgSubmit.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    private val observer =
        Observer<Resource<ServersCallback>> { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Each table is cleared before the new rows are added, so rows missing from
                    // the response do not survive. The work runs on IO because these DAO calls are
                    // made off the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        updateRequestTime("request_home_time")
                        DbHolder.getInstance(this@HomeActivity).categoriesDao().clear()
                        DbHolder.getInstance(this@HomeActivity).categoriesDao().add(resource.response.categories)
                        DbHolder.getInstance(this@HomeActivity).serversDao().clear()
                        DbHolder.getInstance(this@HomeActivity).serversDao().add(resource.response.allServers())
                        DbHolder.getInstance(this@HomeActivity).dnsDao().clear()
                        DbHolder.getInstance(this@HomeActivity).dnsDao().add(resource.response.dns_list)
                        responseSuccess(resource.response)
                    }
                }
                is Resource.Error -> {
                    // LiveData delivers to this observer on the main thread, so Error and Loading
                    // can touch views directly.
                    binding.uiStatusView.error()
                    showError(resource)
                }
                is Resource.Loading -> {
                    binding.uiStatusView.loading()
                }
            }
        }

    // Uses the cached categories while they are fresh, otherwise asks the server
    private fun getData(){
        if (existRequestData("request_home_time")){
            binding.uiStatusView.loading()

            CoroutineScope(Dispatchers.IO).launch {
                val categories = DbHolder.getInstance(this@HomeActivity).categoriesDao().getAll()
                // Only categories come from the cache, and the second argument is an empty list.
                // If allServers() on this response is empty, the code falls back to the network.
                val response = ServersCallback(categories,listOf())
                if (response.allServers().isNotEmpty()){
                    responseSuccess(response)
                } else {
                    // Switches to the main thread because getDataRequest registers a LiveData
                    // observer with this activity as lifecycle owner.
                    CoroutineScope(Dispatchers.Main).launch {
                        getDataRequest()
                    }
                }
            }
        } else {
            getDataRequest()
        }
    }
    fun getDataRequest() {

        // The observer is removed before it is attached again, so a reload does not deliver each
        // result twice. removeObserver returns the helper, which lets getResult be chained onto
        // it.
        mainRequest.removeObserver(observer).getResult(
                {
                    RetrofitAdapter.create().servers(token())
                }
                , this
            ).observe(this, observer)
    }

    private suspend fun responseSuccess(response: ServersCallback) {
        withContext(Dispatchers.IO) {
            if (response.allServers().isEmpty()) {
                // Callers run on IO, so view changes are launched in lifecycleScope, which uses
                // the main dispatcher and is cancelled with the activity.
                lifecycleScope.launch {
                    binding.uiStatusView.empty(R.string.empty_home, R.string.empty_home_desc)
                }
            } else {
                lifecycleScope.launch {
                    binding.uiStatusView.normal()
                    initViewPager()
                }
            }
        }
    }

    /**
     * Setting selectedItemId fires the navigation listener, which moves the pager. Index 0 also
     * asks the connect page to change server, and indices other than 0 to 3 are ignored.
     */
    fun changeServer(index : Int){
        when(index){
            0 -> {binding.bnv.selectedItemId = R.id.home;connectFragment.changeServer()}
            1 -> {binding.bnv.selectedItemId = R.id.servers}
            2 -> {binding.bnv.selectedItemId = R.id.dns}
            3 -> {binding.bnv.selectedItemId = R.id.account}
        }
    }

    override fun onBackPressed2() {
        // Back from any page other than the first returns to the home page; only on the home page
        // does it fall through to the base behaviour.
        if (binding.viewPager.currentItem != 0){
            binding.bnv.selectedItemId = R.id.home

        } else {
            super.onBackPressed2()
        }
    }
}
