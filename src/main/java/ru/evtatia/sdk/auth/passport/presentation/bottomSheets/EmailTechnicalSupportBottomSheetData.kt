/*
 * Text shown as the heading of the technical-support sheet.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

data class EmailTechnicalSupportBottomSheetData(
    val explanationText: String
)
