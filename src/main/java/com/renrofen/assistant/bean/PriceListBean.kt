/*
 * Wraps a price list reply: a message, a Response payload and a string status code.
 */
package com.renrofen.assistant.bean

data class PriceListBean(
    val message: String,
    val response: Response,
    val statusCode: String
)
