/*
 * Room entity for the dns table, whose ip_list keeps several addresses in one comma-separated
 * string.
 */
package com.cybero.app.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dns")
class DnsModel(
        @PrimaryKey val id: Long,
        val name: String,
        val image: String,
        val sort: Int,
        val ip_list: String
) {

    /**
     * Splits on commas without trimming. For "a,b", index 1 gives "b", while index 2 or -1 throws
     * and returns null.
     */
    fun getDnsAt(index: Int): String? {
        return try {
            ip_list.split(",")[index]
        } catch (ignore: Exception) {
            null
        }
    }

}
