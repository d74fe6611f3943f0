/*
 * Wraps a ResponseOrder payload with an error code and message.
 */
package com.renrofen.assistant.bean

data class PayOrderBean(val errorCode: Int,
                        val errorMessage: String,
                        val response: ResponseOrder)
