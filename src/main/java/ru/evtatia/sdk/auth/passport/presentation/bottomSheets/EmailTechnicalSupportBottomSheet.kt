/*
 * Shows a technical-support bottom sheet: a heading with the caller's explanation, a fixed
 * sub-header, and up to two buttons that open an external link and then dismiss the sheet. The
 * public composable builds the buttons and passes them as a slot to the private Content layout.
 * Content stacks the texts, the spacers and that slot in a centered column.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.CheckState
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.qrAuth.navigation.BottomSheetContent
import ru.evtatia.sdk.auth.ui.compose.AppOutlinedButton
import ru.evtatia.sdk.auth.ui.compose.AppPrimaryButton
import ru.evtatia.sdk.auth.ui.compose.AppText
import ru.evtatia.sdk.kassa.payments.api.ApiSerializers
import state.ComposeState

// Support request form on the forms subdomain of the configured host.
val supportFormUrl: String =
    "https://forms.${CheckState.host.value}/form/novyj-centr-avtorizacii-reshenie-problem"

/**
 * Null data leaves the heading empty. Each button opens its URL through ApiSerializers.openUrl and
 * only then calls onDismiss, so the sheet closes after the link is launched.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EmailTechnicalSupportBottomSheet(
    data: EmailTechnicalSupportBottomSheetData?,
    sheetState: SheetState,
    localSettingsProvider: ComposeState?,
    onDismiss: () -> Unit,
) {
    // Captured during composition because the click handlers run outside it and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    // Read once per composition. When it is empty the privacy-policy button is skipped, but the 8
    // dp spacer after it still renders above the primary button.
    val privacyPolicyUrl = CheckState.privacyPolicyUrl.value
    // The title is null, so the sheet has no header and all its text comes from the Content
    // column.
    BottomSheetContent(
        sheetState = sheetState,
        title = null,
        onDismiss = onDismiss,
        content = {
            Content(
                explanationText = data?.explanationText.orEmpty(),
                subHeaderText = stringResource(R.string.passport_tech_support_sub_header),
                actions = {
                    if (privacyPolicyUrl.isNotEmpty()) AppOutlinedButton.Small (
                        label = stringResource(R.string.passport_tech_support_button_privacy_policy),
                        onClick = {
                            ApiSerializers.openUrl(context, privacyPolicyUrl)
                            onDismiss()
                        }
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    AppPrimaryButton.Small(
                        label = stringResource(R.string.passport_tech_support_button_yes),
                        onClick = {
                            ApiSerializers.openUrl(context, supportFormUrl)
                            onDismiss()
                        }
                    )
                }
            )
        }
    )
}

/**
 * Fixed layout for the sheet: heading, sub-header, then the caller's action slot, all centered
 * horizontally.
 */
@Composable
private fun Content(
    explanationText: String,
    subHeaderText: String,
    actions: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText.Heading.Small(
            text = explanationText,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        AppText.Body.Small(
            text = subHeaderText,
            textAlign = TextAlign.Center
        )
        // The larger 32 dp gap separates the text block from the buttons.
        Spacer(modifier = Modifier.height(32.dp))
        actions()
        // Bottom margin below the last button.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
