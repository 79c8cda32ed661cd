/*
 * Shows categories as cards and highlights the one whose id equals selectedCategoryId with the
 * main color and white text and arrow. Card taps go to the listener with the row position and the
 * model. The adapter never changes the selection itself, so the caller sets selectedCategoryId and
 * triggers a rebind.
 */
package com.cybero.app.ui.home.servers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cybero.app.R
import com.cybero.app.data.models.CategoryModel
import com.cybero.app.databinding.ItemSimBinding
import com.cybero.app.utils.setCardBackgroundColorRes
import com.cybero.app.utils.setTextColorRes
import com.cybero.app.utils.setTint
import com.cybero.app.utils.ui_tools.AdapterListener
import com.cybero.app.utils.ui_tools.BaseAdapter
import com.cybero.app.utils.ui_tools.BaseHolder

class CategoryAdapter : BaseAdapter<CategoryModel>() {

    /**
     * Compared with each model id during bind. Changing it does not refresh rows already on
     * screen.
     */
    var selectedCategoryId: Long = 0
    var listener: AdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val binding: ItemSimBinding =
            ItemSimBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (holder is MainHolder) {
            val item = requireItem(position)
            holder.bind(position, item)
        }
    }

    private inner class MainHolder(private val binding: ItemSimBinding) : BaseHolder(binding.root) {

        fun bind(position: Int, model: CategoryModel) {
            binding.txtName.text = model.name

            if (model.id == selectedCategoryId) {
                binding.cardParent.setCardBackgroundColorRes(R.color.color_main)
                binding.txtName.setTextColorRes(R.color.white)
                binding.imgArrow.setTint(R.color.white)
            } else {
                // Every style set in the selected branch is reset here, because holders are reused
                // and would otherwise keep the highlight of an earlier row.
                binding.cardParent.setCardBackgroundColor(Color.TRANSPARENT)
                binding.txtName.setTextColorRes(R.color.black_60)
                binding.imgArrow.setTint(R.color.black_60)
            }

            binding.cardParent.setOnClickListener {
                listener?.onItemClick(position, model)
            }
        }

    }

}
