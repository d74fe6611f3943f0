/*
 * Wraps a reply carrying an integer error code, its message and a ResponseBean payload.
 */
package com.renrofen.assistant.bean

data class PriceQrBean(
    val errorCode: Int,
    val errorMessage: String,
    val response: ResponseBean
)
