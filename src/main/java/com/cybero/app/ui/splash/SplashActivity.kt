/*
 * Shows an animated logo, then either fetches startup data or, after a short pause, moves straight
 * on to the next screen. The splash response is cached into local settings: domain, settings,
 * categories, VPN DNS and the user. It may then show an update prompt, and otherwise routes to
 * login, profile completion or home. Work flows from the logo animation's end, to getData, through
 * the observer, to responseSuccess, and finally to goNext, which always ends with finish.
 */
package com.cybero.app.ui.splash

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.animation.DecelerateInterpolator
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cybero.app.R
import com.cybero.app.data.RequestHelper
import com.cybero.app.data.RetrofitAdapter
import com.cybero.app.data.Resource
import com.cybero.app.data.callbacks.SplashCallback
import com.cybero.app.data.local.LoginHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.data.models.SettingModel
import com.cybero.app.databinding.ActivitySplashBinding
import com.cybero.app.ui.BaseActivity
import com.cybero.app.ui.auth.LoginActivity
import com.cybero.app.ui.change_domain.ChangeDomainActivity
import com.cybero.app.ui.home.HomeActivity
import com.cybero.app.ui.profile_update.ProfileUpdateActivity
import com.cybero.app.utils.gone
import com.cybero.app.utils.ui_tools.QuestionDialogListener
import com.cybero.app.utils.visible
import com.tencent.mmkv.MMKV
import com.belvetec.ang.service.V2RayVpnService
import com.cybero.app.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.nio.charset.StandardCharsets

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Holds the splash request; getData detaches observer from it before each new getResult and
     * then re-attaches it, so a retry adds no second observer.
     */
    internal val mainRequest by lazy { RequestHelper<SplashCallback>() }
    /**
     * Multi-process MMKV store named "SETTING", the same store that receives the VPN service's
     * preference keys below.
     */
    private val settingsStorage by lazy {
        MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Written on an IO coroutine at every launch, so both flags are set to true regardless of
        // earlier values.
        CoroutineScope(Dispatchers.IO).launch {
            settingsStorage.encode(V2RayVpnService.PREF_PER_APP_PROXY, true)
            settingsStorage.encode(V2RayVpnService.PREF_BYPASS_APPS, true)
        }
        // The logo starts at zero scale, so the animation below grows it to full size over 2000 ms
        // after a 50 ms delay.
        binding.imgLogo.scaleY = 0f
        binding.imgLogo.scaleX = 0f

        binding.imgLogo
            .animate()
            .scaleY(1f)
            .scaleX(1f)
            .alpha(1f)
            .setStartDelay(50)
            .setDuration(2000)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Only the natural end of the animation starts loading; cancellation does nothing,
                // so the data step waits about 2050 ms.
                override fun onAnimationEnd(animation: Animator) {
                    getData()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    override fun listeners() {
        binding.imgChangeDomain.setOnClickListener {
            ChangeDomainActivity.intent(this)
        }

        // Retry repeats the whole getData path, including the stored-time check.
        binding.btnRetry.setOnClickListener {
            getData()
        }
    }

    private fun getData() {
        CoroutineScope(Dispatchers.IO).launch {
            // When existRequestData finds the key, the network call is skipped and only the cached
            // state drives goNext.
            if (!existRequestData("request_splash_time")) {
                lifecycleScope.launch {
                    // Relaunched on lifecycleScope so observation is tied to this activity rather
                    // than to the IO scope.
                    mainRequest.removeObserver(observer).getResult(
                        { this@SplashActivity.let { RetrofitAdapter.create().splash(it.token()) } },
                        this@SplashActivity,
                    ).observe(
                        this@SplashActivity,
                        observer,
                    )
                }
            } else {
                // A short pause before navigating so the splash is still visible when no request
                // is made.
                delay(1200)
                lifecycleScope.launch {
                    goNext()
                }
            }
        }
    }

    /**
     * Loading and Error toggle the spinner and retry button; Success leaves hiding them to
     * responseSuccess.
     */
    val observer = Observer<Resource<SplashCallback>> { resource ->
        when (resource) {
            is Resource.Loading -> {
                binding.progressLoading.visible()
                binding.btnRetry.gone()
            }

            is Resource.Error -> {
                binding.progressLoading.gone()
                binding.btnRetry.visible()
                showError(resource)
            }

            is Resource.Success -> {
                // The request time is stored only on success, so after an error the next launch
                // fetches again.
                updateRequestTime("request_splash_time")
                responseSuccess(resource.response)
            }
        }
    }

    private fun responseSuccess(response: SplashCallback) {
        binding.progressLoading.gone()
        binding.btnRetry.gone()
        // info is Base64 text decoded as UTF-8; the stored domain changes only if the result is a
        // valid URL, otherwise the old domain stays.
        val decodeString = String(Base64.decode(response.info, Base64.DEFAULT), StandardCharsets.UTF_8)
        if (URLUtil.isValidUrl(decodeString)) {
            SettingHolder.getInstance(this).domain = decodeString
        }

        SettingHolder.getInstance(this).save(response.setting)
        SettingHolder.getInstance(this).saveCategories(response.categories)
        // A locally saved vpnDns takes priority; the server's remote_dns is used only when it is
        // empty.
        if (SettingHolder.getInstance(this).vpnDns.isEmpty())
            settingsStorage.encode(V2RayVpnService.PREF_VPN_DNS, response.setting.remote_dns)
        else
            settingsStorage.encode(V2RayVpnService.PREF_VPN_DNS, SettingHolder.getInstance(this).vpnDns)


        /* save user */
        if (response.auth_user == null) {
            // A response without auth_user clears the local login, so goNext then routes to
            // LoginActivity.
            LoginHolder.getInstance(this).logOut()
        } else {
            LoginHolder.getInstance(this).saveUser(response.auth_user!!)
        }

        /* check update is available */
        if (checkUpdateAvailable(response.setting)) {
            // While the update dialog is shown, navigation waits for the user's choice.
            return
        }

        goNext()
    }

    private fun checkUpdateAvailable(setting: SettingModel): Boolean {
        // Example: last_version_code 4000205 exceeds 4000204, so the dialog is shown; 4000204 or
        // lower returns false.
        if (4000204 >= setting.last_version_code) {
            return false
        }

        showQuestionDialog(
            R.string.update_app,
            R.string.update_app_desc,
            R.string.do_update,
            R.string.cancel,
            object : QuestionDialogListener {
                override fun onPositiveClick(dialog: AlertDialog?) {
                    // Opening the update link leaves this activity open behind the browser or
                    // store.
                    Intent(Intent.ACTION_VIEW, Uri.parse(setting.link_update_app)).apply {
                        startActivity(this)
                    }
                }

                override fun onNegativeClick(dialog: AlertDialog?) {
                    // Example: force_update_version_code 4000300 is above 4000204, so Cancel
                    // finishes the activity instead of continuing.
                    if (4000204 >= setting.force_update_version_code) {
                        goNext()
                    } else {
                        finish()
                    }
                }
            }
        )
        return true
    }

    /**
     * Order matters: the login check comes first, then an empty name sends the user to profile
     * update, and otherwise the seller check applies.
     */
    internal fun goNext() {
        val user = user()
        when {
            !LoginHolder.getInstance(this).isLogin() -> {
                LoginActivity.intent(this)
            }

            user.name.isNullOrEmpty() -> {
                ProfileUpdateActivity.intent(this)
            }

            else -> {
                // Seller accounts are logged out and sent back to login with a toast.
                if (user.is_seller) {
                    toast(R.string.you_account_is_seller)
                    LoginHolder.getInstance(this).logOut()
                    LoginActivity.intent(this)
                } else {
                    HomeActivity.intent(this)
                }
            }
        }

        // Runs after every branch, so the splash never stays in the back stack.
        finish()
    }

    companion object {
        fun intent(context: Context): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            // Clearing the task makes the splash the only activity; the helper also starts it
            // itself and returns the intent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            return intent
        }
    }
}
