/*
 * Turns the active network's transport into a localized label for display. It asks
 * ConnectivityManager for the active network and its capabilities, and returns the no-internet
 * string when either of them is null.
 */
package com.dormenia.app.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cybero.app.R

object ConnectivityType {
    fun getNetworkProvider(context: Context): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork ?: return context.getString(R.string.no_internet_text)
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return context.getString(R.string.no_internet_text)

        // The checks run in order, so a network that reports both Wi-Fi and VPN is labelled Wi-Fi.
        // Transports not listed here, such as Ethernet, get the no-internet label.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> context.getString(R.string.wifi_text)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> context.getString(R.string.mobile_data_text)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> context.getString(R.string.vpn_text)
            else -> context.getString(R.string.no_internet_text)
        }
    }
}
