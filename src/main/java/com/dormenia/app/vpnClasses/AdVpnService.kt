package com.dormenia.app.vpnClasses

import android.content.Intent
import android.net.VpnService
import android.os.Binder
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.system.OsConstants
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.cybero.app.data.local.DbHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.data.local.dao.DnsDao
import com.cybero.app.data.models.DnsModel
import com.dormenia.app.helper.DnsConnectionState
import com.dormenia.app.helper.ServiceNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A VPN that only changes the system's DNS servers to those of the selected DNS entry.
 *
 * The interface gets its own address and the entry's addresses as DNS servers, but no routes: with
 * no route, every packet (the DNS queries too) keeps going through the underlying network, while
 * the system resolver asks the VPN's DNS servers. Nothing reads the interface, so routing anything
 * into it would drop that traffic.
 */
class AdVpnService : VpnService() {

    inner class MyBinder : Binder() {
        val service: AdVpnService
            get() = this@AdVpnService
    }

    private val binder = MyBinder()
    private val dnsDao: DnsDao by lazy { DbHolder.getInstance(this).dnsDao() }

    // Commands arrive on the main thread; the scope keeps their effects in the same order.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var startJob: Job? = null
    private var vpnInterface: ParcelFileDescriptor? = null

    override fun onBind(intent: Intent?): IBinder? {
        // The system binds with SERVICE_INTERFACE to manage and revoke the VPN; that needs
        // VpnService's own binder. The app's screens get MyBinder.
        if (intent?.action == SERVICE_INTERFACE) return super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val ordinal = intent?.getIntExtra(EXTRA_COMMAND, -1) ?: -1
        when (Command.entries.getOrNull(ordinal)) {
            Command.START -> start(startId)
            Command.STOP -> stop(startId)
            null -> if (vpnInterface == null) stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    private fun start(startId: Int) {
        // A newer command replaces a start that is still reading the database.
        startJob?.cancel()
        startJob = scope.launch {
            val dnsId = SettingHolder.getInstance(this@AdVpnService).selectedDnsId
            val dns: DnsModel? = withContext(Dispatchers.IO) {
                try {
                    dnsDao.get(dnsId)
                } catch (e: Exception) {
                    Log.e(TAG, "start: cannot read DNS $dnsId", e)
                    null
                }
            }
            if (dns == null) {
                Log.e(TAG, "start: no DNS entry with id $dnsId")
                failed(startId, null)
                return@launch
            }
            val tun = establish(dns)
            if (tun == null) {
                failed(startId, dns)
                return@launch
            }
            // A start while running replaces the interface; the system has already switched to
            // the new one, so the old one is only closed.
            closeInterface()
            vpnInterface = tun
            ServiceNotification(this@AdVpnService).createAndShow(dns)
            dnsStatus.value = DnsConnectionState.CONNECTED
        }
    }

    private fun establish(dns: DnsModel): ParcelFileDescriptor? {
        val servers = listOfNotNull(dns.getDnsAt(0), dns.getDnsAt(1))
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
        if (servers.isEmpty()) {
            Log.e(TAG, "establish: DNS ${dns.id} has no address")
            return null
        }
        return try {
            val builder = Builder()
                .setSession(dns.name)
                .addAddress(TUN_ADDRESS, TUN_PREFIX_LENGTH)
            // Throws IllegalArgumentException for an address that is not numeric.
            servers.forEach { builder.addDnsServer(it) }
            // Without these, a family that has no address, route or DNS server here would be
            // blocked for every app while the VPN runs.
            builder.allowFamily(OsConstants.AF_INET)
            builder.allowFamily(OsConstants.AF_INET6)
            // Null when the user has not given (or has withdrawn) VPN consent.
            builder.establish()
        } catch (e: Exception) {
            Log.e(TAG, "establish: failed for DNS ${dns.id}", e)
            null
        }
    }

    /**
     * A start that cannot finish. The service was started with startForegroundService, which
     * expects startForeground before the service goes away, so when an entry is known the
     * notification is shown and at once removed.
     */
    private fun failed(startId: Int, dns: DnsModel?) {
        if (dns != null && vpnInterface == null) {
            try {
                ServiceNotification(this).createAndShow(dns)
            } catch (e: Exception) {
                Log.e(TAG, "failed: cannot enter the foreground", e)
            }
        }
        if (vpnInterface == null) {
            leaveForeground()
            dnsStatus.value = DnsConnectionState.DISCONNECTED
            stopSelf(startId)
        }
    }

    private fun stop(startId: Int) {
        startJob?.cancel()
        closeInterface()
        leaveForeground()
        dnsStatus.value = DnsConnectionState.DISCONNECTED
        // With the start id, a START sent right after this STOP (a switch) keeps the service.
        stopSelf(startId)
    }

    override fun onRevoke() {
        // Another VPN took over or the user withdrew consent in the system settings. This is
        // called on a binder thread, so the work moves to the main thread.
        scope.launch {
            startJob?.cancel()
            closeInterface()
            leaveForeground()
            dnsStatus.value = DnsConnectionState.DISCONNECTED
            stopSelf()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        if (vpnInterface != null) {
            closeInterface()
            dnsStatus.value = DnsConnectionState.DISCONNECTED
        }
        super.onDestroy()
    }

    private fun closeInterface() {
        try {
            vpnInterface?.close()
        } catch (e: Exception) {
            Log.e(TAG, "closeInterface: ", e)
        }
        vpnInterface = null
    }

    private fun leaveForeground() {
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    companion object {
        private const val TAG = "AdVpnServiceTAG"
        private const val EXTRA_COMMAND = "COMMAND"

        /**
         * The tunnel's own interface address, a private one that no packet is sent to. The
         * builder needs at least one address.
         */
        private const val TUN_ADDRESS = "10.111.222.1"
        private const val TUN_PREFIX_LENGTH = 32

        val dnsStatus: MutableLiveData<DnsConnectionState> =
            MutableLiveData(DnsConnectionState.DISCONNECTED)
    }
}
