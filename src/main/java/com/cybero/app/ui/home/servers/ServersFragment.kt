/*
 * Shows the servers of the currently selected category in a list, highlights the saved server, and
 * lets the user pick a server or switch category through a dialog. fetchData clears the list,
 * waits on an IO coroutine, reads the selected category and passes its servers to addServers.
 * addServers checks the saved server id against that list and fills the adapter on the main thread
 * through lifecycleScope. The selection is kept in SettingHolder rather than in the fragment, so
 * every refetch reads it back after a server or category change.
 */
package com.cybero.app.ui.home.servers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cybero.app.R
import com.cybero.app.data.local.DbHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.data.models.CategoryModel
import com.cybero.app.data.models.ServerModel
import com.cybero.app.databinding.DialogSimBinding
import com.cybero.app.databinding.FragmentServersBinding
import com.cybero.app.ui.BaseFragment
import com.cybero.app.ui.home.HomeActivity
import com.cybero.app.utils.gone
import com.cybero.app.utils.getSelectedCategory
import com.cybero.app.utils.reloadWidget
import com.cybero.app.utils.restartApp
import com.cybero.app.utils.ui_tools.AdapterListener
import com.cybero.app.utils.visible
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ServersFragment : BaseFragment() {
    val adapter by lazy { ServersAdapter() }
    /**
     * Copy of the saved server id, read fresh on each addServers call and compared against the
     * incoming list.
     */
    private var selectedServerId = 0L
    /**
     * Kept so showSimDialog can refuse to open a second dialog while one is already showing.
     */
    private var simDialog: AlertDialog? = null

    companion object {
        @JvmStatic
        fun newInstance() = ServersFragment()
    }

    lateinit var binding: FragmentServersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentServersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        fetchData()
        // Labels the category button with the selected category's name when the view is created;
        // choosing a category in the dialog updates the same label.
        context?.getSelectedCategory { category ->
            binding.btnSim.text = category.name
        }
    }

    override fun listeners() {
        binding.btnRestartApp.setOnClickListener {
            activity?.restartApp()
        }
        binding.btnSim.setOnClickListener {
            showSimDialog()
        }
        binding.cardChangeSim.setOnClickListener {
            showSimDialog()
        }
    }

    private fun initRecycler() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.recycler.itemAnimator = SlideInLeftAnimator()
        adapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, model: Any?) {
                if (model is ServerModel) {
                    val ctx = requireContext()
                    // The settings write runs on the IO dispatcher in a scope not bound to the
                    // fragment, so the new id is saved even if the view goes away.
                    CoroutineScope(Dispatchers.IO).launch {
                        SettingHolder.getInstance(ctx).selectedServerId = model.id
                        // Runs only after the new id is saved, because fetchData reads the
                        // selected server id back from settings and would otherwise mark the old
                        // one; dropped once the fragment is destroyed.
                        lifecycleScope.launch(Dispatchers.Main) {
                            (activity as HomeActivity).changeServer(0)
                            context?.reloadWidget()
                            fetchData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the spinner and empties the list at once, then loads in the background; the list is
     * refilled only by addServers.
     */
    fun fetchData() {
        binding.progress.visible()
        adapter.clear()
        binding.recycler.post {
            binding.progress.visible()
            CoroutineScope(Dispatchers.IO).launch {
                // Holds the spinner for a moment before loading; if the fragment has lost its
                // context by then, nothing is loaded.
                delay(600)
                context?.let { ctx ->
                    ctx.getSelectedCategory()?.let {
                        addServers(it.servers)
                    }
                }
            }
        }
    }

    /**
     * Runs on the IO thread from fetchData; adapter and view changes are moved to the main thread
     * through lifecycleScope.
     */
    suspend fun addServers(list: List<ServerModel>) {
        selectedServerId = SettingHolder.getInstance(requireContext()).selectedServerId
        var serverExists = false
        // A match may be a top-level server or a child. For example, with saved id 7 and server 3
        // having children 5 and 7, the id is found and server 3 gets showChildren set, so its
        // children are shown expanded.
        list.forEach {
            if (it.id == selectedServerId) serverExists = true
            else if (it.children?.any { child -> child.id == selectedServerId } == true) {
                serverExists = true
                it.showChildren = true
            }
        }

        if (!serverExists) {
            // Saved server is gone: select the first server (or its first child) and persist it
            lifecycleScope.launch {
                // With an empty list nothing is selected or saved, and only the spinner is hidden.
                if (list.isNotEmpty()) {
                    adapter.selectedServerId = list.first().id
                    // If the first server has children, its first child is selected instead. For
                    // example, server 3 with children 5 and 7 gives selection 5, with server 3
                    // expanded. That id is then saved.
                    if (list.first().children.orEmpty().isNotEmpty()) {
                        adapter.selectedServerId = list.first().children!!.first().id
                        list.first().showChildren = true
                    }
                    adapter.clear()
                    adapter.addAll(list)
                    SettingHolder.getInstance(requireContext()).selectedServerId = adapter.selectedServerId
                }
                binding.progress.gone()
            }
        } else {
            // The saved id is still valid here, so it is passed to the adapter without writing
            // settings.
            lifecycleScope.launch {
                adapter.selectedServerId = selectedServerId
                adapter.clear()
                adapter.addAll(list)
                binding.progress.gone()
            }
        }
    }

    private fun showSimDialog() {
        // Prevents stacking dialogs when the button and the card are tapped in quick succession.
        if (simDialog?.isShowing == true) return
        val builder = AlertDialog.Builder(requireContext())
        val simBinding = DialogSimBinding.inflate(layoutInflater, null, false)
        builder.setView(simBinding.root)
        simDialog = builder.create()
        simDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        simDialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
        // The dialog opens before its categories are loaded; the list fills in once the database
        // read below completes.
        simDialog?.show()

        simBinding.recycler.layoutManager = LinearLayoutManager(requireContext())
        val categoryAdapter = CategoryAdapter()
        simBinding.recycler.adapter = categoryAdapter
        categoryAdapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, model: Any?) {
                if (model is CategoryModel) {
                    binding.btnSim.text = model.name
                    SettingHolder.getInstance(requireContext()).selectedCategoryId = model.id
                    simDialog?.dismiss()
                    // Posts a plain string event on the default EventBus so other subscribers can
                    // react to the category change.
                    EventBus.getDefault().post("change_sim")
                    fetchData()
                }
            }
        }

        // Categories and the saved category id are read on IO, then passed to the adapter on the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val categories = DbHolder.getInstance(requireContext()).categoriesDao().getAll()
            val selectedCategoryId = SettingHolder.getInstance(requireContext()).selectedCategoryId
            lifecycleScope.launch {
                categoryAdapter.selectedCategoryId = selectedCategoryId
                categoryAdapter.addAll(categories)
            }
        }
    }
}
