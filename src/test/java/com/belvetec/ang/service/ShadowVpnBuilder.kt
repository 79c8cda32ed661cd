package com.belvetec.ang.service

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.File
import java.net.InetAddress

/**
 * Test stand-in for the host's part of VpnService.Builder, which Robolectric lacks (its establish()
 * gives no interface and its app checks reach a system package service that is absent). It records
 * what the app asks for and answers as Android does: NameNotFoundException for an app that is not
 * installed, and an interface (a file's descriptor) from establish() unless [giveInterface] is false.
 * The String forms parse with InetAddress.getByName: a JVM lacks libcore's parseNumericAddress.
 * Use with @Config(shadows = [ShadowVpnBuilder::class]); [last] is the builder last established,
 * with or without an interface. Robolectric resets no custom shadow: call [reset] in each @Before.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject
    private lateinit var builder: VpnService.Builder

    val dnsServers = mutableListOf<String>()
    val allowedApps = mutableListOf<String>()
    val disallowedApps = mutableListOf<String>()

    @Implementation
    protected fun addAddress(address: String, prefixLength: Int): VpnService.Builder =
        builder.addAddress(InetAddress.getByName(address), prefixLength)

    @Implementation
    protected fun addRoute(address: String, prefixLength: Int): VpnService.Builder =
        builder.addRoute(InetAddress.getByName(address), prefixLength)

    @Implementation
    protected fun addDnsServer(address: String): VpnService.Builder =
        addDnsServer(InetAddress.getByName(address))

    @Implementation
    protected fun addDnsServer(address: InetAddress): VpnService.Builder {
        dnsServers.add(address.hostAddress!!)
        return builder
    }

    @Implementation
    protected fun addAllowedApplication(packageName: String): VpnService.Builder {
        allowedApps.add(installed(packageName))
        return builder
    }

    @Implementation
    protected fun addDisallowedApplication(packageName: String): VpnService.Builder {
        disallowedApps.add(installed(packageName))
        return builder
    }

    @Implementation
    protected fun establish(): ParcelFileDescriptor? {
        last = this
        if (!giveInterface) return null
        val tun = File.createTempFile("tun", null).apply { deleteOnExit() }
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE)
    }

    private fun installed(packageName: String): String {
        // throws NameNotFoundException like the system does
        RuntimeEnvironment.getApplication().packageManager.getApplicationInfo(packageName, 0)
        return packageName
    }

    companion object {
        var giveInterface = true
        var last: ShadowVpnBuilder? = null

        fun reset() {
            giveInterface = true
            last = null
        }
    }
}
