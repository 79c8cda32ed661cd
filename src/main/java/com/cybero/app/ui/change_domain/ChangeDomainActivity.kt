/*
 * Lets the user replace the app's domain with a code, or open the site in a browser. On submit,
 * the typed text is decoded from Base64 and checked with URLUtil.isValidUrl. The result is then
 * saved to SettingHolder.domain, SplashActivity is started and this screen finishes. Text that is
 * not valid Base64 shows invalid_code. Text that decodes but is not a URL shows error_occurred,
 * and nothing is saved.
 */
package com.cybero.app.ui.change_domain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.webkit.URLUtil
import com.cybero.app.R
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.databinding.ActivityChangeDomainBinding
import com.cybero.app.ui.BaseActivity
import com.cybero.app.ui.splash.SplashActivity
import com.cybero.app.utils.DEFAULT_SITE_URL
import com.cybero.app.utils.openLink
import com.cybero.app.utils.toast

class ChangeDomainActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeDomainBinding

    companion object {
        /**
         * Starts the activity itself and returns the Intent. Callers should not pass it to
         * startActivity again.
         */
        fun intent(context: Context): Intent {
            val intent = Intent(context, ChangeDomainActivity::class.java)
            context.startActivity(intent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeDomainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.init(getString(R.string.fix_filter), binding.nested)
    }

    override fun listeners() {
        with(binding) {
            btnSite.setOnClickListener {
                // A null site from setting() falls back to DEFAULT_SITE_URL.
                openLink(setting().site ?: DEFAULT_SITE_URL)
            }
            btnSubmit.setOnClickListener {
                try {
                    // The entered code is the new domain URL encoded in Base64
                    val bytes = Base64.decode(tieDomain.text.toString(), Base64.DEFAULT)
                    // Decodes the bytes with the platform's default charset, which is UTF-8 on
                    // Android.
                    val newDomain = String(bytes)
                    // A successful decode can still give arbitrary text. Returning here keeps the
                    // stored domain unchanged.
                    if (!URLUtil.isValidUrl(newDomain)) {
                        toast(R.string.error_occurred)
                        return@setOnClickListener
                    }
                    SettingHolder.getInstance(this@ChangeDomainActivity).domain = newDomain
                    // The domain is stored before SplashActivity is launched, so it is already in
                    // place when that screen starts.
                    SplashActivity.intent(this@ChangeDomainActivity)
                    finish()
                } catch (e: Exception) {
                    toast(R.string.invalid_code)
                }
            }
        }
    }
}
