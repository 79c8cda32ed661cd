/*
 * Standalone helpers for device identifiers and random strings, screen and status bar sizes,
 * window styling, number and email checks, and formatting of byte sizes and digit-grouped strings.
 * None of them keeps state between calls. Each works only from its arguments, Android system
 * services or, for decryptLink, a call to Java_AES_Cipher with a fixed key.
 */
package com.cybero.app.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import java.math.BigDecimal
import java.text.CharacterIterator
import java.text.DecimalFormat
import java.text.StringCharacterIterator
import java.util.StringTokenizer
import kotlin.math.abs

fun Context.deviceCode(): String {
    // Returns ANDROID_ID, or an empty string when the system gives null.
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

fun deviceInfo(): String {
    // Model and SDK level joined by a colon, followed by a fixed suffix.
    return Build.MODEL + ":" + Build.VERSION.SDK_INT + "|4000204"
}

fun getRandomString(length: Int): String {
    // 62 letters and digits; a length of zero or less gives an empty string, because the range is
    // empty.
    val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    return (1..length)
        .map { allowedChars.random() }
        .joinToString("")
}

fun getScreenHeight(): Int {
    return Resources.getSystem().displayMetrics.heightPixels
}

fun getScreenWidth(): Int {
    return Resources.getSystem().displayMetrics.widthPixels
}

fun isNumeric(str: String): Boolean {
    // Accepts anything Kotlin parses as a Double, such as "12.5" or "-3".
    return str.toDoubleOrNull() != null
}

fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Only checks that an active network exists, not that it can reach the internet.
    return connectivityManager.activeNetworkInfo != null
}

fun hideStatusBar(activity: Activity) {
    val window = activity.window

    // This makes the status bar background transparent and draws the app content over it.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // statusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.statusBarColor = Color.TRANSPARENT
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

private fun setWindowFlag(bits: Int, on: Boolean, activity: Activity) {
    val win = activity.window
    val winParams: WindowManager.LayoutParams = win.attributes
    if (on) {
        winParams.flags = winParams.flags or bits
    } else {
        winParams.flags = winParams.flags and bits.inv()
    }
    // The attributes must be assigned back for the window to apply the changed flags.
    win.attributes = winParams
}

// get status bar height
fun getStatusBarHeight(context: Context): Int {
    var statusBarHeight = 0
    val resourceId =
        context.resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the dimen is missing, and the height then stays 0.
    if (resourceId > 0) {
        statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
    }
    return statusBarHeight
}


// apply top padding equal to status bar height to the provided view
fun setStatusBarPadding(view: View) {
    val context = view.context
    view.setPadding(0, getStatusBarHeight(context), 0, 0)
}


fun isValidEmail(target: CharSequence): Boolean {
    return if (TextUtils.isEmpty(target)) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}

fun getMobileEmailType(mobileEmail: String): String {
    return when {
        // Any numeric string is "number"; everything else is "email", even if it is not a valid
        // address.
        isNumeric(mobileEmail) -> "number"
        else -> "email"
    }
}

fun humanReadableByteCountBin(bytes: Long): String {
    // abs(Long.MIN_VALUE) overflows, so that value is replaced by MAX_VALUE.
    val absB = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else abs(bytes)
    if (absB < 1024) {
        // Below 1024 the raw count is printed with its sign, e.g. "-500 B".
        return "$bytes B"
    }
    var value = absB
    val ci: CharacterIterator = StringCharacterIterator("KMGTPE")
    var i = 40
    // Each pass divides by 1024 and moves to the next unit letter; 1536 skips the loop and prints
    // "1.5 KB".
    while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
        value = value shr 10
        ci.next()
        i -= 10
    }
    // The sign is put back only after scaling, because the loop works on the absolute value.
    value *= java.lang.Long.signum(bytes).toLong()
    return String.format("%.1f %cB", value / 1024.0, ci.current())
}

fun formatFileSize(size: BigDecimal): String {
    val kilobyte = size.divide(BigDecimal(1024.0))
    val megabyte = size.divide(BigDecimal(1024.0 * 1024.0))
    val gigabyte = size.divide(BigDecimal(1024.0 * 1024.0 * 1024.0))
    val terabyte = size.divide(BigDecimal(1024.0 * 1024.0 * 1024.0 * 1024.0))

    val decimalFormat = DecimalFormat("0.00")
    // The first unit whose value is strictly above 1 wins, so an exact 1024 falls through to "0.00
    // KB".
    when {
        terabyte.compareTo(BigDecimal(1)) > 0 -> return decimalFormat.format(terabyte) + " TB"
        gigabyte.compareTo(BigDecimal(1)) > 0 -> return decimalFormat.format(gigabyte) + " GB"
        megabyte.compareTo(BigDecimal(1)) > 0 -> return decimalFormat.format(megabyte) + " MB"
        kilobyte.compareTo(BigDecimal(1)) > 0 -> return decimalFormat.format(kilobyte) + " KB"
    }

    return decimalFormat.format(0L) + " KB"
}

fun splitNumber(price_: String?): String {
    var num = ""
    var price_num = ""
    var price_fraction = ""
    var i: Int
    var k = 0

    if (price_ == null) {
        return ""
    }
    if (!isNumeric(price_)) {
        return price_
    }

    // Only the part before the first dot is kept, so the tokenizer always sees a single token.
    val integerPart = price_.split("\\.".toRegex())[0]
    val st = StringTokenizer(integerPart, ".")
    if (st.countTokens() > 1) {
        price_num = st.nextToken()
        price_fraction = st.nextToken()
    } else {
        price_num = integerPart
    }

    i = price_num.length - 1
    if (price_num.length > 0 && price_num[price_num.length - 1] == '.') {
        num = "."
        i = i - 1
    }


    // Walks digits right to left and puts a comma before every fourth: "1234567.89" becomes
    // "1,234,567".
    while (i >= 0) {
        if (k == 3) {
            num = "," + num
            k = 0
        } // end if
        num = price_num[i] + num
        ++k
        --i
    } // end while

    if (price_fraction.length > 0) {
        num = "$num.$price_fraction"
    }

    return num
}

fun decryptLink(link: String): String {
    val key = "YOUR_AES_KEY"
    // Passes the fixed key string and the link to Java_AES_Cipher.decrypt and returns its result.
    return Java_AES_Cipher.decrypt(key, link)
}
