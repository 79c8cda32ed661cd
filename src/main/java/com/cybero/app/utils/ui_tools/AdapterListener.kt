/*
 * Item click callback that passes the adapter position and a model, which may be null.
 */
package com.cybero.app.utils.ui_tools

interface AdapterListener {
    fun onItemClick(position: Int, model: Any?)
}
