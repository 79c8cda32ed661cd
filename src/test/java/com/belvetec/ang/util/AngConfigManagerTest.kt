/*
 * Checks how AngConfigManager.importBatchConfig turns share-link text into stored MMKV profiles.
 * The returned pair holds the number of profiles imported and the number of lines it could not
 * read. Profiles are stored in input order, and the first one becomes the selected server. setUp
 * removes every server so counts, order and selection start from nothing.
 */
package com.belvetec.ang.util

import android.util.Base64
import com.belvetec.ang.dto.EConfigType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AngConfigManagerTest {

    /**
     * NO_WRAP keeps each encoding on one line, so no line break lands inside a link.
     */
    private fun b64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    /**
     * decodeServerList gives the stored order; the !! fails the test if a listed id has no config.
     */
    private fun profiles() = MmkvManager.decodeServerList().map { MmkvManager.decodeServerConfig(it)!! }

    @Before
    fun setUp() {
        MmkvManager.removeAllServer()
    }

    @Test
    fun importsEveryReadableLineAndSelectsTheFirst() {
        val vmess = "vmess://" + b64("""{"v":"2","ps":"V","add":"v.example","port":"8443","id":"u-1","net":"ws","path":"/p","tls":"tls"}""")
        // The lines are joined with CRLF, so the import must split on "\r\n" as well as on bare
        // newlines.
        val text = listOf(
            vmess,
            "not a link",
            "vless://u-2@l.example:443?type=grpc&serviceName=svc&security=reality&pbk=K&flow=xtls-rprx-vision#Two%20Words",
            "trojan://p%40ss@t.example:443#T",
            "ss://" + b64("aes-256-gcm:secret") + "@s.example:8388#S",
            "socks://" + b64("user:pw") + "@k.example:1080",
            "hy2://auth@h.example:8443?sni=h.sni&insecure=1&obfs-password=ob#H",
            "vless://no-port@host.example#broken",
        ).joinToString("\r\n")

        // Of the eight lines, "not a link" and the vless link without a port cannot be read: 8 - 2
        // = 6 profiles.
        val (count, unreadable) = AngConfigManager.importBatchConfig(text, "sub", true)

        assertEquals(6, count)
        assertEquals(2, unreadable)
        val all = profiles()
        // The first stored profile becomes the selection.
        assertEquals(MmkvManager.decodeServerList().first(), MmkvManager.getSelectServer())
        all[0].run {
            assertEquals(listOf(EConfigType.VMESS, "v.example", 8443, "u-1", "ws", "/p", "tls"),
                listOf(configType, server, serverPort, password, network, path, security))
        }
        all[1].run {
            // The fragment "Two%20Words" is URL-decoded into the remarks, and the gRPC serviceName
            // lands in path.
            assertEquals(listOf("l.example", 443, "grpc", "svc", "reality", "K", "xtls-rprx-vision", "Two Words"),
                listOf(server, serverPort, network, path, security, publicKey, flow, remarks))
        }
        // The "%40" in the trojan user part is decoded to "@" in the password.
        assertEquals(listOf("p@ss", "tls"), listOf(all[2].password, all[2].security))
        assertEquals(listOf("aes-256-gcm", "secret"), listOf(all[3].method, all[3].password))
        // The socks user and password are stored in the method and password fields.
        assertEquals(listOf("user", "pw"), listOf(all[4].method, all[4].password))
        all[5].run {
            // The hy2 scheme maps to HYSTERIA2, and insecure=1 becomes allowInsecure true.
            assertEquals(listOf(EConfigType.HYSTERIA2, "auth", "h.sni", true, "ob"),
                listOf(configType, password, sni, allowInsecure, obfsPassword))
        }
        // Every profile carries the subscription id passed to the import.
        assertEquals(setOf("sub"), all.map { it.subscriptionId }.toSet())
    }

    @Test
    fun readsABase64SubscriptionBodyAndTheOldShadowsocksForm() {
        // The whole body is Base64 of two lines. Its ss line uses the older form, where method,
        // password, host and port are all Base64 in a single part.
        val body = b64("ss://" + b64("chacha20-ietf-poly1305:pw@old.example:8389") + "#Old\ntrojan://pw@t.example:443")

        // Both decoded lines are read, so the result is two imported and none unreadable.
        assertEquals(Pair(2, 0), AngConfigManager.importBatchConfig(body, "", true))
        assertEquals(listOf("old.example" to 8389, "t.example" to 443), profiles().map { it.server to it.serverPort })
        assertEquals("Old", profiles()[0].remarks)
    }

    @Test
    fun appendFalseReplacesOnlyThatSubscription() {
        AngConfigManager.importBatchConfig("trojan://a@a.example:1", "s1", true)
        AngConfigManager.importBatchConfig("trojan://b@b.example:2", "s2", true)

        // append false removes only s1's old profile and keeps s2's; the new profile is stored
        // after the kept one.
        AngConfigManager.importBatchConfig("trojan://c@c.example:3", "s1", false)

        assertEquals(listOf("b.example", "c.example"), profiles().map { it.server })
    }

    @Test
    fun nothingReadableImportsNothingAndKeepsNoSelection() {
        // Neither line is a supported link, so both count as unreadable and nothing is stored.
        assertEquals(Pair(0, 2), AngConfigManager.importBatchConfig("config of France is missing\nhttp://x.example:80", "", true))
        assertEquals(0, MmkvManager.decodeServerList().size)
        assertNull(MmkvManager.getSelectServer())
        // a port out of range, a missing password
        assertNull(AngConfigManager.parseConfig("vless://id@h.example:70000", ""))
        assertNull(AngConfigManager.parseConfig("trojan://@h.example:443", ""))
    }
}
