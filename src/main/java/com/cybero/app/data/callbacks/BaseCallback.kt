/*
 * Base class whose subclasses inherit a message string that starts out empty.
 */
package com.cybero.app.data.callbacks

open class BaseCallback {
    val message: String = ""
}
