/*
 * Bundles content, price and terminal objects with an id, each tied to a JSON key by Gson's
 * field-level SerializedName.
 */
package com.renrofen.assistant.bean

import com.google.gson.annotations.SerializedName

data class PayQrPostBean(

        @field:SerializedName("contentCheckDTO") val contentCheckDTO: ContentCheckDTO,

        @field:SerializedName("id") val id: Int,

        @field:SerializedName("priceDTO") val priceDTO: PriceDTO,

        @field:SerializedName("terminalDTO") val terminalDTO: TerminalDTO) {

    // terminalDTO is left out of the string form
    override fun toString(): String {
        // The generated equals and hashCode still compare terminalDTO, so two beans that print the
        // same may still differ.
        return "PayQrPostBean(contentCheckDTO=$contentCheckDTO, id=$id, priceDTO=$priceDTO)"
    }
}
