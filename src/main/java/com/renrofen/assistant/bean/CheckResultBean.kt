package com.renrofen.assistant.bean

/**
 * Reply of getDeviceWork: the work published to this device. status 3 means it was withdrawn.
 */
data class CheckResultBean(
    val code: Int,
    val data: Data
) {
    data class Data(
        val url: String?,
        val status: Int,
        val userName: String,
        val name: String,
        val workId: Int
    )
}
