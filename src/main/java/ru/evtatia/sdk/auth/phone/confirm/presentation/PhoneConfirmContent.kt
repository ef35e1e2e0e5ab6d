package ru.evtatia.sdk.auth.phone.confirm.presentation

import org.threeten.bp.OffsetDateTime

/**
 * Phone confirmation content presentation model
 */
internal data class PhoneConfirmContent(
    val confirmCode: String,
    val phone: String?,
    val codeLength: Int,
    val nextAvailableFrom: OffsetDateTime,
    val isProgress: Boolean,
    val failure: String?
) : ConfirmState
