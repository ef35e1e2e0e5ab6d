@file:OptIn(InternalComposeApi::class)
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.theme.LocalColors
import app.theme.LocalSpacing
import app.theme.LocalTypography

/**
 * The sign-in SDK's theme accessors as the lowered screens call them with their composer
 * (app/consent/OauthNotFoundContent): o the colours, p the dimensions, q the typography, each read from the
 * theme's locals (app/theme/AuthTokenLocals.kt).
 */
object e_2 {
    @JvmStatic fun o(composer: Composer): AuthTheme.Colors = composer.consume(LocalColors)

    @JvmStatic fun p(composer: Composer): AuthTheme.Dimens = composer.consume(LocalSpacing)

    @JvmStatic fun q(composer: Composer): AuthTheme.Typography = composer.consume(LocalTypography)

    /** The same dimensions and typography as the written screens read them (app/util/ComposeUtils.kt's nickname form). */
    @Composable @JvmStatic fun p(): AuthTheme.Dimens = LocalSpacing.current

    @Composable @JvmStatic fun q(): AuthTheme.Typography = LocalTypography.current

    /**
     * Crossfade(targetState, modifier, animationSpec, label, content) (animation's CrossfadeKt), which R8
     * moved into this class: app/flow3/ComposeLambda2.kt kind 0 calls it with its lowered arguments.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun a(
        targetState: Any?, modifier: Modifier?, animationSpec: FiniteAnimationSpec<Float>, label: String,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Crossfade(targetState, modifier ?: Modifier, animationSpec, label, content as @Composable (Any?) -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
