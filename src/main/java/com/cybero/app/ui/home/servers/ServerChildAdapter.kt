/*
 * Lists the child servers of one group as cards and marks the server whose id equals
 * selectedServerId with the main color, white text and a visible check image. ServersAdapter
 * creates one of these for each group row, copies its own selectedServerId in, and forwards taps
 * through listener with the position inside this child list and the child model.
 */
package com.cybero.app.ui.home.servers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cybero.app.R
import com.cybero.app.data.models.ServerModel
import com.cybero.app.databinding.ItemServerChildBinding
import com.cybero.app.utils.gone
import com.cybero.app.utils.setCardBackgroundColorRes
import com.cybero.app.utils.setTextColorRes
import com.cybero.app.utils.setTint
import com.cybero.app.utils.ui_tools.AdapterListener
import com.cybero.app.utils.ui_tools.BaseAdapter
import com.cybero.app.utils.ui_tools.BaseHolder
import com.cybero.app.utils.visible

class ServerChildAdapter : BaseAdapter<ServerModel>() {

    /**
     * Must be set before rows bind. At its default of 0, any child whose id is 0 shows as
     * selected.
     */
    var selectedServerId: Long = 0
    var listener: AdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val binding: ItemServerChildBinding =
            ItemServerChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (holder is MainHolder) {
            val item = requireItem(position)
            holder.bind(position, item)
        }
    }

    private inner class MainHolder(private val binding: ItemServerChildBinding) :
        BaseHolder(binding.root) {

        fun bind(position: Int, model: ServerModel) {
            if (model.id == selectedServerId) {
                binding.imgSelected.visible()
                binding.cardParent.setCardBackgroundColorRes(R.color.color_main)
                binding.txtTitle.setTextColorRes(R.color.white)
                binding.imgSelected.setTint(R.color.white)
            } else {
                // The check image is hidden with gone() rather than only restyled, since a
                // recycled holder may still show it from a selected row.
                binding.imgSelected.gone()
                binding.cardParent.setCardBackgroundColorRes(R.color.color_card)
                binding.txtTitle.setTextColorRes(R.color.black_60)
                binding.imgSelected.setTint(R.color.black_60)
            }
            binding.txtTitle.text = model.name

            // The position captured here is the index within this child list, not within the outer
            // server list.
            binding.cardParent.setOnClickListener {
                listener?.onItemClick(position, model)
            }
        }

    }

}
