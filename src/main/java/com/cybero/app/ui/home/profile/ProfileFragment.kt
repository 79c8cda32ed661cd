/*
 * Shows the signed-in user's profile and settings screen: name, subscription days, a traffic bar
 * and remaining traffic in GB, a discount-code form, dark mode, DNS, proxy, contact link and
 * logout. Each time the fragment resumes it fetches the profile again; the result is stored
 * through LoginHolder and then redrawn by setUserInfo(), which reads the user back from storage.
 * The discount-code check, the profile fetch and logout each have their own RequestHelper and
 * Observer, so their results never reach each other's handlers. Each request detaches its observer
 * before observing again, so repeated taps don't stack handlers.
 */
package com.cybero.app.ui.home.profile

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.cybero.app.R
import com.cybero.app.data.RequestHelper
import com.cybero.app.data.Resource
import com.cybero.app.data.RetrofitAdapter
import com.cybero.app.data.callbacks.BaseCallback
import com.cybero.app.data.callbacks.ProfileCallback
import com.cybero.app.data.local.LoginHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.databinding.FragmentProfileBinding
import com.cybero.app.ui.BaseFragment
import com.cybero.app.ui.change_dns.ChangeDnsActivity
import com.cybero.app.ui.home.HomeActivity
import com.cybero.app.ui.splash.SplashActivity
import com.cybero.app.utils.openLink
import com.cybero.app.utils.restartApp
import com.cybero.app.utils.shake
import com.cybero.app.utils.toast
import com.cybero.app.utils.visible
import com.cybero.app.utils.ui_tools.QuestionDialogListener
import com.belvetec.ang.ui.PerAppProxyActivity
import com.belvetec.ang.util.Utils
import java.math.BigDecimal
import java.math.RoundingMode

class ProfileFragment : BaseFragment() {

    private lateinit var binding: FragmentProfileBinding

    /**
     * Lazy, so no helper is built until its request first runs.
     */
    private val mainRequest by lazy { RequestHelper<ProfileCallback>() }
    private val offCodeCheckRequest by lazy { RequestHelper<BaseCallback>() }
    private val logoutRequest by lazy { RequestHelper<BaseCallback>() }

    companion object {
        @JvmStatic
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own inflater and doesn't attach to container; the binding
        // is only valid after this runs.
        binding = FragmentProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUserInfo()
        // The version name and code are fixed literals here, not read from the package.
        binding.txtVersionName.text =
            getString(R.string.version_text, getString(R.string.app_name), "2.0.4", 4000204)
    }

    override fun listeners() {
        // The toolbar divider shows only once the page is scrolled away from the top.
        binding.nested.viewTreeObserver.addOnScrollChangedListener {
            binding.viewLineToolbar.visible(binding.nested.scrollY > 0)
        }

        binding.btnOffCodeCheck.setOnClickListener {
            val code = binding.edtOffCode.text.toString()
            // An empty code shakes the field and sends no request.
            if (code.isEmpty()) binding.edtOffCode.shake()
            else checkOffCode(code)
        }

        binding.btnRestartApp.setOnClickListener { activity?.restartApp() }

        binding.pivProxy.setOnClickListener {
            PerAppProxyActivity.intent(requireContext())
        }

        // The switch is set before its listener is attached, so showing the current mode doesn't
        // trigger a save and restart.
        binding.switchDarkMode.isChecked = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        binding.switchDarkMode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                SettingHolder.getInstance(requireContext()).darkMode = AppCompatDelegate.MODE_NIGHT_YES
            } else {
                SettingHolder.getInstance(requireContext()).darkMode = AppCompatDelegate.MODE_NIGHT_NO
            }
            // After the mode is stored, the home screen is reopened and this activity finished, so
            // the UI is rebuilt in the chosen mode.
            HomeActivity.intent(requireContext())
            activity?.finish()
        }
        binding.cardDarkMode.setOnClickListener {
            // Toggling the switch here fires its change listener, so the card behaves exactly like
            // the switch.
            binding.switchDarkMode.isChecked = !binding.switchDarkMode.isChecked
        }

        binding.pivDns.setOnClickListener {
            ChangeDnsActivity.intent(requireContext())
        }

        // The contact item is hidden when the setting's call_me value is empty.
        binding.pivTelegram.visible(setting().call_me.isNotEmpty())
        binding.pivTelegram.setOnClickListener {
            context?.run { openLink(setting().call_me) }
        }

        binding.pivLogout.setOnClickListener {
            showQuestionDialog(R.string.logout, R.string.logout_question, R.string.yes, R.string.cancel, object :
                QuestionDialogListener {
                override fun onPositiveClick(dialog: AlertDialog?) {
                    super.onPositiveClick(dialog)
                    logout()
                }
            })
        }

    }

    private fun setUserInfo() {

        val userInfo = user()

        binding.txtName.text = "Name : ${userInfo.name}"
        binding.txtMobile.text = "Mobile : ${userInfo.mobile}"
        binding.txtUsername.text = "UserName : ${userInfo.username}"

        // subscription_remaining_days is a string; toInt() throws NumberFormatException if it
        // isn't numeric. Zero or less paints the days button red.
        val isRemainingDays = userInfo.subscription_remaining_days.toInt() > 0

        if (isRemainingDays) {
            binding.btnDay.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_main))
        } else {
            binding.btnDay.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
        }

        binding.btnDay.text = userInfo.subscription_remaining_days + " " + getString(R.string.days)

        // Convert bytes to BigDecimal for precise arithmetic
        val downloadBytes = userInfo.download_bytes.toBigDecimal()
        val uploadBytes = userInfo.upload_bytes.toBigDecimal()
        val totalBytes = uploadBytes + downloadBytes
        val lastSize = userInfo.last_sub_size.toBigDecimal()

        // Progress is measured in thousandths
        binding.progressTraffic.max = 1000

        if (lastSize > BigDecimal.ZERO) {
            // Remaining share of the traffic, in thousandths
            val percentage = (BigDecimal(1000) - ((totalBytes.divide(lastSize, 3, RoundingMode.HALF_UP) * BigDecimal(1000)))).toInt()

            // Animated progress is only available from API 24
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.progressTraffic.setProgress(percentage, true)
            } else {
                binding.progressTraffic.progress = percentage
            }
        } else {
            // Handle edge case to avoid division by zero
            binding.progressTraffic.progress = 1000
        }

        // Set the text views with the converted GB values
        binding.txtTrafficTitle.text = getString(R.string.traffic_status, convertBytes(lastSize))
        // Remaining traffic is limit minus upload plus download, so it reads negative once usage
        // exceeds the limit.
        binding.txtTraffic.text = getString(R.string.traffic_desc, convertBytes(lastSize - totalBytes))
    }


    /**
     * Dividing by a power of two always gives a terminating decimal, so the exact divide() can't
     * throw; e.g. 1610612736 bytes becomes 1.5 and prints "1.5GB".
     */
    private fun convertBytes(bytes: BigDecimal): String {
        val oneGB = BigDecimal(1073741824)

        return "${bytes.divide(oneGB).setScale(1, RoundingMode.HALF_UP).toFloat()}GB"
    }

    private fun checkOffCode(offCode: String) {
        // The observer is removed before re-observing so repeated taps don't register it twice; it
        // is tied to the fragment's lifecycle.
        offCodeCheckRequest.removeObserver(offCodeCheckObserver).getResult({
            RetrofitAdapter.create().offCodeCheck(token(), offCode)
        }, requireContext()).observe(this, offCodeCheckObserver)
    }

    private fun getData() {
        mainRequest.removeObserver(observer).getResult({
            RetrofitAdapter.create().profile(token())
        }, requireContext()).observe(this, observer)
    }

    /**
     * Progress is shown on the check button itself, not as a full-screen indicator.
     */
    private val offCodeCheckObserver = Observer<Resource<BaseCallback>> {
        when (it) {
            is Resource.Loading -> showProgress(binding.btnOffCodeCheck)
            is Resource.Error -> {
                hideProgress(binding.btnOffCodeCheck)
                showError(it)
            }
            is Resource.Success -> {
                hideProgress(binding.btnOffCodeCheck)
                binding.edtOffCode.setText("")
                toast(it.response.message)
                // A valid code can change the subscription, so the profile is fetched again to
                // refresh days and traffic.
                getData()
            }
        }
    }

    /**
     * Loading is ignored, so the refresh on each resume runs without a spinner over data already
     * on screen.
     */
    private val observer: Observer<Resource<ProfileCallback>> = Observer {
        when (it) {
            is Resource.Loading -> {
            }
            is Resource.Error -> {
                showError(it)
            }
            is Resource.Success -> {
                // Saves the fresh user first because setUserInfo() reads it back through user().
                LoginHolder.getInstance(requireContext()).saveUser(it.response.auth_user)
                setUserInfo()
            }
        }

    }

    /**
     * Public, unlike the other requests, and called from the logout confirmation dialog.
     */
    fun logout() {
        logoutRequest.removeObserver(logoutObserver).getResult({
            RetrofitAdapter.create().logout(token())
        }, requireContext()).observe(this, logoutObserver)
    }

    private val logoutObserver = Observer<Resource<BaseCallback>> {
        when (it) {
            is Resource.Loading -> showProgress()
            is Resource.Error -> {
                hideProgress()
                showError(it)
            }
            is Resource.Success -> {
                hideProgress()
                // Order matters: the V service is stopped and the stored login cleared before the
                // splash screen opens, so nothing stays signed in or running after this activity
                // finishes.
                Utils.stopVService(requireContext())
                LoginHolder.getInstance(requireContext()).logOut()
                SplashActivity.intent(requireContext())
                activity?.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first, so returning from another screen shows fresh
        // subscription and traffic data.
        getData()

    }


}
