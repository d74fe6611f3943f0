package com.renrofen.assistant.bean

/**
 * One banner image url.
 */
data class ImageBean(val img: String?)
