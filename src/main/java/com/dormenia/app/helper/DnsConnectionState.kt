/*
 * Two states for whether the DNS connection is up or down.
 */
package com.dormenia.app.helper

enum class DnsConnectionState {
    CONNECTED,
    DISCONNECTED
}
