package xf

import ru.evtatia.sdk.auth.ui.compose.AuthTheme

// The sign-in SDK theme under the shrunk names app/ui/util/ComposeHelpers' button pieces read it: one set of
// tokens, AuthTheme's, handed out by app/theme/AuthTokenLocals.

/** The theme's locals: a its colours, b its dimensions, c its typography. */
object g_2 {
    @JvmField val a = app.theme.LocalColors
    @JvmField val b = app.theme.LocalSpacing
    @JvmField val c = app.theme.LocalTypography
}

/** The dimensions (AuthTheme.Dimens). */
typealias b_2 = AuthTheme.Dimens

/** The typography (AuthTheme.Typography). */
typealias i = AuthTheme.Typography

/** The style the theme wrapper takes. */
typealias e_2 = theme.ButtonTextStyle
