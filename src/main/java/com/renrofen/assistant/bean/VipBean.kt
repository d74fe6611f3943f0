/*
 * Carries an error code, message and list of ResponseVip entries.
 */
package com.renrofen.assistant.bean

data class VipBean (
    val errorCode :Int,
    val errorMessage :String,
    val response :List<ResponseVip>
)
