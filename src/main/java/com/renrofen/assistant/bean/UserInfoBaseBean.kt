/*
 * Wraps one UserInfo in a data class as the userInfo property.
 */
package com.renrofen.assistant.bean

data class UserInfoBaseBean(val userInfo : UserInfo)
