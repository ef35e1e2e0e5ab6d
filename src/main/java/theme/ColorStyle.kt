package theme

/**
 * The colour style the sign-in SDK's theme wrapper (ru.evtatia.sdk.auth.ui.compose.c_2.a) takes. Only the
 * constant a built file names is here: Colored (app/image/TopAppBarContent.kt:24).
 */
enum class ColorStyle {
    Colored,
}
