package xf

import ru.evtatia.sdk.auth.ui.compose.AuthTheme

// The sign-in SDK theme under the shrunk names the lowered passport avatar slot reads it
// (passport/presentation/ContactIconSubcomposeContent): one set of tokens, AuthTheme's, handed out by
// app/theme/AuthTokenLocals.

/** The theme's locals: a its colours, b its dimensions. */
object g_2 {
    @JvmField val a = app.theme.LocalColors
    @JvmField val b = app.theme.LocalSpacing
}

/** The dimensions (AuthTheme.Dimens). */
typealias b_2 = AuthTheme.Dimens

/** The colours (AuthTheme.Colors). */
typealias k_2 = AuthTheme.Colors
