package ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-in SDK's scaffold snackbar slot under the name the R8 build left it: the acceptTerms
 * ScreenContentLambda draws it with the scaffold's SnackbarHostState and the screen's coroutine scope
 * (QrAuthSuccessScreenKt.kt:84 builds that lambda as `ScreenContentLambda(scaffoldState, coroutineScope,
 * 15)` for Scaffold's snackbarHost), so it hosts the snackbars shown on that state; the scope launches
 * nothing here.
 */
@Composable
fun acceptTermsContent(state: SnackbarHostState, scope: CoroutineScope) {
    SnackbarHost(hostState = state)
}
