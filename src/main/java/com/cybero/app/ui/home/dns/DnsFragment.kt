/*
 * Shows the stored DNS entries in a list and lets a tap start, stop or switch the DNS connection
 * through DnsHelper. The list is read from the database on an IO coroutine and handed to the
 * lifecycle scope to fill the adapter. The helper's state LiveData marks the adapter connected or
 * not and redraws it. The helper lives from onCreate to onDestroy, outliving each view, and a
 * button restarts the app.
 */
package com.cybero.app.ui.home.dns

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cybero.app.data.local.DbHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.data.models.DnsModel
import com.cybero.app.databinding.FragmentDnsBinding
import com.cybero.app.ui.BaseFragment
import com.cybero.app.utils.DnsHelper
import com.cybero.app.utils.restartApp
import com.cybero.app.utils.ui_tools.AdapterListener
import com.cybero.app.utils.visible
import com.dormenia.app.helper.DnsConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DnsFragment : BaseFragment() {

    private val adapter by lazy { DnsAdapter() }
    /**
     * Set in onCreate, so it already exists when onViewCreated observes it and when a row is
     * tapped.
     */
    private lateinit var dnsHelper: DnsHelper

    lateinit var binding: FragmentDnsBinding

    companion object {
        @JvmStatic
        fun newInstance() = DnsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DnsHelper registers its activity-result launchers when built, which has to happen
        // before the fragment is started.
        dnsHelper = DnsHelper(requireActivity() as AppCompatActivity, this)
        dnsHelper.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDnsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        fetchData()
        dnsHelper.state.observe(viewLifecycleOwner) { state ->
            adapter.isConnected = state == DnsConnectionState.CONNECTED
            // The adapter does not redraw by itself when the state changes.
            adapter.notifyDataSetChanged()
        }
    }

    override fun listeners() {
        binding.btnRestartApp.setOnClickListener {
            activity?.restartApp()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecycler() {
        adapter.init(requireContext())
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        adapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, model: Any?) {
                if (model !is DnsModel) return
                // Both values are read before the selection is overwritten, since they decide the
                // action: with entry 3 running, tapping 5 gives start(true), while tapping 3 gives
                // start(false).
                val running = dnsHelper.isConnected()
                val runningId = adapter.selectedDnsId
                // Saved before the start, because the service reads the selected entry itself.
                SettingHolder.getInstance(requireContext()).selectedDnsId = model.id
                adapter.selectedDnsId = model.id
                adapter.notifyDataSetChanged()
                // The running entry stops, another entry while one runs switches (stop, then
                // start), and with none running the entry starts.
                dnsHelper.start(running && model.id != runningId)
            }
        }
    }

    private fun fetchData() {
        // Taken on the main thread because requireContext throws if the fragment is detached while
        // the query runs.
        val context = requireContext().applicationContext
        // This scope is not tied to the fragment, so the query finishes even after the fragment
        // goes away.
        CoroutineScope(Dispatchers.IO).launch {
            val list = DbHolder.getInstance(context).dnsDao().getAll()
            lifecycleScope.launch {
                // Results that arrive after the view is destroyed are dropped, because binding
                // would still point at the old view.
                if (view == null) return@launch
                // Clearing first keeps a repeated fetch from listing the entries twice.
                adapter.clear()
                adapter.addAll(list)
                binding.linearParent.visible()
            }
        }
    }

    override fun onDestroy() {
        // Releases the helper created in onCreate, before the fragment finishes its own teardown.
        dnsHelper.dispose()
        super.onDestroy()
    }
}
