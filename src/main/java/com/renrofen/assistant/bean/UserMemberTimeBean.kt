/*
 * Carries an error code, message and list of ResponseUser entries.
 */
package com.renrofen.assistant.bean

data class UserMemberTimeBean (
    val errorCode :Int,
    val errorMessage :String,
    val response :List<ResponseUser>
)
