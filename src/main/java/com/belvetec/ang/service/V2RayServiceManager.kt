package com.belvetec.ang.service

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.belvetec.ang.dto.EConfigType
import com.belvetec.ang.dto.ProfileItem
import com.belvetec.ang.util.MessageUtil
import com.belvetec.ang.util.MmkvManager
import com.cybero.app.utils.reloadWidget
import libv2ray.V2RayPoint
import org.json.JSONArray
import org.json.JSONObject

/**
 * The proxy state shared by the screens, the widget and V2RayVpnService (all in the app's process):
 * the core, whether a start is under way, and the start request itself.
 */
object V2RayServiceManager {
    private const val TAG = "V2RayServiceManager"

    /** Extra of the service's start intent: the guid of the profile to connect. */
    const val EXTRA_GUID = "guid"

    val v2rayPoint: V2RayPoint = V2RayPoint()

    /** True from a start request until that start has succeeded or failed. */
    @Volatile
    var isConnecting = false

    /**
     * Starts the proxy VPN service for the selected profile. VPN consent must already be given.
     * Without a selected profile the start fails at once (32).
     */
    fun startV2Ray(context: Context) {
        val guid = MmkvManager.getSelectServer()
        if (guid.isNullOrEmpty() || MmkvManager.decodeServerConfig(guid) == null) {
            failStart(context)
            return
        }
        isConnecting = true
        context.reloadWidget()
        val intent = Intent(context, V2RayVpnService::class.java)
        intent.putExtra(EXTRA_GUID, guid)
        try {
            ContextCompat.startForegroundService(context, intent)
        } catch (e: Exception) {
            // e.g. a start from the background that the system refuses
            Log.e(TAG, "startV2Ray", e)
            failStart(context)
        }
    }

    private fun failStart(context: Context) {
        isConnecting = false
        MessageUtil.sendMsg2UI(context, MessageUtil.MSG_STATE_START_FAILURE, "")
        context.reloadWidget()
    }

    /**
     * The config handed to the core: the profile as the "proxy" outbound (protocol, address, port,
     * user), a "direct" outbound, and the DNS servers.
     */
    fun coreConfig(profile: ProfileItem, dnsServers: List<String>): String {
        val outbound = JSONObject()
            .put("tag", "proxy")
            .put("protocol", profile.configType.protocol)
            .put("settings", outboundSettings(profile))
            .put("streamSettings", streamSettings(profile))
        return JSONObject()
            .put("log", JSONObject().put("loglevel", "warning"))
            .put("dns", JSONObject().put("servers", JSONArray(dnsServers)))
            .put(
                "outbounds", JSONArray()
                    .put(outbound)
                    .put(JSONObject().put("tag", "direct").put("protocol", "freedom"))
            )
            .toString()
    }

    private fun outboundSettings(profile: ProfileItem): JSONObject {
        val server = JSONObject()
            .put("address", profile.server)
            .put("port", profile.serverPort)
        return when (profile.configType) {
            EConfigType.VMESS, EConfigType.VLESS -> {
                val user = JSONObject().put("id", profile.password)
                if (profile.configType == EConfigType.VMESS) {
                    user.put("alterId", profile.alterId).put("security", profile.method.ifEmpty { "auto" })
                } else {
                    user.put("encryption", profile.method.ifEmpty { "none" })
                    if (profile.flow.isNotEmpty()) user.put("flow", profile.flow)
                }
                JSONObject().put("vnext", JSONArray().put(server.put("users", JSONArray().put(user))))
            }

            EConfigType.SOCKS -> {
                if (profile.password.isNotEmpty() || profile.method.isNotEmpty()) {
                    server.put(
                        "users",
                        JSONArray().put(JSONObject().put("user", profile.method).put("pass", profile.password))
                    )
                }
                JSONObject().put("servers", JSONArray().put(server))
            }

            else -> {
                server.put("password", profile.password)
                if (profile.configType == EConfigType.SHADOWSOCKS) server.put("method", profile.method)
                if (profile.obfsPassword.isNotEmpty()) {
                    server.put("obfs", JSONObject().put("type", "salamander").put("password", profile.obfsPassword))
                }
                JSONObject().put("servers", JSONArray().put(server))
            }
        }
    }

    private fun streamSettings(profile: ProfileItem): JSONObject {
        val stream = JSONObject()
            .put("network", profile.network.ifEmpty { "tcp" })
            .put("security", profile.security.ifEmpty { "none" })
        if (profile.security == "tls" || profile.security == "reality") {
            val tls = JSONObject()
                .put("serverName", profile.sni.ifEmpty { profile.host.ifEmpty { profile.server } })
                .put("allowInsecure", profile.allowInsecure)
            if (profile.alpn.isNotEmpty()) tls.put("alpn", JSONArray(profile.alpn.split(',').map { it.trim() }))
            if (profile.fingerPrint.isNotEmpty()) tls.put("fingerprint", profile.fingerPrint)
            if (profile.security == "reality") {
                tls.put("publicKey", profile.publicKey).put("shortId", profile.shortId).put("spiderX", profile.spiderX)
                stream.put("realitySettings", tls)
            } else {
                stream.put("tlsSettings", tls)
            }
        }
        when (profile.network) {
            "ws", "httpupgrade" -> stream.put(
                "${profile.network}Settings",
                JSONObject().put("path", profile.path).put("headers", JSONObject().put("Host", profile.host))
            )

            "grpc" -> stream.put("grpcSettings", JSONObject().put("serviceName", profile.path))
            "tcp" -> if (profile.headerType == "http") {
                stream.put(
                    "tcpSettings", JSONObject().put(
                        "header", JSONObject().put("type", "http").put(
                            "request", JSONObject()
                                .put("path", JSONArray().put(profile.path.ifEmpty { "/" }))
                                .put("headers", JSONObject().put("Host", JSONArray().put(profile.host)))
                        )
                    )
                )
            }
        }
        return stream
    }
}
