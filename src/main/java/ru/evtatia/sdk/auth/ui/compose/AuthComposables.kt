package ru.evtatia.sdk.auth.ui.compose

/**
 * The SDK's design tokens ([AuthTheme]) as the e-mail code step reads them:
 * AuthComposables.dimens().horizontal and the like.
 */
object AuthComposables {
    fun dimens(): AuthTheme.Dimens = AuthTheme.dimens

    fun colors(): AuthTheme.Colors = AuthTheme.colors

    fun typography(): AuthTheme.Typography = AuthTheme.typography
}
