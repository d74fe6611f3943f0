/*
 * Immutable holder for one product entry, as listed in Response.products, with its price list, pay
 * channels and integer status and type codes.
 */
package com.renrofen.assistant.bean

/**
 * Fields typed Any take whatever shape the parsed data has, so callers must check the runtime type
 * before use.
 */
data class Product(
        val appKey: String,
        val channelCode: String,
        val childIds: String,
        val corner: Any,
        val currency: String,
        val currencyDesc: String,
        val extCode: Any,
        val extData: Any,
        val horzPoster: Any,
        val id: Int,
        val memo: String,
        val name: String,
        val payChannels: List<PayChannel>,
        val perpPoster: Any,
        val prdKey: String,
        val prdSource: String,
        val prdType: Int,
        val prices: List<Price>,
        val status: Int
)
