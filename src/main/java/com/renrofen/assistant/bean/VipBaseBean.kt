/*
 * Wraps one VipBean in a data class as the vipBean property.
 */
package com.renrofen.assistant.bean

data class VipBaseBean (val vipBean : VipBean)
