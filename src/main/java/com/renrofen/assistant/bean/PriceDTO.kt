/*
 * Pairs a price entry's integer id with its integer price.
 */
package com.renrofen.assistant.bean

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the Gson keys as id and price, so renaming a property keeps those names.
 */
data class PriceDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("price")
    val price: Int
)
