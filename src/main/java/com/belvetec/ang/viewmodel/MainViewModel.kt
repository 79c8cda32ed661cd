package com.belvetec.ang.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.util.MessageUtil

/**
 * The screens' side of the message protocol: every message of the proxy VPN service reaches
 * stateLiveData as its Intent ("key" and "content" extras), and isRunning follows the codes.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {

    val isRunning by lazy { MutableLiveData<Boolean>() }
    val stateLiveData by lazy { MutableLiveData<Intent?>() }

    private var listening = false

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.getIntExtra(MessageUtil.KEY, 0)) {
                MessageUtil.MSG_STATE_RUNNING, MessageUtil.MSG_STATE_START_SUCCESS -> isRunning.value = true
                MessageUtil.MSG_STATE_NOT_RUNNING, MessageUtil.MSG_STATE_START_FAILURE,
                MessageUtil.MSG_STATE_STOP_SUCCESS -> isRunning.value = false
            }
            stateLiveData.value = intent
        }
    }

    /** Listens to the service's messages, then registers with it (answered 11 or 12 while it runs). */
    fun startListenBroadcast() {
        isRunning.value = V2RayServiceManager.v2rayPoint.isRunning
        if (!listening) {
            MessageUtil.registerReceiver(getApplication<Application>(), stateReceiver, MessageUtil.ACTION_ACTIVITY)
            listening = true
        }
        MessageUtil.sendMsg2Service(getApplication<Application>(), MessageUtil.MSG_REGISTER_CLIENT, "")
    }

    /**
     * The screen that used it went away. The ViewModel belongs to the activity, whose observers
     * stay, and a tab that comes back keeps its helper, so listening goes on until onCleared; only
     * the last message is dropped, so a returning screen does not take it again.
     */
    fun dispose() {
        stateLiveData.value = null
    }

    override fun onCleared() {
        if (listening) getApplication<Application>().unregisterReceiver(stateReceiver)
        listening = false
        super.onCleared()
    }
}
