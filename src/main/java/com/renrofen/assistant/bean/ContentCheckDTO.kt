/*
 * Pairs an appKey and channelId, which Gson maps to identically named JSON keys.
 */
package com.renrofen.assistant.bean

import com.google.gson.annotations.SerializedName

data class ContentCheckDTO(
    @SerializedName("appKey")
    val appKey: String,
    @SerializedName("channelId")
    val channelId: Int
)
