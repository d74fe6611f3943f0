/*
 * Mutable Gson model for a token response, mapping its snake_case JSON keys onto camelCase
 * properties.
 */
package com.renrofen.assistant.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; Gson then keeps these
 * defaults for keys missing from the JSON.
 */
data class TokenInfo(

        @SerializedName("access_token")
        var accessToken: String = "",//访问凭证
        @SerializedName("token_type")
        var tokenType: String = "",//凭证类型
        @SerializedName("refresh_token")
        var refreshToken: String = "",//刷新令牌
        @SerializedName("expires_in")
        var expiresIn: Int = -1,//凭证过期时间
        @SerializedName("scope")
        var scope: String = "",
        @SerializedName("createTime")
        var createTime:Long=0L,
        @SerializedName("jti")
        var jti:String="",
        @SerializedName("group_code")
        var groupCode:String="",
        @SerializedName("is_register")
        var isRegister:Boolean=false
)
