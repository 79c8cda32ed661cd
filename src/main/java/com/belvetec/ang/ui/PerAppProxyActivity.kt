package com.belvetec.ang.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvetec.ang.service.V2RayVpnService.Companion.PREF_BYPASS_APPS
import com.belvetec.ang.service.V2RayVpnService.Companion.PREF_PER_APP_PROXY
import com.belvetec.ang.service.V2RayVpnService.Companion.PREF_PER_APP_PROXY_SET
import com.cybero.app.R
import com.cybero.app.databinding.ActivityBypassListBinding
import com.cybero.app.ui.BaseActivity
import com.cybero.app.utils.gone
import com.cybero.app.utils.visible
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Per-app proxy: the two switches and the chosen apps are stored in the shared MMKV settings,
 * where the proxy VPN service reads them when it builds its interface. With bypass on the chosen
 * apps go around the VPN; with it off only they go through it.
 */
class PerAppProxyActivity : BaseActivity() {

    private lateinit var binding: ActivityBypassListBinding

    companion object {
        fun intent(context: Context): Intent {
            val intent = Intent(context, PerAppProxyActivity::class.java)
            context.startActivity(intent)
            return intent
        }
    }

    /**
     * Multi-process mode lets the VPN service's process read what is written here.
     */
    private val settingsStorage by lazy {
        MMKV.mmkvWithID(
            "SETTING",
            MMKV.MULTI_PROCESS_MODE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBypassListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.init(getString(R.string.per_app_proxy), recycler = binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        loadApps()
    }

    override fun listeners() {
        with(binding) {
            // Stored states are shown before the listeners are attached, so showing them stores
            // nothing.
            switchPerAppProxy.isChecked = settingsStorage.decodeBool(PREF_PER_APP_PROXY, false)
            switchBypassApps.isChecked = settingsStorage.decodeBool(PREF_BYPASS_APPS, false)
            switchPerAppProxy.setOnCheckedChangeListener { _, isChecked ->
                settingsStorage.encode(PREF_PER_APP_PROXY, isChecked)
            }
            switchBypassApps.setOnCheckedChangeListener { _, isChecked ->
                settingsStorage.encode(PREF_BYPASS_APPS, isChecked)
            }
        }
    }

    private fun loadApps() {
        binding.pbWaiting.visible()
        val selected: Set<String> = settingsStorage.decodeStringSet(PREF_PER_APP_PROXY_SET) ?: emptySet()
        lifecycleScope.launch {
            val apps = withContext(Dispatchers.IO) {
                installedApps(packageManager, packageName)
                    // Chosen apps first, then by name.
                    .sortedWith(compareBy<AppInfo>({ !selected.contains(it.packageName) }, { it.appName.lowercase() }))
            }
            val appsAdapter = PerAppProxyAdapter(selected)
            appsAdapter.onSelectionChanged = { chosen ->
                settingsStorage.encode(PREF_PER_APP_PROXY_SET, chosen)
            }
            appsAdapter.addAll(apps, false)
            binding.recyclerView.adapter = appsAdapter
            binding.pbWaiting.gone()
        }
    }

    /**
     * Every installed package but [ownPackage]: the app itself is not offered. Loading labels and
     * icons is slow on a device with many apps, so this runs off the main thread.
     */
    private fun installedApps(pm: PackageManager, ownPackage: String): List<AppInfo> {
        @Suppress("DEPRECATION")
        return pm.getInstalledPackages(0).mapNotNull { info ->
            val appInfo = info.applicationInfo ?: return@mapNotNull null
            if (info.packageName == ownPackage) return@mapNotNull null
            AppInfo(
                appName = appInfo.loadLabel(pm).toString(),
                packageName = info.packageName,
                appIcon = appInfo.loadIcon(pm)
            )
        }
    }
}
