/*
 * Holds a logged-in user's account data, with usage and time values kept as strings, and decides
 * expiry from them. The account counts as expired when remaining days are zero or less, or when
 * usage passes the last subscription size. Any value that fails to parse also counts as expired.
 */
package com.cybero.app.data.models

import java.math.BigDecimal

data class UserModel(
    val id: Long,
    val is_seller: Boolean,
    val name: String?,
    val mobile: String?,
    val username: String,
    var balance: String,
    val token: String,
    val subscription_remaining_days: String,
    val last_sub_size: String,
    val download_bytes: String,
    val upload_bytes: String,
    val subscription_created_at: String,
    val enable_logs: Int
) {
    fun isTimeEnded(): Boolean {
        return try {
            subscription_remaining_days.toInt() <= 0
        } catch (e: Exception) {
            true
        }
    }

    /**
     * BigDecimal keeps byte counts exact. For example, 600 plus 500 used against 1000 is ended,
     * while exactly 1000 is not.
     */
    fun isSizeEnded(): Boolean {
        return try {
            val usedSize = BigDecimal(download_bytes).add(BigDecimal(upload_bytes))
            val subSize = BigDecimal(last_sub_size)
            // Size has ended once the used size exceeds the subscription size
            (usedSize.compareTo(subSize) > 0)
        } catch (e: Exception) {
            true
        }
    }

    fun isExpireAccount(): Boolean {
        return isTimeEnded() || isSizeEnded()
    }
}
