package com.renrofen.assistant.bean

/**
 * Reply of getDeviceWorks: the users linked to this device. "avator" is the key as sent.
 */
data class UserJsonBean(
    val code: Int,
    val data: List<Item>
) {
    data class Item(
        val avator: String?,
        val name: String?
    )
}
