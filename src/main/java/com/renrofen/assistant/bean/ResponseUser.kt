/*
 * Immutable record of one user's product, app key and expiry fields.
 */
package com.renrofen.assistant.bean

data class ResponseUser(
        val appKey: String,
        val expireFlag: Boolean,
        val expireTime: String,
        val productId: Int,
        val productName: String,
        val userId: Int
)
