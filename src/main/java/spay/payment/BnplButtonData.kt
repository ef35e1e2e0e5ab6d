/*
 * Holds BNPL button display state; every field defaults to null except visibility, which defaults
 * to true.
 */
package spay.payment

import spay.sdk.domain.model.response.bnpl.ButtonBnpl

internal data class BnplButtonData(
    val numOfPayments: String? = null,
    val payment: Long? = null,
    val isButtonEnable: Boolean? = null,
    val isButtonVisible: Boolean = true,
    val bnplButton: ButtonBnpl? = null,
)
