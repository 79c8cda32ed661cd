/*
 * Generic RecyclerView adapter base that owns the item list and sends a matching change
 * notification for each mutation. A single trailing null entry can serve as a placeholder row.
 * Because of it, getItem may return null while getDataList skips it. Subclasses supply holder
 * creation and binding.
 */
package com.cybero.app.utils.ui_tools

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>: RecyclerView.Adapter<BaseHolder>() {
    private val dataList = ArrayList<T?>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * With update set to false the list changes silently, and the caller must refresh the view.
     */
    fun addAll(list: List<T>, update: Boolean = true) {
        val oldSize = dataList.size
        dataList.addAll(list)
        if (update) notifyItemRangeInserted(oldSize, list.size)
    }

    fun getDataList(): List<T> {
        return dataList.filterNotNull()
    }

    fun getItem(position: Int): T? {
        return dataList[position]
    }

    fun requireItem(position: Int): T {
        // Throws NullPointerException on the placeholder row.
        return getItem(position)!!
    }

    fun clear(update: Boolean = true) {
        val oldSize = itemCount
        dataList.clear()
        if (update) notifyItemRangeRemoved(0, oldSize)
    }

    fun remove(position: Int) {
        dataList.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the shifted rows so their positions stay current. For example, removing 2 of 5
        // items leaves 4 and rebinds positions 2 and 3.
        notifyItemRangeChanged(position, itemCount - position)
    }

    fun addNull() {
        // Keeps at most one trailing null: nothing is added if the last entry is already null.
        if (dataList.isEmpty() || dataList.last() != null) {
            dataList.add(null)
            notifyItemInserted(itemCount - 1)
        }
    }

    fun removeNull() {
        if (itemCount == 0) return
        val last = itemCount - 1
        if (dataList[last] == null) {
            dataList.removeAt(last)
            notifyItemRemoved(last)
        }
    }

    fun update(position: Int, model: T) {
        dataList[position] = model
        notifyItemChanged(position)
    }
}
