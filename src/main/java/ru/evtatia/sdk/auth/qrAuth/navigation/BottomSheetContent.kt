package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The SDK's sheets (countries, e-mail support) as the merged QrAuthNavigationHelpers.kt, out of
 * the build, draws them: a modal sheet with a transparent container and no drag handle, so that
 * [content] draws the sheet's own surface. The second argument is not drawn there either; the
 * callers pass null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetContent(
    sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") title: String?,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        content()
    }
}
