/*
 * Kotlin extension helpers for views, text, toasts, clipboard, links, animations and app state
 * shared across the UI. Most are stateless wrappers over Android framework calls. The selection
 * helpers near the end read ids from SettingHolder, resolve them through DbHolder DAOs on the IO
 * dispatcher and, for servers, write the resolved ids back so later calls start from them. The
 * callback variants run the lookup on IO and deliver the result on the main thread, or through an
 * activity's lifecycleScope when the context is an AppCompatActivity.
 */
package com.cybero.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.cybero.app.R
import com.cybero.app.data.local.DbHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.data.models.CategoryModel
import com.cybero.app.data.models.ServerModel
import com.cybero.app.ui.splash.SplashActivity
import com.belvetec.ang.receiver.WidgetProvider
import com.belvetec.ang.util.Utils

import java.io.File
import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Context.toast(text: String) {
    // Texts longer than 45 characters get the long duration: a 46-character message uses
    // LENGTH_LONG, a 45-character one LENGTH_SHORT.
    Toast.makeText(this, text, if (text.length > 45) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        .apply {
            // Apply the app font to the default toast text, when the toast uses the stock layout
            view?.let { view ->
                (view as? LinearLayout)?.getChildAt(0)?.let { childAt ->
                    (childAt as? TextView)?.apply {
                        // Only reached when the toast exposes a view whose first child is a
                        // TextView; otherwise the toast shows with default styling.
                        typeface = mainFont()
                        textSize = 14f
                    }
                }
            }
        }.show()
}

fun Context.mainFont(): Typeface? {
    return ResourcesCompat.getFont(this, R.font.main_font)
}

fun Context.toast(textRes: Int) = toast(getString(textRes))

/**
 * Both Fragment overloads do nothing when the fragment is not attached, since context is then
 * null.
 */
fun Fragment.toast(textRes: Int) = context?.toast(getString(textRes))
fun Fragment.toast(text: String) = context?.toast(text)

fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * False maps to GONE, so the view stops taking layout space; use visibleOrInvisible to keep its
 * space.
 */
fun View.visible(boolean: Boolean) {
    this.visibility = if (boolean) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(boolean: Boolean) {
    this.visibility = if (boolean) View.VISIBLE else View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.inVisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Converts density-independent pixels to pixels and truncates toward zero: on a 1.5 density screen
 * dp(3) gives 4.5, returned as 4.
 */
fun Context.dp(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        this.resources.displayMetrics
    ).toInt()
}

/**
 * Throws if the fragment has no activity, because requireActivity is used.
 */
fun Fragment.dp(dp: Int): Int {
    return requireActivity().dp(dp)
}

fun TextView.setTextColorRes(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

/**
 * Falls back to a new, unattached View when nothing has focus, so the call still has a view to
 * take a window token from.
 */
fun Activity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken,
        0
    )
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

fun EditText.setDrawableLeft(@DrawableRes icon: Int, @ColorRes colorRes: Int) {
    // Throws if the drawable resource cannot be loaded. The drawable is wrapped so the tint
    // applies to the wrapper returned by DrawableCompat.wrap.
    val sendIcon = ContextCompat.getDrawable(context, icon)!!
    val wrappedDrawable = DrawableCompat.wrap(sendIcon)
    DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorRes))
    DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
    setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null)
}

fun TextView.setHtmlText(html: String) {
    // Android N and later take an explicit mode; older releases use the single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    } else {
        text = Html.fromHtml(html)
    }
}

fun ImageView.setTint(@ColorRes color: Int) {
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}

fun File.getMediaDuration(context: Context): Long {
    // A missing file yields 0 without touching the retriever.
    if (!exists()) return 0
    val mediaMetadataRetriever = MediaMetadataRetriever()
    val duration = try {
        mediaMetadataRetriever.setDataSource(
            context,
            Uri.parse(this.absolutePath)
        )
        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
    } finally {
        mediaMetadataRetriever.release()
    }
    // Non-numeric metadata becomes 0 through toLongOrNull.
    return duration!!.toLongOrNull() ?: 0
}

fun View.clickable() {
    // Dims the view to half opacity while pressed and restores it on release or cancel; returning
    // false lets the normal click handling still see every event.
    setOnTouchListener { _, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                alpha = 0.5f
            }
            MotionEvent.ACTION_CANCEL -> {
                alpha = 1f
            }
            MotionEvent.ACTION_UP -> {
                alpha = 1f
            }
        }
        false
    }
}

/**
 * Formats textRes with the highlighted string as its argument and makes the first occurrence of
 * that string tappable in the main colour without an underline; a tap anywhere else calls
 * otherClick.
 */
fun TextView.highlight(
    @StringRes textRes: Int,
    @StringRes highlightRes: Int,
    highlightClick: () -> Unit,
    otherClick: (() -> Unit)? = null,
) {
    var highlightClicked = false
    val term: String = context.getString(highlightRes)
    val spannableString = SpannableString(context.getString(textRes, term))
    // The format string must place the term in the result; indexOf returns only the first match.
    val termStartIndex = spannableString.indexOf(term)
    val termEndIndex = termStartIndex + term.length
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(p0: View) {
            // The flag tells the view-level click listener that this tap already went to the span.
            highlightClicked = true
            highlightClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.color_main)
        }
    }
    spannableString.setSpan(
        clickableSpan,
        termStartIndex,
        termEndIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setOnClickListener {
        // Assumes the span's onClick runs before this listener for the same tap; the flag is
        // cleared afterwards so the next tap starts fresh.
        if (!highlightClicked) otherClick?.invoke()
        highlightClicked = false
    }
    text = spannableString
    // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent highlight
    // colour hides the selection tint on the tapped range.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

fun View.setTint(@ColorRes color: Int) {
    backgroundTintList = ContextCompat.getColorStateList(context, color)
}

fun Context.copy(text: String, @StringRes message: Int = R.string.copied) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip gets a null label and plain text; the toast confirms with the given string
    // resource.
    val clipData = ClipData.newPlainText(null, text)
    clipboardManager.setPrimaryClip(clipData)
    toast(message)
}

fun Context.openLink(uri: Uri) {
    try {
        // Any failure to start the view intent, such as no app able to handle the link, is turned
        // into an error toast.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: Exception) {
        toast(R.string.error_occurred)
    }
}

fun Context.openLink(link: String) {
    openLink(link.toUri())
}

fun View.setBackgroundTint(@ColorRes color: Int) {
    backgroundTintList = ContextCompat.getColorStateList(context, color)
}

fun CardView.setCardBackgroundColorRes(@ColorRes color: Int) {
    setCardBackgroundColor(ContextCompat.getColor(context, color))
}

/**
 * Android 13 and later use the typed lookup; older versions cast, and the safe cast yields null
 * when the stored value is not a T.
 */
inline fun <reified T : Serializable> Intent.getSerializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as? T
    }
}

/**
 * Returns the hash code of the first signing signature as a decimal string, or an empty string if
 * any step throws.
 */
fun Context.signature(): String {
    var signature = ""
    try {
        @Suppress("DEPRECATION")
        val signatures = packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        ).signatures
        signature = signatures!!.first().hashCode().toString()
    } catch (e: Exception) {
    }
    return signature
}

fun View.startupAnimTranslate() {
    // Setting x moves the view left of its layout position by that amount plus its own left
    // offset; animating translationX back to 0 returns it to its layout position over 700 ms.
    x = -getScreenWidth().toFloat()
    animate()
        .translationX(0f)
        .setDuration(700)
        .start()
}

/**
 * Grows the view from zero size to full scale over 700 ms.
 */
fun View.startupAnimScale() {
    scaleX = 0f
    scaleY = 0f
    animate()
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(700)
        .start()
}

/**
 * Both null and "" return the replacement; any other string returns itself.
 */
fun String?.ifEmpty(replace: String) = if (isNullOrEmpty()) replace else this

@SuppressLint("HardwareIds")
fun Context.uniqueId(): String {
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

/**
 * Falls back to the first stored category when the selected id matches none, and attaches that
 * category's servers before delivering it. The !! requires at least one category in the database.
 */
fun Context.getSelectedCategory(callback: (CategoryModel) -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        val selectedCategoryId = SettingHolder.getInstance(this@getSelectedCategory).selectedCategoryId
        var category =
            DbHolder.getInstance(this@getSelectedCategory).categoriesDao().get(selectedCategoryId)
        if (category == null) category =
            DbHolder.getInstance(this@getSelectedCategory).categoriesDao().first()
        category!!.servers =
            DbHolder.getInstance(this@getSelectedCategory).serversDao().all(category.id, 0L)
        // An AppCompatActivity delivers through its lifecycleScope, so the callback is dropped if
        // the activity is destroyed first; any other context uses a fresh main-thread scope.
        if (this@getSelectedCategory is AppCompatActivity) {
            this@getSelectedCategory.lifecycleScope.launch { callback(category) }
        } else {
            CoroutineScope(Dispatchers.Main).launch { callback(category) }
        }
    }
}

/**
 * Same category lookup and fallback as the callback version, but it does not load servers and
 * returns null when no category exists.
 */
suspend fun Context.getSelectedCategory(): CategoryModel? {
    return withContext(Dispatchers.IO) {
        val selectedCategoryId = SettingHolder.getInstance(this@getSelectedCategory).selectedCategoryId
        var category =
            DbHolder.getInstance(this@getSelectedCategory).categoriesDao().get(selectedCategoryId)
        if (category == null) category =
            DbHolder.getInstance(this@getSelectedCategory).categoriesDao().first()
        category
    }
}

fun Context.getSelectedServer(callback: (ServerModel?) -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        val result = getSelectedServer()
        if (this@getSelectedServer is AppCompatActivity) {
            this@getSelectedServer.lifecycleScope.launch { callback(result) }
        } else {
            CoroutineScope(Dispatchers.Main).launch { callback(result) }
        }
    }
}

/**
 * After resolving a server it persists the server's id and category id, so the next call finds it
 * directly through getServerWithId.
 */
suspend fun Context.getSelectedServer(): ServerModel? {
    return withContext(Dispatchers.IO) {
        val category = getSelectedCategory()
        val selectedServerId = SettingHolder.getInstance(this@getSelectedServer).selectedServerId
        var serverModel = getServerWithId(selectedServerId)
        // Fallback order: the stored id, then the first server of the selected category, then the
        // first server overall. With no category stored it falls through to the first server
        // overall (null when none).
        if (serverModel == null) {
            // Selects the first server of the selected category; if none exists, the first server
            // overall is used next.
            serverModel = category?.let {
                DbHolder.getInstance(this@getSelectedServer).serversDao().first(it.id)
            }
            if (serverModel == null)
                serverModel = DbHolder.getInstance(this@getSelectedServer).serversDao().first()
        }
        serverModel?.let {
            // A server with children is replaced by its first child, so the stored ids point to
            // that child rather than the parent.
            it.children?.let { children ->
                if (children.isNotEmpty()) serverModel = children[0]
            }
            // Each of the next lines dereferences serverModel with !!, so they assume no other
            // code changes it meanwhile.
            Log.i("Extensions", "getSelectedServer: " + serverModel!!.name)
            Log.i("Extensions", "getSelectedServer: " + serverModel!!.id)
            Log.i("Extensions", "getSelectedServer: " + serverModel!!.category_id)
            SettingHolder.getInstance(this@getSelectedServer).selectedServerId =
                serverModel!!.id
            SettingHolder.getInstance(this@getSelectedServer).selectedCategoryId =
                serverModel!!.category_id
        }
        serverModel
    }
}

suspend fun Context.getServerWithId(id: Long): ServerModel? {
    return withContext(Dispatchers.IO) {
        // Linear search over every server and one level of children, returning the first id match;
        // deeper descendants are not searched.
        DbHolder.getInstance(this@getServerWithId).serversDao().getAll().forEach { server ->
            if (server.id == id) return@withContext server
            server.children?.forEach { child ->
                if (child.id == id) return@withContext child
            }
        }
        return@withContext null
    }
}

fun Context.reloadWidget() {
    try {
        val intent = Intent()
        intent.action = WidgetProvider.BROADCAST_ACTION_WIDGET_UPDATE
        // Restricting the broadcast to this package means only this app's receivers get the widget
        // update action.
        intent.setPackage(packageName)
        sendBroadcast(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.restartApp() {
    // Order: stop the service, clear the stored request times, then open the splash screen and
    // finish this activity.
    Utils.stopVService(this)
    SettingHolder.getInstance(this).clearAllRequestTime()
    SplashActivity.intent(this)
    finish()
}

fun View.shake() {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
}
