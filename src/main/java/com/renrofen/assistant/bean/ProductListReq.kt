package com.renrofen.assistant.bean

import app.util.AssistantConfig
import com.google.gson.annotations.SerializedName

/**
 * The defaults call AssistantConfig.get() on each construction, so every request carries the
 * config values current at that moment.
 */
data class ProductListReq(
    @SerializedName("appKey")
    val appKey: String = AssistantConfig.get().appKey,
    @SerializedName("channelCode")
    val channelCode: String = AssistantConfig.get().channelId
)
