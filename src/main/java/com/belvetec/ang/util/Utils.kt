package com.belvetec.ang.util

import android.content.Context
import android.content.Intent
import android.net.VpnService
import com.belvetec.ang.service.V2RayServiceManager
import com.cybero.app.ui.splash.SplashActivity
import com.cybero.app.utils.reloadWidget

object Utils {

    /** Asks the running proxy VPN service to stop; it answers 41 once the core has stopped. */
    fun stopVService(context: Context) {
        MessageUtil.sendMsg2Service(context, MessageUtil.MSG_STATE_STOP, "")
    }

    /**
     * The widget's start. With VPN consent already given the service starts for the selected
     * profile; otherwise consent can only be asked from a screen, so the app opens instead and the
     * widget leaves its connecting state. Returns whether the service was started.
     */
    fun startVServiceFromToggle(context: Context): Boolean {
        if (VpnService.prepare(context) == null) {
            V2RayServiceManager.startV2Ray(context)
            return true
        }
        V2RayServiceManager.isConnecting = false
        context.reloadWidget()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(context, SplashActivity::class.java)
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launch)
        return false
    }
}
