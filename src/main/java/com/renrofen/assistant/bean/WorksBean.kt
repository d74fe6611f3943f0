package com.renrofen.assistant.bean

/**
 * Reply of nowWork: the play records of this device.
 */
data class WorksBean(
    val code: Int,
    val data: List<Item>
) {
    data class Item(
        val name: String?,
        val createTime: String?,
        val userName: String?
    )
}
