package theme

/**
 * The colour style the sign-in SDK's theme wrapper (ru.evtatia.sdk.auth.ui.compose.c_2.a) takes, as
 * app/image/TopAppBarContent.kt:24 names it: the button pieces' ButtonTextStyle.
 */
typealias ColorStyle = ButtonTextStyle
