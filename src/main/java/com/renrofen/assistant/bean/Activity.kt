/*
 * Holds one activity record as an immutable value; every field but the Int suitable is typed Any,
 * so readers must cast before use.
 */
package com.renrofen.assistant.bean

data class Activity(
    val actType: Any,
    val detailType: Any,
    val endTime: Any,
    val focusIcon: Any,
    val giveHour: Any,
    val givePrcId: Any,
    val icon: Any,
    val id: Any,
    val limitCount: Any,
    val memo: Any,
    val name: Any,
    val percentage: Any,
    val point: Any,
    val prcId: Any,
    val price: Any,
    val startTime: Any,
    val suitable: Int,
    val timeUnit: Any,
    val vipPoint: Any,
    val vipPrice: Any
)
