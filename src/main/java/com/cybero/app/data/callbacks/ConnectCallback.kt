/*
 * Response wrapper carrying one info string alongside the inherited message field.
 */
package com.cybero.app.data.callbacks

class ConnectCallback(val info: String) : BaseCallback()
