package com.renrofen.assistant.bean

/**
 * Reply of getWxUrl: the url behind the bind QR code.
 */
data class QrCodeBean(
    val code: Int,
    val data: Data?
) {
    data class Data(val url: String?)
}
