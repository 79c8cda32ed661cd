/*
 * Serves as the shared base for screens. Before the activity is created it applies the stored
 * night mode and a transparent status bar. It then routes back presses to an overridable hook and
 * runs the subclass's listeners() once a View is set as content. It also offers login, user and
 * setting lookups from the local holders, toolbar wiring, question and progress dialogs, and a
 * per-tag request-freshness check. Permission requests start in checkPermission and end in
 * onRequestPermissionsResult.
 */
package com.cybero.app.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.cybero.app.R
import com.cybero.app.data.Resource
import com.cybero.app.data.local.LoginHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.data.models.SettingModel
import com.cybero.app.data.models.UserModel
import com.cybero.app.databinding.DialogProgressBinding
import com.cybero.app.databinding.DialogQuestionBinding
import com.cybero.app.databinding.LayoutBackgroundBinding
import com.cybero.app.databinding.LayoutToolbarBinding
import com.cybero.app.utils.toast
import com.cybero.app.utils.visible
import com.cybero.app.utils.ui_tools.QuestionDialogListener

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "BaseActivityTAG"
    }

    private var progressDialog: Dialog? = null
    private var questionDialog: AlertDialog? = null

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. It only opens the app settings page, and its result is ignored.
     */
    private val permissionsResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // ignore
    }

    /**
     * Night mode and window flags are applied before super.onCreate, so they are set before the
     * activity is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set default night mode
        AppCompatDelegate.setDefaultNightMode(SettingHolder.getInstance(this).darkMode)

        // System bar settings
        hideStatusBar(this)

        super.onCreate(savedInstanceState)

        // on back press callback
        onBackPressedDispatcher.addCallback(this) {
            // Every back press comes here instead of the default, so subclasses change back
            // behaviour by overriding onBackPressed2.
            onBackPressed2()
        }
    }

    /**
     * Subclasses attach their listeners here. Only the setContentView(View) overload below calls
     * it, after the views exist, so setting content by layout id skips it.
     */
    abstract fun listeners()

    override fun setContentView(view: View) {
        super.setContentView(view)

        // listeners
        listeners()
    }

    /**
     * Lets content draw behind a fully transparent status bar rather than a translucent overlay.
     */
    private fun hideStatusBar(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // status bar color
        window.statusBarColor = Color.TRANSPARENT
    }

    fun LayoutBackgroundBinding.init() {

    }

    /**
     * Shows the divider line only once the given scroll view or list has moved off its top. The
     * back icon finishes the activity directly, not through onBackPressed2.
     */
    fun LayoutToolbarBinding.init(
        title: String,
        nested: NestedScrollView? = null,
        recycler: RecyclerView? = null
    ) {
        txtToolbarTitle.text = title
        // listeners
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) nested?.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            viewLineToolbar.visible(scrollY > 0)
        })
        recycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                viewLineToolbar.visible(recyclerView.canScrollVertically(-1))
            }
        })
        imgToolbarBack.setOnClickListener {
            finish()
        }
    }

    open fun onBackPressed2() {
        finish()
    }

    val isLogin: Boolean get() = LoginHolder.getInstance(this).isLogin()

    fun user(): UserModel = LoginHolder.getInstance(this).getUser()

    fun token(): String = user().token

    fun setting(): SettingModel = SettingHolder.getInstance(this).get()

    /**
     * Returns true only when every permission is already granted, including for an empty array. At
     * the first missing one it requests the whole array and returns false; the outcome arrives in
     * onRequestPermissionsResult.
     */
    fun checkPermission(permissions: Array<String>, requestCode: Int): Boolean {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(
                    this,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // request all permissions
                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    requestCode
                )
                return false
            }
        }
        return true
    }

    fun showQuestionDialog(
        titleRes: Int,
        questionRes: Int,
        positiveBtn: Int,
        negativeBtn: Int,
        listener: QuestionDialogListener
    ) {
        if (questionDialog != null && questionDialog!!.isShowing) return

        val builder = AlertDialog.Builder(this)
        val binding = DialogQuestionBinding.inflate(layoutInflater, null, false)
        builder.setView(binding.root)
        questionDialog = builder.create()

        questionDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        questionDialog?.window?.attributes?.windowAnimations =
            R.style.AlertDialogAnimation
        // Texts are set after show() on the inflated binding, which is the dialog's own view. The
        // buttons do not close the dialog; the listener receives it.
        questionDialog?.show()

        // view
        binding.txtTitle.text = getString(titleRes)
        binding.txtQuestion.text = getString(questionRes)
        binding.txtPositive.text = getString(positiveBtn)
        binding.txtNegative.text = getString(negativeBtn)
        // listeners
        binding.txtPositive.setOnClickListener {
            listener.onPositiveClick(questionDialog)
        }
        binding.txtNegative.setOnClickListener {
            listener.onNegativeClick(questionDialog)
        }
    }

    /**
     * True only for a logged-in, unexpired account whose last request under this tag is under
     * 10,800,000 ms old. For example, a request 2 hours ago gives 7,200,000 and counts as fresh.
     */
    fun existRequestData(tag: String): Boolean {
        return if (isLogin && !user().isExpireAccount()) {
            val lastRequestTime = SettingHolder.getInstance(this).getLastRequestTime(tag)
            // cached data stays valid for 3 hours
            System.currentTimeMillis() - lastRequestTime < 10800000L
        } else false
    }

    fun updateRequestTime(tag: String) {
        SettingHolder.getInstance(this).setLastRequestTime(tag)
    }

    /**
     * Only statuses 422 and -1 show the error's own message; every other code shows the generic
     * connection text.
     */
    fun showError(error: Resource.Error) {
        Log.i(TAG, "showError: ${error.statusCode} | ${error.message}")
        when (error.statusCode) {
            422 -> toast(error.message)
            -1 -> toast(error.message)
            else -> toast(R.string.error_connection)
        }
    }

    /**
     * Any exception is swallowed, so the caller goes on without a dialog. The view is disabled
     * only after the dialog shows, and hideProgress re-enables it.
     */
    fun showProgress(view: View? = null) {
        try {
            // Each call makes a new dialog and closes the one before, so hideProgress leaves none.
            progressDialog?.dismiss()
            progressDialog = Dialog(this)
            val binding = DialogProgressBinding.inflate(layoutInflater, null, false)
            progressDialog?.setContentView(binding.root)
            progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.show()
            view?.isEnabled = false
        } catch (e: Exception) {
            // ignored
        }
    }

    fun hideProgress(view: View? = null) {
        if (progressDialog != null) progressDialog?.dismiss()
        view?.isEnabled = true
    }

    /**
     * Runs only when every permission in a request came back granted.
     */
    open fun permissionResult(requestCode: Int) {
        // for override in childs(get notified when result permission granted)
    }

    /**
     * Checks results in order and stops at the first denial without notifying anyone. With empty
     * grantResults the loop does nothing and the callbacks still run.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var isGranted = true
        grantResults.forEachIndexed { index, result ->
            if (result != PackageManager.PERMISSION_GRANTED) {
                isGranted = false
                val shouldRequest =
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])
                // With no rationale to show, the user is sent to this app's details page in system
                // settings. The notification permission also gets a toast first.
                if (!shouldRequest) {
                    if (permissions[index] == Manifest.permission.POST_NOTIFICATIONS) {
                        toast(R.string.notification_permission_required)
                    }
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    }
                    permissionsResultLauncher.launch(intent)
                }
                // Because forEachIndexed is inline, this returns from onRequestPermissionsResult
                // itself, skipping the remaining results.
                return
            }
        }
        if (isGranted) {
            permissionResult(requestCode) // for activity
            // Only fragments held directly by this activity's fragment manager are reached; child
            // fragments are not.
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is BaseFragment) fragment.permissionResult(requestCode) // for fragment
            }
        }
    }
}
