/*
 * Four connection states published by V2rayHelper, two of them transitional.
 */
package com.cybero.app.utils

enum class VpnState {
    DISCONNECTED,
    CONNECTED,
    CONNECTING,
    DISCONNECTING
}
