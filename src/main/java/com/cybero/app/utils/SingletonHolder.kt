package com.cybero.app.utils

/**
 * Companion base for classes that live once per process: the first getInstance call builds the
 * instance from its argument with creator; later calls return that instance and ignore theirs.
 */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        // Double-checked: two threads racing here still get one instance.
        return synchronized(this) {
            instance ?: creator(arg).also { instance = it }
        }
    }
}
