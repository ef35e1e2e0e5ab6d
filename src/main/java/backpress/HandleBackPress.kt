package backpress

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Runs [onBack] on the system Back while the caller is in composition (QrAuthInfoUtilsKt.kt:128). Declared in
 * no first-commit file; no use shows what the flag selects, so it is kept and Back is always handled.
 */
@Composable
fun handleBackPress(@Suppress("UNUSED_PARAMETER") flag: Boolean, onBack: () -> Unit) {
    BackHandler(onBack = onBack)
}
