/*
 * Runs a VPN connect screen. A tap on the connect button calls DnsHelper.disconnectFromOut, asks
 * for VPN permission when the system requires it, then checks notification permission, and then
 * either disconnects or starts a connect. A connect marks the helper as connecting, reads the
 * chosen server on an IO coroutine, requests a connect response from the backend, decrypts its
 * info into a config, imports it, and tells V2rayHelper to connect. The UI follows V2rayHelper's
 * state LiveData for colors, progress and a once-a-second elapsed-time counter, while a traffic
 * measurer feeds the speed text during resume. A server change requested while the view is gone is
 * held in a flag and replayed when the view is made again.
 */
package com.cybero.app.ui.home.connect

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cybero.app.R
import com.cybero.app.data.RequestHelper
import com.cybero.app.data.Resource
import com.cybero.app.data.RetrofitAdapter
import com.cybero.app.data.callbacks.ConnectCallback
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.data.models.CategoryModel
import com.cybero.app.data.models.ServerModel
import com.cybero.app.databinding.FragmentConnectBinding
import com.cybero.app.ui.BaseFragment
import com.cybero.app.ui.home.HomeActivity
import com.cybero.app.utils.DnsHelper
import com.cybero.app.utils.ITrafficSpeedListener
import com.cybero.app.utils.SpeedParser
import com.cybero.app.utils.TrafficSpeedMeasurer
import com.cybero.app.utils.V2rayHelper
import com.cybero.app.utils.VpnState
import com.cybero.app.utils.decryptLink
import com.cybero.app.utils.dp
import com.cybero.app.utils.getSelectedCategory
import com.cybero.app.utils.getSelectedServer
import com.cybero.app.utils.gone
import com.cybero.app.utils.restartApp
import com.cybero.app.utils.setBackgroundTint
import com.cybero.app.utils.setTextColorRes
import com.cybero.app.utils.setTint
import com.cybero.app.utils.toast
import com.cybero.app.utils.visible
import com.bumptech.glide.Glide
import com.belvetec.ang.util.AngConfigManager
import com.belvetec.ang.util.MmkvManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConnectFragment : BaseFragment() {

    /**
     * Set in onCreateView and never cleared, so it points at the latest view. Paths that can run
     * after the view is destroyed check view != null before touching it.
     */
    lateinit var binding: FragmentConnectBinding

    /**
     * Outlives single views: it is made in onViewCreated, gets a listener only between onResume
     * and onPause, and is stopped in onDestroy.
     */
    private var speedMeasurer: TrafficSpeedMeasurer? = null

    companion object {
        private const val TAG = "ConnectFragmentTAG"
        private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 5247

        @JvmStatic
        fun newInstance() = ConnectFragment()
    }

    /**
     * One request helper per fragment. The observer is removed before each new request, so
     * repeated taps do not stack observers.
     */
    internal val connectRequest: RequestHelper<ConnectCallback> by lazy {
        RequestHelper()
    }
    /**
     * Built from the host activity on first use, so first access must happen while attached. The
     * cast throws if the host is not an AppCompatActivity.
     */
    internal val v2rayHelper: V2rayHelper by lazy {
        V2rayHelper(activity as AppCompatActivity)
    }

    /** A server chosen while the pager had dropped this page: changed once the view is back. */
    private var changeServerOnView = false

    private val timerHandler = Handler(Looper.getMainLooper())
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (view != null) {
                // Seconds since the connect time in SettingHolder. For example, 3725 seconds gives
                // 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
                val elapsedSeconds = (System.currentTimeMillis() - SettingHolder.getInstance(
                    requireContext()
                ).connectTime) / 1000
                // Hours are not capped, and %02d only pads, so 100 hours prints as 100.
                val hours = elapsedSeconds / 3600
                val minutes = elapsedSeconds % 3600 / 60
                val seconds = elapsedSeconds % 60

                val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                binding.txtTime.text = formattedTime
                // Reschedules while the view lives; a new view's CONNECTED state posts it again.
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Registered during construction, as the result API requires. Only RESULT_OK continues, so a
     * refused VPN prompt leaves the state as it was.
     */
    private val requestVpnPermission = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            permissionResult(NOTIFICATION_PERMISSION_REQUEST_CODE)
        }
    }
    /**
     * Shrinks to 75% about its center and back through one reverse repeat, 1200 ms in all. When it
     * ends, the listener calls v2rayHelper.isConnecting().
     */
    private val connectAnimation: ScaleAnimation by lazy {
        ScaleAnimation(1.0f, 0.75f, 1.0f, 0.75f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 600
            repeatMode = Animation.REVERSE
            repeatCount = 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated")
        // A view made again replaces the measurer of the view before.
        speedMeasurer?.stopMeasuring()
        speedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL).also {
            it.startMeasuring()
        }
        initServerUi()
        connectAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                v2rayHelper.isConnecting()
            }
        })
        // Bound to viewLifecycleOwner, so each new view gets its own subscription, dropped with
        // that view.
        v2rayHelper.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (this@ConnectFragment.view == null) return@observe
            // Removing the runnable first keeps at most one timer running. Only CONNECTED posts it
            // again, so other states stop the counter, and DISCONNECTED also resets the text to
            // zero.
            timerHandler.removeCallbacks(timerRunnable)
            when (state) {
                VpnState.DISCONNECTED -> {
                    binding.frameConnect2.setBackgroundTint(R.color.color_connect_state_1)
                    binding.imgConnectPower.setTint(R.color.color_main)
                    binding.frameConnect2.elevation = dp(5).toFloat()
                    binding.txtState.setTextColorRes(R.color.color_not_connected)
                    binding.txtState.setText(R.string.not_connected)
                    binding.txtTime.text = "00:00:00"
                    hideConnectProgress()
                }

                VpnState.CONNECTED -> {
                    binding.frameConnect2.setBackgroundTint(R.color.color_connect_state_3)
                    binding.imgConnectPower.setTint(R.color.white_always)
                    binding.frameConnect2.elevation = 0f
                    binding.txtState.setTextColorRes(R.color.color_main)
                    binding.txtState.setText(R.string.connected)
                    timerHandler.post(timerRunnable)
                    hideConnectProgress()
                }

                // Icon tint and elevation are left as the previous state set them.
                VpnState.CONNECTING -> {
                    binding.frameConnect2.setBackgroundTint(R.color.color_connect_state_2)
                    binding.txtState.setText(R.string.connecting_)
                    showConnectProgress()
                }

                else -> {}
            }
            // The content is shown only once the first state has been handled.
            binding.linearParent.visible()
        }
        // Replays a server change that arrived while no view existed.
        if (changeServerOnView) {
            changeServerOnView = false
            changeServer()
        }
    }

    override fun listeners() {

        binding.btnRestartApp.setOnClickListener {
            activity?.restartApp()
        }
        binding.cardChangeServer.setOnClickListener {
            (activity as HomeActivity).changeServer(1)
        }
        binding.frameConnect.setOnClickListener {
            DnsHelper.disconnectFromOut(requireContext())
            // prepare returns null when VPN permission is already held. In that case the system
            // dialog is skipped and the flow goes straight to permissionResult.
            val vpnServiceIntent = VpnService.prepare(requireContext())
            if (vpnServiceIntent != null) {
                requestVpnPermission.launch(vpnServiceIntent)
            } else {
                permissionResult(NOTIFICATION_PERMISSION_REQUEST_CODE)
            }
        }

    }

    private fun initServerUi() {
        // The server image and name are set only for a non-null server while a view exists. The
        // category name is written even when the server is null.
        context?.getSelectedCategory { category: CategoryModel ->
            context?.getSelectedServer { server: ServerModel? ->
                if (server != null && view != null) {
                    Glide.with(this@ConnectFragment)
                        .load(server.image)
                        .override(dp(36))
                        .into(binding.imgServer)
                    binding.txtServerName.text = server.name
                }
                binding.txtSimName.text = category.name
            }
        }
    }

    private fun initSimUi() {
        context?.getSelectedCategory { category: CategoryModel ->
            binding.txtSimName.text = category.name
        }
    }

    /**
     * Sets the connecting state first, so the button is disabled before any network work starts.
     */
    private fun connect() {
        v2rayHelper.connecting()
        CoroutineScope(Dispatchers.IO).launch {
            val serverData = context?.getSelectedServer()
            // With no selected server, the code returns to main through lifecycleScope, marks the
            // attempt failed and shows a toast.
            if (serverData == null) {
                lifecycleScope.launch {
                    v2rayHelper.failed()
                    toast(R.string.server_not_found_for_connect)
                }
                return@launch
            }
            // The request and observation run on main. The view check is needed because the IO
            // step can outlast the view.
            CoroutineScope(Dispatchers.Main).launch {
                if (view == null) return@launch
                connectRequest
                    .removeObserver(observer)
                    .getResult({
                        RetrofitAdapter.create().connect(token(), serverData.id)
                    }, requireContext())
                    .observe(viewLifecycleOwner, observer)
            }
        }
    }

    /**
     * Loading is ignored, so the state stays CONNECTING as connect() set it. An error marks the
     * attempt failed and shows it.
     */
    internal val observer = Observer<Resource<ConnectCallback>> { result ->
        when (result) {
            is Resource.Loading -> {

            }

            is Resource.Error -> {
                v2rayHelper.failed()
                showError(result)
            }

            is Resource.Success<ConnectCallback> -> {
                // Decryption and import run off the main thread. A decrypt exception and an import
                // that reports nothing both end in failed with the same toast. Only a successful
                // import goes back to main to connect.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val config = decryptLink(result.response.info)
                        val importSuccess = importConfig(config)
                        if (importSuccess) {
                            CoroutineScope(Dispatchers.Main).launch {
                                v2rayHelper.connect()
                            }
                        } else {
                            lifecycleScope.launch(Dispatchers.Main) {
                                v2rayHelper.failed()
                                toast(R.string.server_has_incorrect)
                            }
                        }
                    } catch (e: Exception) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            v2rayHelper.failed()
                            toast(R.string.server_has_incorrect)
                        }
                    }
                }
            }
        }
    }

    private fun showConnectProgress() {
        binding.progressConnect.visible()
        binding.frameConnect.isEnabled = false
        binding.lottieConnect.visible()
    }

    private fun hideConnectProgress() {
        binding.progressConnect.gone()
        binding.frameConnect.isEnabled = true
        binding.lottieConnect.gone()
    }

    /**
     * Removes every stored server first, so the imported batch becomes the only config. Success
     * means the first value of the returned pair is above zero.
     */
    internal fun importConfig(config: String): Boolean {
        MmkvManager.removeAllServer()
        val ret = AngConfigManager.importBatchConfig(config, "", true)
        return ret.first > 0
    }

    /**
     * Without a view, the change is only flagged for onViewCreated. With a view, the server UI is
     * refreshed before reconnecting.
     */
    fun changeServer() {
        if (view == null) {
            changeServerOnView = true
            return
        }
        initServerUi()
        if (v2rayHelper.isConnected()) {
            v2rayHelper.disconnect()
            // Waits 500 ms after the disconnect before tapping again. The timer is not tied to the
            // lifecycle, so the subscriber checks the view again and falls back to the flag.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ -> if (view == null) changeServerOnView = true else binding.frameConnect.performClick() }
        } else {
            // When not connected, a simulated tap runs the normal permission and connect flow with
            // the new server.
            binding.frameConnect.performClick()
        }
    }

    /**
     * Both tap paths end here. The code acts only when checkPermission returns true. The tap then
     * toggles: a connected tunnel is disconnected, and otherwise connect starts.
     */
    override fun permissionResult(requestCode: Int) {
        super.permissionResult(requestCode)
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            if (checkPermission(
                    permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    requestCode = NOTIFICATION_PERMISSION_REQUEST_CODE
                )
            ) {
                if (v2rayHelper.isConnected()) {
                    v2rayHelper.disconnect()
                } else {
                    connect()
                }
            }
        }

    }

    /**
     * Results are posted through lifecycleScope before the binding is touched. Each parsed text is
     * split on a space and index 1 is read, so a text such as "12 KB" becomes "12" and "KB". A
     * text with no space would throw.
     */
    private val mStreamSpeedListener = ITrafficSpeedListener { upStream, downStream ->
        lifecycleScope.launch {
            val downLoadText = SpeedParser.parse(downStream, false).split(" ")
            binding.txtDownload.text = downLoadText[0]
            binding.txtDownloadUnit.text = downLoadText[1]

            val uploadText = SpeedParser.parse(upStream, false).split(" ")
            binding.txtUpload.text = uploadText[0]
            binding.txtUploadUnit.text = uploadText[1]
        }
    }

    /**
     * Handled on the main thread. Only the exact string "change_sim" refreshes the category name,
     * and any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        if (event is String && event == "change_sim") {
            initSimUi()
        }
    }

    override fun onStart() {
        super.onStart()
        // Guarded because onStart runs on every return to the foreground. Unregistering happens
        // only in onDestroy, so events still arrive while stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Speed updates reach the UI only while resumed. onPause detaches the listener, but
        // measuring continues.
        speedMeasurer?.registerListener(mStreamSpeedListener)
    }
    override fun onPause() {
        super.onPause()
        speedMeasurer?.removeListener()
    }

    /**
     * Disposes the helper and unregisters from EventBus before super, then stops the measurer for
     * good.
     */
    override fun onDestroy() {
        v2rayHelper.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        speedMeasurer?.stopMeasuring()
    }
}
