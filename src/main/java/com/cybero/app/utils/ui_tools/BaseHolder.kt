/*
 * Plain ViewHolder that serves as BaseAdapter's holder type and adds no behaviour.
 */
package com.cybero.app.utils.ui_tools

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
}
