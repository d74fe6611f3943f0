/*
 * Describes one payment result, with its pay channel id, name and status.
 */
package com.renrofen.assistant.bean

data class ResponsePay(
    val code: String,
    val id: Int,
    val payChannelId: Int,
    val payChannelName: String,
    val status: String
)
