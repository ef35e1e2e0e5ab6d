/*
 * Wraps one estimated confirmation time for the wait-confirmation bottom sheet.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import org.threeten.bp.OffsetDateTime

data class WaitConfirmationBottomSheetData(val estimation: OffsetDateTime)
