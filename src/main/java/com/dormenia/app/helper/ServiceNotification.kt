/*
 * Puts the given service into the foreground with an ongoing notification that names the active
 * DNS entry. createAndShow prepares the channel where needed and builds the notification, with a
 * tap that opens SplashActivity and a Stop action sent to AdVpnService. It then calls
 * startForeground, so it must run inside a started service.
 */
package com.dormenia.app.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cybero.app.R
import com.cybero.app.data.local.DbHolder
import com.cybero.app.data.local.dao.DnsDao
import com.cybero.app.data.models.DnsModel
import com.cybero.app.ui.splash.SplashActivity
import com.dormenia.app.vpnClasses.AdVpnService
import com.dormenia.app.vpnClasses.Command

class ServiceNotification(private val service: Service) {
    private val dnsDao: DnsDao by lazy { DbHolder.getInstance(service).dnsDao() }
    fun createAndShow(dns: DnsModel) {
        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder
        // Notification channels exist from Android O. Creating a channel again with an existing ID
        // is allowed, but it keeps the importance it was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = service.getString(R.string.app_name)
            // IMPORTANCE_NONE asks the system not to show this channel's notifications.
            val importance = NotificationManager.IMPORTANCE_NONE
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            mChannel.lightColor = Color.BLUE
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(mChannel)
            builder = NotificationCompat.Builder(service, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            builder = NotificationCompat.Builder(service)
        }
        val notification = builder
            .setOngoing(true)
            .setContentTitle(service.getString(R.string.app_name))
            .setContentText(dns.name)
            .setSmallIcon(R.drawable.ic_logo)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(contentIntent())
            .addAction(0, service.getString(R.string.stop), stopIntent())
            .build()
        // Repeat calls reuse NOTIFICATION_ID and so replace the earlier notification;
        // startForeground does not accept an ID of 0.
        service.startForeground(NOTIFICATION_ID, notification)
    }

    private fun contentIntent(): PendingIntent {
        val intent = Intent(service, SplashActivity::class.java)

        return PendingIntent.getActivity(
            service,
            1,
            intent,
            flags(),
        )
    }

    /**
     * The command travels as the Command ordinal in an Int extra, so reordering the Command
     * entries changes what this action means. Request code 1 is also used by the content intent,
     * but the two do not clash because one targets an activity and the other a service.
     */
    private fun stopIntent(): PendingIntent {
        val intent =
            Intent(service, AdVpnService::class.java).putExtra(
                "COMMAND",
                Command.STOP.ordinal,
            )
        return PendingIntent.getService(
            service,
            1,
            intent,
            flags(),
        )
    }

    /**
     * Apps targeting Android 12 must declare mutability. FLAG_IMMUTABLE exists from API 23, so
     * older versions pass no flags.
     */
    private fun flags(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
    }

    companion object {
        private const val TAG: String = "ServiceNotificationTAG"
        const val CHANNEL_ID: String = "5742"
        const val NOTIFICATION_ID: Int = 1
    }
}
