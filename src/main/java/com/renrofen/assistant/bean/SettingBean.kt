package com.renrofen.assistant.bean

/**
 * Reply of getSeeting: the images of one setting type (0 the banner, 1 the top image).
 */
data class SettingBean(
    val code: Int,
    val data: List<Item>
) {
    data class Item(val img: String?)
}
