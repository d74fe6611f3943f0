package com.renrofen.assistant.bean

import app.util.AssistantConfig
import com.google.gson.annotations.SerializedName

/**
 * The defaults call AssistantConfig.getInstance() on each construction, so each request carries the
 * config values current at that moment.
 */
data class ProductListReq(
    @SerializedName("appKey")
    val appKey: String = AssistantConfig.getInstance().appKey,
    @SerializedName("channelCode")
    val channelCode: String = AssistantConfig.getInstance().appChannel
)
