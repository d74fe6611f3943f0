/*
 * Gson fills this user profile from JSON, with annotations mapping snake_case keys to fields and
 * nested classes for districts and user_increase.
 */
package com.renrofen.assistant.bean

import com.google.gson.annotations.SerializedName

class UserInfo {

    @SerializedName("create_time")
    var createTime: String? = null

    @SerializedName("gender")
    var gender = 0

    @SerializedName("user_id")
    var userId: Long = 0

    @SerializedName("type")
    var type = 0

    /**
     * Gson builds this class through its no-argument constructor, so a key missing from the JSON
     * keeps the empty default, while an explicit null is written in regardless.
     */
    @SerializedName("avatar")
    var avatar = ""

    @SerializedName("nick_name")
    var nickName = ""

    @SerializedName("mobile")
    var mobile = ""

    @SerializedName("id_card")
    var idCard = ""

    @SerializedName("sensitive_id_card")
    var sensitiveIdCard = ""

    @SerializedName("user_increase")
    var userIncrease: UserIncrease? = null

    @SerializedName("districts")
    var districts: List<DistrictsBean>? = null

    @SerializedName("tags")
    var tags:List<Any?>? = null

    class DistrictsBean {
        /**
         * Without annotations, id and name map to JSON keys of the same name.
         */
        var id = 0

        var name = ""

        @SerializedName("full_name")
        var fullName = ""
    }

    class UserIncrease {
        @SerializedName("grade")
        var grade = ""

        @SerializedName("caption")
        var caption = ""

        @SerializedName("grade_icon")
        val gradeIcon =""

        @SerializedName("increase")
        var increase = 0
    }

}
