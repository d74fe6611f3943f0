package com.renrofen.assistant.bean

/**
 * One play record as the screen page lists it.
 */
data class ScreenBean(
    val worksName: String?,
    val worksTime: String?,
    val worksAuthor: String?
)
