package theme

import androidx.compose.runtime.staticCompositionLocalOf
import ru.evtatia.sdk.auth.ui.compose.AuthTheme

/**
 * The sign-in SDK's design tokens as its composables read them through composition locals
 * (`LocalSpacing.current.spaceM`, `LocalYooColors.current.theme.accent`). No screen provides
 * other values, so each local hands out the one token set, [AuthTheme].
 */
val LocalSpacing = staticCompositionLocalOf { AuthTheme.dimens }

val LocalYooColors = staticCompositionLocalOf { AuthTheme.colors }

/** The whole token set; the country row reads its text colour through it (LocalYooTheme.current.colors). */
val LocalYooTheme = staticCompositionLocalOf { AuthTheme }

/** The spacing tokens under the name the help step's list reads (`LocalDimens.current.spaceM`). */
val LocalDimens = staticCompositionLocalOf { AuthTheme.dimens }
