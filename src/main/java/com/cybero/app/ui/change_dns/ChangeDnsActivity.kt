/*
 * Shows and saves the DNS address used by the VPN. On create, the text field gets the stored
 * vpnDns from SettingHolder, or remote_dns from setting() when that is empty. On submit, the raw
 * text goes to SettingHolder, and either the text or the remote_dns fallback goes to the shared
 * MMKV store under V2RayVpnService.PREF_VPN_DNS. The screen then shows a toast and closes.
 */
package com.cybero.app.ui.change_dns

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cybero.app.R
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.databinding.ActivityChangeDnsBinding
import com.cybero.app.ui.BaseActivity
import com.cybero.app.utils.toast
import com.tencent.mmkv.MMKV
import com.belvetec.ang.service.V2RayVpnService

class ChangeDnsActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeDnsBinding

    companion object {
        /**
         * Starts the activity itself and also returns the Intent, so callers must not start it a
         * second time.
         */
        fun intent(context: Context): Intent {
            val intent = Intent(context, ChangeDnsActivity::class.java)
            context.startActivity(intent)
            return intent
        }
    }

    /**
     * Multi-process mode lets other processes of the app that open the "SETTING" ID see these
     * writes.
     */
    private val settingsStorage by lazy {
        MMKV.mmkvWithID(
            "SETTING",
            MMKV.MULTI_PROCESS_MODE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeDnsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.init(getString(R.string.change_dns), binding.nested)
        if (SettingHolder.getInstance(this).vpnDns.isEmpty()){
            binding.tieDns.setText(setting().remote_dns)
        }else{
            binding.tieDns.setText(SettingHolder.getInstance(this).vpnDns)

        }
    }

    override fun listeners() {
        with(binding) {
            btnSubmit.setOnClickListener {
                // SettingHolder keeps the text even when it is blank, so a blank entry shows
                // remote_dns again next time. MMKV always gets a non-blank value from this branch.
                SettingHolder.getInstance(this@ChangeDnsActivity).vpnDns =
                    tieDns.text.toString()
                if (tieDns.text.toString().isEmpty()){
                    settingsStorage.encode(V2RayVpnService.PREF_VPN_DNS, setting().remote_dns)

                }else{
                    settingsStorage.encode(V2RayVpnService.PREF_VPN_DNS, tieDns.text.toString())
                }
                toast(R.string.update_success)
                finish()

            }
        }
    }
}
