/*
 * Collects a name and mobile number, sends them with the session token as a profile-update
 * request, and reacts to the loading, error and success states that request reports. A submit
 * click calls submit(), and one shared observer watches its result stream. That observer switches
 * the button's progress state and, on success, saves the returned user and closes the screen. The
 * label field carries the button text from showSubmitProgress to hideSubmitProgress.
 */
package com.cybero.app.ui.profile_update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.cybero.app.data.RequestHelper
import com.cybero.app.data.Resource
import com.cybero.app.data.RetrofitAdapter
import com.cybero.app.data.callbacks.AuthCallback
import com.cybero.app.data.local.LoginHolder
import com.cybero.app.databinding.ActivityProfileUpdateBinding
import com.cybero.app.ui.BaseActivity
import com.cybero.app.ui.home.HomeActivity
import com.cybero.app.utils.gone
import com.cybero.app.utils.toast
import com.cybero.app.utils.visible

class ProfileUpdateActivity : BaseActivity() {

    private  lateinit var binding: ActivityProfileUpdateBinding

    private var btnLabel: CharSequence? = null

    private val mainRequest by lazy { RequestHelper<AuthCallback>() }

    companion object {
        /**
         * Starts the activity itself and also returns the Intent it used, so callers need not
         * start it again.
         */
        fun intent(context: Context): Intent {
            val intent = Intent(context, ProfileUpdateActivity::class.java)

            context.startActivity(intent)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileUpdateBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }

    override fun listeners() {
        binding.btnSubmit.setOnClickListener {
            val name = binding.tieName.text.toString()
            val mobile = binding.tieMobile.text.toString()

            submit(name, mobile)
        }
    }

    private fun submit(name: String, mobile: String) {
        // The same observer is removed before each new request and attached again to its result,
        // so repeated submits reuse one observer.
        mainRequest
            .removeObserver(observer)
            .getResult(call = {
                RetrofitAdapter.create().profileUpdate(name, mobile, token())
            }, context = this)
            .observe(this, observer)
    }

    private val observer: Observer<Resource<AuthCallback>> =
        Observer { resource: Resource<AuthCallback> ->
            when (resource) {
                is Resource.Loading -> {

                    showSubmitProgress()
                }
                is Resource.Error -> {
                    // Clickability and the label come back before the error shows, so the user can
                    // retry.
                    hideSubmitProgress()

                    showError(resource)
                }
                is Resource.Success -> {
                    hideSubmitProgress()

                    toast(resource.response.message)

                    LoginHolder.getInstance(this)
                        .saveUser(resource.response.auth_user)

                    // Only non-sellers are sent on to HomeActivity, but the screen finishes either
                    // way.
                    if (!resource.response.auth_user.is_seller) {
                        HomeActivity.intent(this)
                    }

                    finish()
                }
            }
        }


    private fun showSubmitProgress() {
        // The label is saved before blanking so that hideSubmitProgress can restore it.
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
