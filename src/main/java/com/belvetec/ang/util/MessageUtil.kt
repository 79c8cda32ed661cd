package com.belvetec.ang.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import java.io.Serializable

/**
 * The message protocol between the screens (and the widget) and the proxy VPN service: broadcasts
 * limited to this app, with the code in the int extra "key" and a payload in the "content" extra.
 */
object MessageUtil {
    private const val TAG = "MessageUtil"

    /** Messages to the service. */
    const val ACTION_SERVICE = "com.cybero.app.action.service"

    /** Messages to the screens. */
    const val ACTION_ACTIVITY = "com.cybero.app.action.activity"

    const val KEY = "key"
    const val CONTENT = "content"

    // Client to service
    const val MSG_REGISTER_CLIENT = 1
    const val MSG_STATE_STOP = 4
    const val MSG_MEASURE_DELAY = 6

    // Service to clients
    const val MSG_STATE_RUNNING = 11
    const val MSG_STATE_NOT_RUNNING = 12
    const val MSG_STATE_START_SUCCESS = 31
    const val MSG_STATE_START_FAILURE = 32
    const val MSG_STATE_STOP_SUCCESS = 41
    const val MSG_MEASURE_DELAY_SUCCESS = 61

    fun sendMsg2Service(ctx: Context, what: Int, content: Serializable) {
        sendMsg(ctx, ACTION_SERVICE, what, content)
    }

    fun sendMsg2UI(ctx: Context, what: Int, content: Serializable) {
        sendMsg(ctx, ACTION_ACTIVITY, what, content)
    }

    private fun sendMsg(ctx: Context, action: String, what: Int, content: Serializable) {
        try {
            val intent = Intent(action)
            intent.setPackage(ctx.packageName)
            intent.putExtra(KEY, what)
            intent.putExtra(CONTENT, content)
            ctx.sendBroadcast(intent)
        } catch (e: Exception) {
            Log.e(TAG, "sendMsg $action $what", e)
        }
    }

    /** Registers receiver for one of the two actions, closed to other apps where the API allows. */
    fun registerReceiver(ctx: Context, receiver: BroadcastReceiver, action: String) {
        val filter = IntentFilter(action)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Older systems have no export flag; the senders address this package only.
            ctx.registerReceiver(receiver, filter)
        }
    }
}
