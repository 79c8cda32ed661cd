/*
 * Wraps the activity-scoped MainViewModel and V2RayServiceManager behind one VpnState LiveData
 * that screens can observe. Service messages arriving through the view model's stateLiveData
 * become CONNECTED or DISCONNECTED. A successful start triggers a delay measurement, and a delay
 * of -1 causes a disconnect. Callers set CONNECTING themselves through connecting() before
 * connect(), and call dispose() when finished.
 */
package com.cybero.app.utils

import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.util.MessageUtil
import com.belvetec.ang.util.Utils
import com.belvetec.ang.viewmodel.MainViewModel

class V2rayHelper(private val activity: AppCompatActivity) {
    /**
     * Scoped to the activity, so anything else using this activity's MainViewModel shares the same
     * instance.
     */
    private val mainViewModel: MainViewModel by activity.viewModels()
    /**
     * Starts as null. Init sets DISCONNECTED only when the core is not running; otherwise it stays
     * null until a service message arrives.
     */
    val stateLiveData = MutableLiveData<VpnState?>(null)


    fun isConnected():Boolean{
        return mainViewModel.isRunning.value == true
    }
    fun isConnecting():Boolean{
        // Both transitional states count, so a pending disconnect also reports true.
        return stateLiveData.value == VpnState.CONNECTING || stateLiveData.value==VpnState.DISCONNECTING
    }

    init {
        Log.i(TAG, "init")

        // Service messages carry their code in the "key" extra
        mainViewModel.stateLiveData.observe(activity) {
            if(it==null) return@observe

            Log.i(TAG, "message: ${it.getIntExtra(MessageUtil.KEY,0)}")
            when (it.getIntExtra(MessageUtil.KEY, 0)) {
                MessageUtil.MSG_STATE_RUNNING -> {
                    stateLiveData.value=VpnState.CONNECTED
                }

                MessageUtil.MSG_STATE_NOT_RUNNING -> {
                    stateLiveData.value=VpnState.DISCONNECTED
                }

                MessageUtil.MSG_STATE_START_SUCCESS -> {
                    // Start success does not set CONNECTED. The state waits for the delay
                    // measurement result below.
                    MessageUtil.sendMsg2Service(activity, MessageUtil.MSG_MEASURE_DELAY, "")
                }

                MessageUtil.MSG_STATE_START_FAILURE -> {
                    stateLiveData.value=VpnState.DISCONNECTED
                }

                MessageUtil.MSG_STATE_STOP_SUCCESS -> {
                    stateLiveData.value=VpnState.DISCONNECTED
                }

                MessageUtil.MSG_MEASURE_DELAY_SUCCESS -> {
                    // API 33 and later use the typed overload. Older versions cast, which yields
                    // null if the extra is not a Long.
                    val delay = if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializableExtra(
                            MessageUtil.CONTENT,
                            java.lang.Long::class.java
                        )
                    } else {
                        it.getSerializableExtra(MessageUtil.CONTENT) as? Long
                    }
                    // -1 marks a failed measurement and tears the connection down. Any other value
                    // is taken as connected.
                    if (java.lang.Long.parseLong(delay.toString()) == -1L)
                        disconnect()
                    else
                        stateLiveData.value=VpnState.CONNECTED
                }
            }
        }
        // Runs after the observer is attached, so messages delivered once listening starts reach
        // the mapping above.
        mainViewModel.startListenBroadcast()
        if (!V2RayServiceManager.v2rayPoint.isRunning){
            stateLiveData.value=VpnState.DISCONNECTED
        }
    }

    /**
     * Only sets state; connect() does not, so call this first to show progress.
     */
    fun connecting() {
        stateLiveData.value = VpnState.CONNECTING
    }

    fun connect() {
        V2RayServiceManager.startV2Ray(activity)
    }

    /**
     * DISCONNECTING is set at once. DISCONNECTED follows when MSG_STATE_STOP_SUCCESS is observed.
     */
    fun disconnect() {
        stateLiveData.value = VpnState.DISCONNECTING
        Utils.stopVService(activity)
    }

    fun failed() {
        stateLiveData.value=VpnState.DISCONNECTED
    }

    fun dispose() {
        mainViewModel.dispose()
    }

    companion object {
        private const val TAG = "V2rayHelperTAG"
    }
}
