/*
 * Carries a code with a QR-code URL and its expiry value.
 */
package com.renrofen.assistant.bean

data class ResponseBean(
    val code: String,
    val qrCodeUrl: String,
    val qrExpireTime: Int
)
