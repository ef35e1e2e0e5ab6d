package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bumptech.glide.j
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.ProcessType

/**
 * The new-password screen's top bar (PasswordCreateScreenKt2 calls it; its body stands only in
 * the compiled slot lambda TitleComposable): a password change is titled as such, every other
 * process as the creation of a password; the navigation click is the screen's back.
 */
@Composable
internal fun PasswordCreateTopBar(processType: ProcessType, onBack: () -> Unit) {
    val title = stringResource(
        if (processType == ProcessType.CHANGE_PASSWORD) R.string.auth_password_change_screen_title
        else R.string.auth_password_create_screen_title
    )
    j(title = title, onNavigationClick = onBack)
}
