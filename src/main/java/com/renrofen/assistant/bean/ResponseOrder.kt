/*
 * Holds a list of Order items and a separately stored total.
 */
package com.renrofen.assistant.bean

data class ResponseOrder(
        val orders: List<Order>,
        val total: Int
)
