/*
 * Gson-mapped record pairing a version string with a MAC address, both required and immutable.
 */
package com.renrofen.assistant.bean

import com.google.gson.annotations.SerializedName

data class TerminalDTO(

        //版本号
        @SerializedName("versionNo")
        val versionNo: String,
        //mac地址
        @SerializedName("mac")
        val mac: String
)
