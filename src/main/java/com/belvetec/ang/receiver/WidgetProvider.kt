/*
 * Drives a home-screen widget that shows the connection state and the selected server and
 * category, and lets the user toggle the connection or open the app. Redraws go through
 * updateWidgetBackground, which runs from onUpdate or from the custom update broadcast. It reads
 * the shared V2RayServiceManager flags isConnecting and v2rayPoint.isRunning to choose the look.
 * Taps come back to onReceive as broadcasts. The switch path checks login and expiry, then either
 * stops the service or fetches a connection link over the network, imports it and starts the
 * service, setting isConnecting and calling reloadWidget so the widget shows progress meanwhile.
 */
package com.belvetec.ang.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.cybero.app.R
import com.cybero.app.data.RetrofitAdapter
import com.cybero.app.data.local.LoginHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.ui.splash.SplashActivity
import com.cybero.app.utils.DnsHelper
import com.cybero.app.utils.decryptLink
import com.cybero.app.utils.dp
import com.cybero.app.utils.getSelectedCategory
import com.cybero.app.utils.getSelectedServer
import com.cybero.app.utils.getServerWithId
import com.cybero.app.utils.reloadWidget
import com.cybero.app.utils.toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.util.AngConfigManager
import com.belvetec.ang.util.MmkvManager
import com.belvetec.ang.util.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles the framework's widget broadcasts as well as its own three custom actions, all of which
 * target this class explicitly.
 */
class WidgetProvider : AppWidgetProvider() {

    /**
     * Action strings matched in onReceive; the switch and open-app actions are set on the click
     * PendingIntents built in updateWidgetBackground.
     */
    companion object {
        const val BROADCAST_ACTION_WIDGET_SWITCH = "com.cybero.app.action.widget.switch"
        const val BROADCAST_ACTION_WIDGET_UPDATE = "com.cybero.app.action.widget.update"
        const val BROADCAST_ACTION_WIDGET_OPEN_APP = "com.cybero.app.action.widget.openapp"
    }

    /**
     * Holds the delayed refresh started by this instance's last redraw, so a newer redraw can
     * cancel it before it writes stale text.
     */
    private var job: Job? = null

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        updateWidgetBackground(context, appWidgetManager, appWidgetIds)
    }

    private fun updateWidgetBackground(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        val isRunning = V2RayServiceManager.v2rayPoint.isRunning

        val views = RemoteViews(context.packageName, R.layout.widget_switch)

        var intent = Intent(
            context,
            WidgetProvider::class.java
        )
        intent.action = BROADCAST_ACTION_WIDGET_SWITCH
        // The view id doubles as the request code, which keeps the two broadcasts as separate
        // PendingIntents; FLAG_IMMUTABLE only exists from API 23, hence the version check.
        var pendingIntent = PendingIntent.getBroadcast(
            context, R.id.imgConnect, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        views.setOnClickPendingIntent(R.id.imgConnect, pendingIntent)

        //region open app
        intent = Intent(context, WidgetProvider::class.java)
        intent.action = BROADCAST_ACTION_WIDGET_OPEN_APP
        pendingIntent = PendingIntent.getBroadcast(
            context, R.id.linearParent, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        views.setOnClickPendingIntent(R.id.linearParent, pendingIntent)
        //endregion

        if (V2RayServiceManager.isConnecting) {
            // Connecting takes priority over running: while it is true only the spinner changes,
            // and the button keeps the layout's default background and tint.
            views.setInt(R.id.progress, "setVisibility", View.VISIBLE)
        } else if (isRunning) {
            views.setInt(R.id.progress, "setVisibility", View.GONE)
            views.setInt(R.id.imgConnect, "setBackgroundResource", R.drawable.shape_widget_connected)
            views.setInt(R.id.imgConnect, "setColorFilter", ContextCompat.getColor(context, R.color.white))
        } else {
            views.setInt(R.id.progress, "setVisibility", View.GONE)
            views.setInt(R.id.imgConnect, "setBackgroundResource", R.drawable.shape_widget_not_connected)
            views.setInt(R.id.imgConnect, "setColorFilter", ContextCompat.getColor(context, R.color.black))
        }


        // Cancelling the previous job means rapid redraws on one instance collapse into the last
        // one after the one-second delay.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            delay(1000)

            //region server
            var model = context.getSelectedServer()
            // A server with a non-zero parent_id is shown as its parent, so parent_id 7 makes the
            // widget use server 7's name and image. A null lookup result falls through to the
            // defaults below.
            if (model?.parent_id != null && model.parent_id != 0L) {
                model = context.getServerWithId(model.parent_id)
            }

            val serverName = model?.name ?: "Unknown"
            val serverImage = model?.image ?: ""
            //endregion

            //region category
            val categoryModel = context.getSelectedCategory()
            val categoryName = categoryModel?.name ?: ""
            //endregion

            CoroutineScope(Dispatchers.Main).launch {
                // The RemoteViews is filled on the main thread after the IO reads, and the same
                // views object is pushed to every widget id.
                views.setTextViewText(R.id.txtServerName, serverName)
                views.setTextViewText(R.id.txtCategoryName, categoryName)

                // The server icon is loaded at a small fixed size
                for (appWidgetId in appWidgetIds) {
                    // Glide loads the icon asynchronously into an AppWidgetTarget bound to this
                    // id, which pushes the bitmap when it arrives; the updateAppWidget call right
                    // after publishes the texts and state without waiting for the image.
                    Glide.with(context)
                        .asBitmap().load(serverImage)
                        .override(context.dp(40))
                        .into(AppWidgetTarget(context, R.id.imgServerIcon, views, appWidgetId))
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class still dispatches the standard widget broadcasts, which is how onUpdate is
        // reached.
        super.onReceive(context, intent)

        if (BROADCAST_ACTION_WIDGET_SWITCH == intent.action) {

            // Runs on every switch tap, before the login check.
            DnsHelper.disconnectFromOut(context)
            // Logged-out users and expired accounts are sent to the splash screen instead of
            // toggling the connection.
            if (LoginHolder.getInstance(context).isLogin()) {
                if (LoginHolder.getInstance(context).getUser().isExpireAccount()) {
                    SplashActivity.intent(context)
                } else {
                    val isRunning = V2RayServiceManager.v2rayPoint.isRunning

                    if (isRunning) {
                        Utils.stopVService(context)
                    } else {
                        // Setting the connecting flag and reloading first makes the spinner show
                        // while the network request runs.
                        V2RayServiceManager.isConnecting = true
                        context.reloadWidget()

                        CoroutineScope(Dispatchers.IO).launch {
                            val token = LoginHolder.getInstance(context).getUser().token
                            val serverId = SettingHolder.getInstance(context).selectedServerId

                            try {
                                // The response's info field is decrypted into a config link.
                                // Stored servers are cleared before the import so the imported
                                // config replaces them, and the service is then started on the
                                // main thread.
                                val response = RetrofitAdapter.create().connect(token, serverId)
                                val body = response.body()

                                if (response.isSuccessful && body != null) {
                                    val link = decryptLink(body.info)
                                    MmkvManager.removeAllServer()
                                    AngConfigManager.importBatchConfig(link, "", true)

                                    CoroutineScope(Dispatchers.Main).launch {
                                        Utils.startVServiceFromToggle(context)
                                    }
                                } else {
                                    // An unsuccessful response or a null body only resets the
                                    // connecting state; an exception also shows a toast.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        V2RayServiceManager.isConnecting = false
                                        context.reloadWidget()
                                    }
                                }
                            } catch (e: Exception) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    context.toast(R.string.server_has_incorrect)
                                    V2RayServiceManager.isConnecting = false
                                    context.reloadWidget()
                                }
                            }
                        }
                    }
                }
            } else {
                SplashActivity.intent(context)
            }
        } else if (BROADCAST_ACTION_WIDGET_UPDATE == intent.action) {
            // Redraws every placed instance of this widget by looking up all ids bound to this
            // provider.
            val appWidgetManager = AppWidgetManager.getInstance(context)
            if (appWidgetManager != null) {
                val appWidgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        WidgetProvider::class.java
                    )
                )
                updateWidgetBackground(context, appWidgetManager, appWidgetIds)
            }
        } else if (BROADCAST_ACTION_WIDGET_OPEN_APP == intent.action) {
            // Tapping the widget body opens the splash screen whatever the login state.
            SplashActivity.intent(context)
        }
    }
}
