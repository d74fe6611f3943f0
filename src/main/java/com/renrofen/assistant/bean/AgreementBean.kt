package com.renrofen.assistant.bean

/**
 * Reply of getAgreement: the address of the agreement page.
 */
data class AgreementBean(
    val code: Int,
    val data: Data?
) {
    data class Data(val address: String?)
}
