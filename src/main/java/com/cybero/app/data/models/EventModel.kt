/*
 * Payload posted on EventBus: key names the kind of event and data is an optional value.
 */
package com.cybero.app.data.models

data class EventModel(
        val key: String,
        val data: Any? = null
)
