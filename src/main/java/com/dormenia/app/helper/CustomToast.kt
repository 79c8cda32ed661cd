/*
 * Shows a message as a long-duration toast from any context.
 */
package com.dormenia.app.helper

import android.content.Context
import android.widget.Toast

object CustomToast {
    fun toastIt(mContext: Context, mes: String) {
        Toast.makeText(mContext, mes, Toast.LENGTH_LONG).show()
    }
}
