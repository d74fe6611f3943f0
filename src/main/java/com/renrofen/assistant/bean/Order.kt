/*
 * Holds one order record as an immutable value of thirty non-null fields, with Int amounts and ids
 * and String times, statuses and names.
 */
package com.renrofen.assistant.bean

/**
 * As a data class, its equals, hashCode, copy and toString cover all thirty fields, so two orders
 * are equal only when every value matches. Times stay plain strings, so no date parsing or
 * ordering happens here.
 */
data class Order(val amount: Int,
                 val appKey: String,
                 val channelId: Int,
                 val code: String,
                 val contentId: String,
                 val contentType: String,
                 val createTime: String,
                 val currency: String,
                 val deductAmt: Int,
                 val discount: Int,
                 val duration: Int,
                 val expireTime: String,
                 val mediaId: String,
                 val mediaName: String,
                 val originalPrice: Int,
                 val payAmt: Int,
                 val payChannelId: Int,
                 val payChannelName: String,
                 val payTime: String,
                 val priceName: String,
                 val productId: Int,
                 val productMediaName: String,
                 val productName: String,
                 val productType: Int,
                 val sourceFrom: String,
                 val status: String,
                 val statusDes: String,
                 val symbol: String,
                 val tranExpireTime: String,
                 val userId: Int)
