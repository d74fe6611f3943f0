/*
 * Holds one priced product entry as an immutable data class: a nested Activity, integer amounts
 * and durations, text labels, and fields typed Any that accept whatever value is supplied for
 * them.
 */
package com.renrofen.assistant.bean

/**
 * Equality, hashCode and copy cover every constructor property, so two entries that differ in any
 * single field compare unequal.
 */
data class Price(
    val actCornerPic: Any,
    val activity: Activity,
    val activityId: Any,
    val autoFeeTips: Any,
    val couponAmount: Any,
    val couponCode: Any,
    val diffPrice: Int,
    val displayPrice: Any,
    val displayPriceDiscount: Any,
    val duration: Int,
    val durationUnit: String,
    val extCode: String,
    val focusIcon: String,
    val icon: String,
    val id: Int,
    val ifContinued: Boolean,
    val ifUpgraded: Any,
    val memo: String,
    val name: String,
    val point: Any,
    val pointDiscount: Any,
    val prdId: Int,
    val prdSource: String,
    val price: Int,
    val priceDiscount: Int,
    val priceSymbol: String,
    val realDuration: Int,
    val relationCode: String,
    val showFlag: Boolean,
    val templateId: String,
    val vipPoint: Any,
    val vipPointDiscount: Any,
    val vipPrice: Any,
    val vipPriceDiscount: Any
)
