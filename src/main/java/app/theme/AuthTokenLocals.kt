package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import ru.evtatia.sdk.auth.ui.compose.AuthTheme

/**
 * The sign-in tokens under the names app/auth/compose/AnimatedTextContent reads them
 * (`LocalColors.current.text.secondary`, `LocalSpacing.current.medium`, `LocalTypography.current.caption`):
 * no screen provides other values, so each local hands out [AuthTheme]'s one set.
 */
val LocalColors = staticCompositionLocalOf { AuthTheme.colors }

val LocalSpacing = staticCompositionLocalOf { AuthTheme.dimens }

val LocalTypography = staticCompositionLocalOf { AuthTheme.typography }
