package com.belvetec.ang.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cybero.app.databinding.ItemRecyclerBypassListBinding
import com.cybero.app.utils.ui_tools.BaseAdapter
import com.cybero.app.utils.ui_tools.BaseHolder

/**
 * Installed apps with a check box each. [selected] holds the chosen package names, including
 * chosen packages that are no longer installed, so saving never drops them.
 */
class PerAppProxyAdapter(selected: Set<String>) : BaseAdapter<AppInfo>() {

    val selected = HashSet(selected)

    /**
     * Called after each check or uncheck with a copy of the chosen package names.
     */
    var onSelectionChanged: ((Set<String>) -> Unit)? = null

    private inner class MainHolder(private val binding: ItemRecyclerBypassListBinding) :
        BaseHolder(binding.root) {
        fun bind(model: AppInfo) {
            with(binding) {
                icon.setImageDrawable(model.appIcon)
                name.text = model.appName
                packageName.text = model.packageName
                // Cleared first, so a recycled row does not report the state set for this model.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = selected.contains(model.packageName)
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) selected.add(model.packageName)
                    else selected.remove(model.packageName)
                    onSelectionChanged?.invoke(HashSet(selected))
                }
                root.setOnClickListener { checkBox.toggle() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val binding: ItemRecyclerBypassListBinding =
            ItemRecyclerBypassListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (holder) {
            is MainHolder -> holder.bind(requireItem(position))
        }
    }
}
