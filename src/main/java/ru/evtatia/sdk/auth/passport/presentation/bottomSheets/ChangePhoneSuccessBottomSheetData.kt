/*
 * Input for the sheet shown after a phone change succeeds.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

data class ChangePhoneSuccessBottomSheetData(val phone: String?)
