/*
 * Holds QR-code login parameters, mapped by Gson to names such as user_code and device_code; each
 * field is mutable with a default (expire_in 5 * 60 = 300), so an instance can start empty.
 */
package com.renrofen.assistant.bean

import com.google.gson.annotations.SerializedName

data class QrCodeInfo(
        //轮询间隔
        @SerializedName("interval")
        var interval: Int = 5,
        @SerializedName("user_code")
        var userCode: String = "",
        //二维码有效期
        @SerializedName("expire_in")
        var expireIn: Long = 5 * 60,
        //二维码url
        @SerializedName("verification_uri")
        var verificationUri: String = "",
        @SerializedName("device_code")
        var deviceCode: String = ""
) {
    /**
     * Shows every field, device_code included, on one line under its serialized name.
     */
    override fun toString(): String {
        return "interval: $interval, user_code: $userCode, expire_in: $expireIn, verification_uri: $verificationUri, device_code: $deviceCode"
    }
}
