/*
 * Shows servers as cards. A server without children can be selected directly, while a server with
 * children acts as a group that expands into a two-column grid of ServerChildAdapter rows. Tapping
 * a group flips showChildren on its model and rebinds that row. Tapping a leaf, or any child of an
 * open group, goes to the same listener. Both levels read selectedServerId.
 */
package com.cybero.app.ui.home.servers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cybero.app.R
import com.cybero.app.data.models.ServerModel
import com.cybero.app.databinding.ItemServerBinding
import com.cybero.app.utils.dp
import com.cybero.app.utils.setCardBackgroundColorRes
import com.cybero.app.utils.setTextColorRes
import com.cybero.app.utils.setTint
import com.cybero.app.utils.ui_tools.AdapterListener
import com.cybero.app.utils.ui_tools.BaseAdapter
import com.cybero.app.utils.ui_tools.BaseHolder
import com.cybero.app.utils.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ServersAdapter : BaseAdapter<ServerModel>() {

    var selectedServerId: Long = 0
    var listener: AdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val binding: ItemServerBinding =
            ItemServerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (holder is MainHolder) {
            val item = requireItem(position)
            holder.bind(position, item)
        }
    }

    inner class MainHolder(private val binding: ItemServerBinding) :
        BaseHolder(binding.root) {

        fun bind(position: Int, model: ServerModel) {
            // Glide loads the icon at the fixed dp(50) size, and DiskCacheStrategy.DATA keeps the
            // downloaded source data in the disk cache.
            Glide.with(binding.imgIcon)
                .load(model.image)
                .override(binding.imgIcon.context.dp(50))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.imgIcon)

            binding.txtTitle.text = model.name

            // Null and empty children both count as a leaf server that can be selected directly.
            if (model.children.isNullOrEmpty()) {
                if (model.id == selectedServerId) {
                    binding.imgCheck.setImageResource(R.drawable.ic_server_selected)
                    binding.cardParent.setCardBackgroundColorRes(R.color.color_main)
                    binding.txtTitle.setTextColorRes(R.color.white)
                    binding.imgCheck.setTint(R.color.white)
                } else {
                    binding.imgCheck.setImageResource(R.drawable.ic_server_unselected)
                    binding.cardParent.setCardBackgroundColorRes(R.color.color_card)
                    binding.txtTitle.setTextColorRes(R.color.black_60)
                    binding.imgCheck.setTint(R.color.black_60)
                }
            } else {
                binding.cardParent.setCardBackgroundColorRes(R.color.color_card)
                binding.txtTitle.setTextColorRes(R.color.black_60)
                // Group rows show the arrow images in their own colors, so any color filter left
                // on the recycled icon view is removed.
                binding.imgCheck.clearColorFilter()
                if (model.showChildren) {
                    binding.imgCheck.setImageResource(R.drawable.ic_arrow_top)
                } else {
                    binding.imgCheck.setImageResource(R.drawable.ic_arrow_bottom)
                }
            }

            binding.recyclerChildren.apply {
                // A new layout manager and child adapter are built on every bind, so the grid
                // always reflects this model's children and the current selectedServerId.
                val layoutManager = GridLayoutManager(context, 2)
                this.layoutManager = layoutManager

                val childAdapter = ServerChildAdapter()
                childAdapter.addAll(model.children ?: emptyList())
                childAdapter.selectedServerId = selectedServerId
                childAdapter.listener = object : AdapterListener {
                    // Child taps are forwarded unchanged: a tap on the second child of a group
                    // reports position 1 and the child ServerModel, not the group's outer
                    // position.
                    override fun onItemClick(position: Int, model: Any?) {
                        listener?.onItemClick(position, model)
                    }
                }
                this.adapter = childAdapter
            }
            // For example, a group with three children and showChildren false keeps the grid
            // hidden. After one tap sets the flag to true, the rebind shows the grid.
            binding.recyclerChildren.visible(!model.children.isNullOrEmpty() && model.showChildren)

            binding.cardParent.setOnClickListener {
                if (!model.children.isNullOrEmpty()) {
                    // The flag is stored on the model object, so it persists whenever the same
                    // model is bound again. notifyItemChanged rebinds the row to swap the arrow
                    // and show or hide the grid.
                    model.showChildren = !model.showChildren
                    notifyItemChanged(position)
                } else {
                    listener?.onItemClick(position, model)
                }
            }
        }

    }

}
