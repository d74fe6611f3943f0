/*
 * Wraps a ResponsePay payload with an error code and message.
 */
package com.renrofen.assistant.bean

data class PayResultBean(val errorCode: Int,
                         val errorMessage: String,
                         val response: ResponsePay)
