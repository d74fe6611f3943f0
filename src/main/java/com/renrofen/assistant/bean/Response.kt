/*
 * Pairs an expId string with the list of products.
 */
package com.renrofen.assistant.bean

data class Response(
        val expId: String,
        val products: List<Product>
)
