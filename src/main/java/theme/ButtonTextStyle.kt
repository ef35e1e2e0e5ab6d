package theme

/**
 * The style the sign-in SDK's theme wrapper (ru.evtatia.sdk.auth.ui.compose.c_2.a) takes, under the name the
 * first commit's button pieces give it (app/compose/FieldContentLambda.java, ComposeHelpers.button's theme);
 * app/image/TopAppBarContent.kt names it ColorStyle. Only the constant a built file names is here: Colored.
 */
enum class ButtonTextStyle {
    Colored,
}
