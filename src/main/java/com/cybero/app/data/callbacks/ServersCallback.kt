/*
 * Bundles server categories with a DNS list; allServers flattens every category's servers into one
 * list.
 */
package com.cybero.app.data.callbacks

import com.cybero.app.data.models.CategoryModel
import com.cybero.app.data.models.DnsModel
import com.cybero.app.data.models.ServerModel

class ServersCallback(
    val categories: List<CategoryModel>,
    val dns_list: List<DnsModel>,
) : BaseCallback() {
    var id: Long = 0

    /**
     * Keeps category order, then each category's server order; duplicates across categories stay,
     * and empty categories add nothing.
     */
    fun allServers(): List<ServerModel> {
        val list: MutableList<ServerModel> = mutableListOf()
        categories.forEach { category ->
            category.servers.forEach {
                list.add(it)
            }
        }
        return list
    }
}
