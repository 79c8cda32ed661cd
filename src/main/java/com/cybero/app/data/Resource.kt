/*
 * Models a request's state: success carrying a response plus an optional Bundle, an error with
 * status fields, or loading.
 */
package com.cybero.app.data

import android.os.Bundle

sealed class Resource<out T> {
    data class Success<T>(val response: T, val extra: Bundle?) : Resource<T>()
    data class Error(val statusCode: Int, val status: String, val message: String) : Resource<Nothing>()
    data object Loading : Resource<Nothing>()
}
