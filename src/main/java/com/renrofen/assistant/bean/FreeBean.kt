/*
 * Carries an error code and message alongside a list of string responses.
 */
package com.renrofen.assistant.bean

data class FreeBean(
    val errorCode: Int,
    val errorMessage: String,
    val response: List<String>
)
