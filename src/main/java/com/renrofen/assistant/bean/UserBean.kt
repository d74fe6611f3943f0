package com.renrofen.assistant.bean

/**
 * One linked user as the user list shows it.
 */
data class UserBean(
    val iconUrl: String?,
    val userName: String?
)
