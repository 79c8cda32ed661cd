/*
 * Drives an AdVpnService from a fragment. start asks for the notification permission, then for VPN
 * consent from VpnService.prepare when it is needed, and only then toggles the service through
 * connectOrDisconnect. Connecting binds to the service and starts it with a START command; once
 * bound, the service's shared dnsStatus LiveData is copied into state for the UI. Disconnecting
 * sends STOP, unbinds, and connects again at once when start was called with true. All three
 * result launchers are registered in property initializers, so the helper must be built before the
 * fragment reaches STARTED, as registerForActivityResult requires.
 */
package com.cybero.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.cybero.app.data.local.DbHolder
import com.cybero.app.data.local.dao.DnsDao
import com.dormenia.app.helper.DnsConnectionState
import com.dormenia.app.vpnClasses.AdVpnService
import com.dormenia.app.vpnClasses.Command
import kotlinx.coroutines.Job

class DnsHelper(
    private val activity: AppCompatActivity,
    private val fragment: Fragment,
) {

    private val dnsDao: DnsDao by lazy { DbHolder.getInstance(activity).dnsDao() }
    private var mService: AdVpnService? = null
    /**
     * True from onServiceConnected until an unbind or onServiceDisconnected; isConnected,
     * disconnect and dispose all read it.
     */
    private var mIsBound: Boolean = false
    /**
     * Holds the status that observers see; init, failed and the dnsStatus observer set it.
     */
    val state: MutableLiveData<DnsConnectionState> = MutableLiveData()
    private var getDnsInfJob: Job? = null
    /**
     * Set by start; disconnect checks it, calls connect again and clears it, so toggling a live
     * connection becomes a restart.
     */
    private var startAfter = false


    /**
     * Shows the system VPN consent screen; RESULT_OK goes on to the toggle, and any other result,
     * such as the user backing out, sets state to DISCONNECTED.
     */
    @SuppressLint("InlinedApi")





    private val startDnsLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == Activity.RESULT_OK)
                connectOrDisconnect()
            else
                failed()

        }


    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // VpnService.prepare returns null when consent is already given, so the consent
                // screen is skipped and the toggle runs at once.
                val intent = VpnService.prepare(activity)
                if (intent != null) {
                    startDnsLauncher.launch(intent)
                } else {
                    connectOrDisconnect()
                }
            } else {
                // Permission denied: open the app's system settings page
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                        "package", activity.packageName, null
                    )
                )
                // The result of the settings screen is ignored, so nothing resumes on return and
                // start must be called again.
                permissionsResultLauncher.launch(intent)
            }
        }

    /**
     * It is only used inside the permission callback, which runs after construction, so declaring
     * it later does no harm.
     */
    private val permissionsResultLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {}

    fun init() {
        checkState()
    }

    fun start(startAfter: Boolean) {
        this.startAfter = startAfter

        // The permission request is made on every call, for connecting and for disconnecting; its
        // result picks the path.
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun isConnected(): Boolean {

        // A bound service reporting CONNECTED decides first. Otherwise the last cached state value
        // decides, and a null value counts as not connected.
        if (mIsBound && AdVpnService.dnsStatus.value == DnsConnectionState.CONNECTED)
            return true

        return state.value == DnsConnectionState.CONNECTED
    }

    private fun connectOrDisconnect() {

        // Example: start(true) while connected runs disconnect, which then calls connect, giving a
        // restart.
        if (isConnected())
            disconnect()
        else
            getDnsInfo()

    }

    private fun getDnsInfo() {
        connect()
    }

    private fun connect() {
        // The command is sent as the enum ordinal in the COMMAND extra, so reordering Command
        // changes what the service receives.
        val intent = Intent(activity, AdVpnService::class.java)
            .putExtra("COMMAND", Command.START.ordinal)

        // BIND_AUTO_CREATE delivers onServiceConnected later and asynchronously, and status
        // observation starts there.
        activity.bindService(
            intent, serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        // startForegroundService only exists from API 26 (O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            activity.startForegroundService(intent)
        else
            activity.startService(intent)

        Log.i(TAG, "connect: ")

    }

    fun disconnect() {
        getDnsInfJob?.cancel()

        val intent = Intent(activity, AdVpnService::class.java)
            .putExtra("COMMAND", Command.STOP.ordinal)

        activity.bindService(
            intent, serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        activity.startService(intent)

        // mIsBound is reset here because Android calls onServiceDisconnected only when the service
        // is lost, not after a normal unbind.
        if (mIsBound) {
            activity.unbindService(serviceConnection)
            mIsBound = false
        }

        if (startAfter) {
            connect()
            startAfter = false
        }


    }




    private fun checkState() {
        // postValue hands the value to the main thread later, so state is not yet updated when
        // init returns; a null dnsStatus is passed on as null.
        state.postValue(AdVpnService.dnsStatus.value)
    }


    private fun failed() {
        state.postValue(DnsConnectionState.DISCONNECTED)
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            mService = (iBinder as AdVpnService.MyBinder).service
            mIsBound = true

            observeService()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mIsBound = false
        }
    }

    private fun observeService() {
        // With the activity as lifecycle owner, updates arrive only while it is at least STARTED
        // and stop when it is destroyed; LiveData calls the observer on the main thread, so
        // setting value directly is allowed.
        AdVpnService.dnsStatus.observe(activity) { serverStatus ->
            Log.i(TAG, "observeService: ${serverStatus.name}")
            state.value = serverStatus
        }
    }

    /**
     * Drops the binding without sending STOP, so a running service keeps going.
     */
    fun dispose() {
        getDnsInfJob?.cancel()
        if (mIsBound) {
            activity.unbindService(serviceConnection)
            mIsBound = false
        }
    }

    companion object {
        private const val TAG = "DnsHelperTAG"

        // Stops the VPN service without needing a DnsHelper instance
        fun disconnectFromOut(context: Context) {

            val intent = Intent(context, AdVpnService::class.java)
                .putExtra("COMMAND", Command.STOP.ordinal)

            // Sent without binding, so no DnsHelper instance or its state is touched.
            context.startService(intent)

        }

    }




}
