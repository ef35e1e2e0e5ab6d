package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.ui.compose.AuthTheme
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData

/**
 * The sheet that says a new code or e-mail can be asked for later ([data]'s estimation); closing
 * it is [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WaitConfirmationBottomSheet(
    data: WaitConfirmationBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val text = remember(data) { ErrorMessageResolver(context).getFailureMessage(FeatureFailure(ErrorTooFrequentlyResend(data.estimation))) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Text(text, modifier = Modifier.padding(AuthTheme.dimens.spaceM))
    }
}
