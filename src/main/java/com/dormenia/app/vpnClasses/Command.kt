package com.dormenia.app.vpnClasses

/**
 * Commands for AdVpnService. They travel as their ordinal in the int extra "COMMAND", so the order
 * of the entries is part of the protocol.
 */
enum class Command {
    START,
    STOP
}
