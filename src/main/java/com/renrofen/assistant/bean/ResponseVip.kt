/*
 * Immutable record of one product with alias, parent id and expiry fields.
 */
package com.renrofen.assistant.bean

data class ResponseVip(
        val appKey: String,
        val expireFlag: Boolean,
        val expireTime: String,
        val prdAlias: String,
        val prdParentId: Int,
        val productId: Int,
        val productName: String
)
