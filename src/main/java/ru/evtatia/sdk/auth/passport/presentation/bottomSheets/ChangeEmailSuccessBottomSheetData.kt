/*
 * Input for the sheet shown after an email change succeeds.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

data class ChangeEmailSuccessBottomSheetData(
    val email: String?,
    val userHadEmail: Boolean,
)
