package com.belvetec.ang.dto

/**
 * The share-link schemes the app reads, with the outbound protocol name the core's config uses.
 */
enum class EConfigType(val protocol: String) {
    VMESS("vmess"),
    VLESS("vless"),
    TROJAN("trojan"),
    SHADOWSOCKS("shadowsocks"),
    SOCKS("socks"),
    HYSTERIA2("hysteria2"),
}

/**
 * One server profile, read from a share link and kept as JSON in MMKV. Every field has a default, so
 * Gson builds it through the no-argument constructor and missing fields keep their defaults.
 *
 * password holds the user id for vmess and vless and the password for the other protocols; method
 * holds the vmess security, the vless encryption, the Shadowsocks cipher or the SOCKS user name.
 */
data class ProfileItem(
    val configType: EConfigType = EConfigType.VMESS,
    var subscriptionId: String = "",
    var remarks: String = "",
    var server: String = "",
    var serverPort: Int = 0,
    var password: String = "",
    var method: String = "",
    var alterId: Int = 0,
    var flow: String = "",
    var network: String = "tcp",
    var headerType: String = "",
    var host: String = "",
    var path: String = "",
    var security: String = "",
    var sni: String = "",
    var alpn: String = "",
    var fingerPrint: String = "",
    var publicKey: String = "",
    var shortId: String = "",
    var spiderX: String = "",
    var allowInsecure: Boolean = false,
    var obfsPassword: String = "",
)
