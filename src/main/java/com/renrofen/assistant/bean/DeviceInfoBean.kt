package com.renrofen.assistant.bean

/**
 * Reply of getDeviceUsers: the device's model name as the server knows it.
 */
data class DeviceInfoBean(
    val code: Int,
    val data: Data?
) {
    data class Data(val modelCode: String?)
}
