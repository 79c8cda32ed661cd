/*
 * Thin top-level wrappers forwarding to Android, java.nio and RxJava calls with no added logic or
 * state.
 */
package com.cybero.app.utils

import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.internal.jdk8.FlowableFirstStageSubscriber
import io.reactivex.rxjava3.internal.jdk8.FlowableLastStageSubscriber
import io.reactivex.rxjava3.internal.jdk8.FlowableSingleStageSubscriber
import io.reactivex.rxjava3.internal.jdk8.ObservableFirstStageObserver
import io.reactivex.rxjava3.internal.jdk8.ObservableLastStageObserver
import io.reactivex.rxjava3.internal.jdk8.ObservableSingleStageObserver
import java.nio.file.FileSystemException

/**
 * Returns the platform int unchanged, PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, not
 * a Boolean.
 */
fun checkPermission(activity: FragmentActivity, permission: String): Int {
    return activity.checkSelfPermission(permission)
}

/**
 * Only builds the exception with the path as its file name; throwing is left to the caller.
 */
fun createException(file: String): FileSystemException {
    return FileSystemException(file)
}

fun doNothing() = Unit

/**
 * The compiler picks among these six overloads by the argument's static type; each just returns
 * that object's isDone.
 */
fun isDone(subscriber: FlowableFirstStageSubscriber<*>): Boolean {
    return subscriber.isDone()
}

fun isDone(subscriber: FlowableLastStageSubscriber<*>): Boolean {
    return subscriber.isDone()
}

fun isDone(subscriber: FlowableSingleStageSubscriber<*>): Boolean {
    return subscriber.isDone()
}

fun isDone(observer: ObservableFirstStageObserver<*>): Boolean {
    return observer.isDone()
}

fun isDone(observer: ObservableLastStageObserver<*>): Boolean {
    return observer.isDone()
}

fun isDone(observer: ObservableSingleStageObserver<*>): Boolean {
    return observer.isDone()
}
