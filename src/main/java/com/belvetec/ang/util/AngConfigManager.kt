package com.belvetec.ang.util

import android.net.Uri
import android.util.Base64
import android.util.Log
import com.belvetec.ang.dto.EConfigType
import com.belvetec.ang.dto.ProfileItem
import org.json.JSONObject

/**
 * Reads share links into server profiles: `vmess://` + Base64 JSON, and the URI form
 * `scheme://userinfo@host:port?params#remarks` for vless, trojan, ss, socks and hysteria2 (hy2).
 */
object AngConfigManager {
    private const val TAG = "AngConfigManager"

    /**
     * Saves every readable line of [server] as a profile of subscription [subid] and selects the
     * first one. With [append] false the subscription's earlier profiles are removed first. A text
     * that holds no readable line is tried once more as the Base64 of the links (the usual
     * subscription body).
     *
     * Returns (profiles imported, non-empty lines that could not be read).
     */
    fun importBatchConfig(server: String?, subid: String, append: Boolean): Pair<Int, Int> {
        if (server.isNullOrBlank()) return Pair(0, 0)
        if (!append) {
            MmkvManager.removeServerViaSubid(subid)
        }
        val result = importLines(server, subid)
        if (result.first == 0) {
            val decoded = decodeBase64(server.trim())
            if (decoded != null && decoded.contains("://")) {
                return importLines(decoded, subid)
            }
        }
        return result
    }

    private fun importLines(text: String, subid: String): Pair<Int, Int> {
        var count = 0
        var unreadable = 0
        var firstGuid: String? = null
        text.lines().map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
            val profile = parseConfig(line, subid)
            if (profile == null) {
                unreadable++
            } else {
                val guid = MmkvManager.encodeServerConfig("", profile)
                if (firstGuid == null) firstGuid = guid
                count++
            }
        }
        firstGuid?.let { MmkvManager.setSelectServer(it) }
        return Pair(count, unreadable)
    }

    /** One share link as a profile, or null when the link cannot be read. */
    fun parseConfig(link: String, subid: String): ProfileItem? {
        val profile = try {
            when (link.substringBefore("://", "").lowercase()) {
                "vmess" -> parseVmess(link)
                "vless" -> parseStreamUri(link, EConfigType.VLESS)
                "trojan" -> parseStreamUri(link, EConfigType.TROJAN)
                "ss" -> parseShadowsocks(link)
                "socks", "socks5" -> parseSocks(link)
                "hysteria2", "hy2" -> parseHysteria2(link)
                else -> null
            }
        } catch (e: Exception) {
            Log.w(TAG, "unreadable link", e)
            null
        } ?: return null
        if (!isValid(profile)) return null
        profile.subscriptionId = subid
        return profile
    }

    private fun isValid(profile: ProfileItem): Boolean {
        if (profile.server.isBlank() || profile.serverPort !in 1..65535) return false
        return when (profile.configType) {
            EConfigType.SOCKS -> true
            EConfigType.SHADOWSOCKS -> profile.method.isNotBlank() && profile.password.isNotBlank()
            else -> profile.password.isNotBlank()
        }
    }

    //region vmess
    private fun parseVmess(link: String): ProfileItem? {
        val body = link.substringAfter("://")
        val json = decodeBase64(body.substringBefore('#'))
        if (json == null || !json.trimStart().startsWith("{")) {
            // vmess in the URI form of the other protocols
            return parseStreamUri(link, EConfigType.VMESS)
        }
        val obj = JSONObject(json)
        return ProfileItem(
            configType = EConfigType.VMESS,
            remarks = obj.optString("ps"),
            server = obj.optString("add"),
            serverPort = obj.optString("port").trim().toIntOrNull() ?: 0,
            password = obj.optString("id"),
            alterId = obj.optString("aid").trim().toIntOrNull() ?: 0,
            method = obj.optString("scy").ifEmpty { "auto" },
            network = obj.optString("net").ifEmpty { "tcp" },
            headerType = obj.optString("type").takeIf { it != "none" }.orEmpty(),
            host = obj.optString("host"),
            path = obj.optString("path"),
            security = obj.optString("tls").takeIf { it != "none" }.orEmpty(),
            sni = obj.optString("sni"),
            alpn = obj.optString("alpn"),
            fingerPrint = obj.optString("fp"),
        )
    }
    //endregion

    //region URI form
    private class ShareUri(
        val userInfo: String,
        val host: String,
        val port: Int,
        val params: Map<String, String>,
        val remarks: String,
    )

    /**
     * Splits `scheme://userinfo@host:port/?params#remarks` by hand: remarks often hold spaces and
     * other characters that java.net.URI refuses. userInfo stays encoded; host may be [IPv6].
     */
    private fun splitUri(link: String): ShareUri? {
        var rest = link.substringAfter("://")
        val remarks = if (rest.contains('#')) Uri.decode(rest.substringAfter('#')) else ""
        rest = rest.substringBefore('#')
        val query = if (rest.contains('?')) rest.substringAfter('?') else ""
        rest = rest.substringBefore('?')
        val userInfo = if (rest.contains('@')) rest.substringBeforeLast('@') else ""
        val hostPort = rest.substringAfterLast('@').substringBefore('/')
        val host: String
        val portText: String
        if (hostPort.startsWith("[")) {
            if (!hostPort.contains(']')) return null
            host = hostPort.substring(1, hostPort.indexOf(']'))
            portText = hostPort.substringAfter("]:", "")
        } else {
            host = hostPort.substringBeforeLast(':')
            portText = hostPort.substringAfterLast(':', "")
        }
        val port = portText.toIntOrNull() ?: return null
        val params = query.split('&').filter { it.isNotEmpty() }.associate {
            Uri.decode(it.substringBefore('=')) to Uri.decode(it.substringAfter('=', ""))
        }
        return ShareUri(userInfo, host, port, params, remarks)
    }

    /** vless, trojan and URI-form vmess: an id or password, then the transport and TLS params. */
    private fun parseStreamUri(link: String, type: EConfigType): ProfileItem? {
        val uri = splitUri(link) ?: return null
        val p = uri.params
        return ProfileItem(
            configType = type,
            remarks = uri.remarks,
            server = uri.host,
            serverPort = uri.port,
            password = Uri.decode(uri.userInfo),
            method = when (type) {
                EConfigType.VLESS -> p["encryption"].orEmpty().ifEmpty { "none" }
                EConfigType.VMESS -> p["encryption"].orEmpty().ifEmpty { "auto" }
                else -> ""
            },
            flow = p["flow"].orEmpty(),
            network = p["type"].orEmpty().ifEmpty { "tcp" },
            headerType = p["headerType"].orEmpty().takeIf { it != "none" }.orEmpty(),
            host = p["host"].orEmpty(),
            path = p["path"] ?: p["serviceName"].orEmpty(),
            // trojan runs over TLS unless the link says otherwise
            security = (p["security"] ?: if (type == EConfigType.TROJAN) "tls" else "")
                .takeIf { it != "none" }.orEmpty(),
            sni = p["sni"] ?: p["peer"].orEmpty(),
            alpn = p["alpn"].orEmpty(),
            fingerPrint = p["fp"].orEmpty(),
            publicKey = p["pbk"].orEmpty(),
            shortId = p["sid"].orEmpty(),
            spiderX = p["spx"].orEmpty(),
            allowInsecure = isTrue(p["allowInsecure"]) || isTrue(p["insecure"]),
        )
    }

    /**
     * SIP002 `ss://userinfo@host:port#remarks`, userinfo being `method:password` or its Base64, and
     * the older `ss://Base64(method:password@host:port)#remarks`.
     */
    private fun parseShadowsocks(link: String): ProfileItem? {
        var uri = splitUri(link)
        if (uri == null || uri.userInfo.isEmpty()) {
            val body = link.substringAfter("://").substringBefore('#').substringBefore('?')
            val decoded = decodeBase64(Uri.decode(body)) ?: return null
            val fragment = if (link.contains('#')) "#" + link.substringAfter('#') else ""
            uri = splitUri("ss://$decoded$fragment") ?: return null
        }
        val credentials = decodeCredentials(uri.userInfo) ?: return null
        return ProfileItem(
            configType = EConfigType.SHADOWSOCKS,
            remarks = uri.remarks,
            server = uri.host,
            serverPort = uri.port,
            method = credentials.first,
            password = credentials.second,
        )
    }

    /** `socks://[userinfo@]host:port#remarks`, userinfo being `user:password` or its Base64. */
    private fun parseSocks(link: String): ProfileItem? {
        val uri = splitUri(link) ?: return null
        val credentials = if (uri.userInfo.isEmpty()) Pair("", "") else decodeCredentials(uri.userInfo) ?: return null
        return ProfileItem(
            configType = EConfigType.SOCKS,
            remarks = uri.remarks,
            server = uri.host,
            serverPort = uri.port,
            method = credentials.first,
            password = credentials.second,
        )
    }

    /** `hysteria2://password@host:port?sni=&insecure=&obfs-password=#remarks` (also hy2). */
    private fun parseHysteria2(link: String): ProfileItem? {
        val uri = splitUri(link) ?: return null
        val p = uri.params
        return ProfileItem(
            configType = EConfigType.HYSTERIA2,
            remarks = uri.remarks,
            server = uri.host,
            serverPort = uri.port,
            password = Uri.decode(uri.userInfo),
            security = "tls",
            sni = p["sni"].orEmpty(),
            alpn = p["alpn"].orEmpty(),
            allowInsecure = isTrue(p["insecure"]) || isTrue(p["allowInsecure"]),
            obfsPassword = p["obfs-password"].orEmpty(),
        )
    }

    /** `name:secret`, plain (percent-encoded) or as Base64; null when neither. */
    private fun decodeCredentials(userInfo: String): Pair<String, String>? {
        val plain = Uri.decode(userInfo)
        val text = if (plain.contains(':')) plain else decodeBase64(plain) ?: return null
        if (!text.contains(':')) return null
        return Pair(text.substringBefore(':'), text.substringAfter(':'))
    }
    //endregion

    private fun isTrue(value: String?) = value == "1" || value.equals("true", ignoreCase = true)

    /** Standard or URL-safe Base64, padded or not; null when text is neither. */
    private fun decodeBase64(text: String): String? {
        val compact = text.filterNot { it.isWhitespace() }
        if (compact.isEmpty()) return null
        for (flags in intArrayOf(Base64.NO_WRAP, Base64.NO_WRAP or Base64.URL_SAFE)) {
            try {
                return String(Base64.decode(compact, flags), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                // try the next alphabet
            }
        }
        return null
    }
}
