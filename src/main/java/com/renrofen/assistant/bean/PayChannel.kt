/*
 * Holds one payment channel entry, where channelId is a String and id is a separate Int.
 */
package com.renrofen.assistant.bean

data class PayChannel(val channelId: String,
                      val channelName: String,
                      val channelPath: String,
                      val channelType: Int,
                      val id: Int)
