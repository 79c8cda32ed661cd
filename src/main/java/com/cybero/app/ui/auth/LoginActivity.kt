/*
 * Login screen that sends the username and password with the device's unique id and info, then
 * observes the result as LiveData. While a request is loading, the submit button loses its label
 * and clickability and a spinner shows, and both are restored on error or success. On success,
 * seller accounts are turned away; any other account is saved through LoginHolder and sent to
 * profile update if it has no name, or to home otherwise, and this screen finishes.
 */
package com.cybero.app.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.cybero.app.R
import com.cybero.app.data.RequestHelper
import com.cybero.app.data.Resource
import com.cybero.app.data.RetrofitAdapter
import com.cybero.app.data.callbacks.AuthCallback
import com.cybero.app.data.local.LoginHolder
import com.cybero.app.databinding.ActivityLoginBinding
import com.cybero.app.ui.BaseActivity
import com.cybero.app.ui.home.HomeActivity
import com.cybero.app.ui.profile_update.ProfileUpdateActivity
import com.cybero.app.utils.deviceInfo
import com.cybero.app.utils.gone
import com.cybero.app.utils.openLink
import com.cybero.app.utils.toast
import com.cybero.app.utils.uniqueId
import com.cybero.app.utils.visible

class LoginActivity : BaseActivity() {
    companion object {
        /**
         * This starts LoginActivity from the given context at once and also returns the Intent
         * that it used.
         */
        fun intent(context: Context): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
            return intent
        }
    }

    private lateinit var binding: ActivityLoginBinding

    private var btnLabel: CharSequence? = null

    /**
     * Built lazily on first submit and reused for every later attempt.
     */
    private val mainRequest by lazy { RequestHelper<AuthCallback>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun listeners() {
        binding.txtForgot.setOnClickListener {
            openLink(setting().support)
        }
        binding.btnSubmit.setOnClickListener {
            // showSubmitProgress clears isClickable, so taps during a pending request are ignored
            // here.
            if (it.isClickable) {
                submit(
                    username = binding.tieUsername.text.toString(),
                    password = binding.tiePassword.text.toString()
                )
            }
        }
    }

    private fun submit(username: String, password: String) {
        // The shared observer is detached before a new request, so repeated submits do not leave
        // it attached to more than one result.
        val data = mainRequest.removeObserver(observer)
            .getResult({
                RetrofitAdapter.create().login(
                    username = username,
                    password = password,
                    uniqueId = uniqueId(),
                    deviceInfo = deviceInfo()
                )
            }, this)
        data.observe(this, observer)
    }

    private val observer = Observer<Resource<AuthCallback>> {
        when (it) {
            is Resource.Loading -> showSubmitProgress()
            is Resource.Error -> {
                hideSubmitProgress()
                showError(it)
            }
            is Resource.Success -> {
                hideSubmitProgress()
                // Seller accounts get a toast and are neither saved nor navigated, so the user
                // stays on this screen.
                if (it.response.auth_user.is_seller) {
                    toast(R.string.you_account_is_seller)
                    return@Observer
                }
                LoginHolder.getInstance(this)
                    .saveUser(it.response.auth_user)

                // A null or empty name sends the user to complete their profile first.
                if(it.response.auth_user.name.isNullOrEmpty()){
                    ProfileUpdateActivity.intent(this)
                }
                else {
                    HomeActivity.intent(this)
                }
                toast(it.response.message)
                finish()
            }
        }
    }

    private fun showSubmitProgress() {
        // The current label is kept so that hideSubmitProgress can put it back after the spinner
        // replaces it.
        btnLabel = binding.btnSubmit.text
        binding.btnSubmit.text = ""
        binding.btnSubmit.isClickable = false
        binding.progressSubmit.visible()
    }

    private fun hideSubmitProgress() {
        binding.btnSubmit.text = btnLabel
        binding.btnSubmit.isClickable = true
        binding.progressSubmit.gone()
    }
}
