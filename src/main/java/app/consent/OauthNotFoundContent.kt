/*
 * Implements a three-argument composable lambda whose body is chosen by variant. Variant 0 draws
 * the register button, and any other variant draws the screen for an OAuth account that is not
 * connected. The seven fields are untyped and are cast differently in each branch, so one field
 * means a different thing per variant. The register branch caches its click action in the composer
 * slots. The other branch nests a weighted column inside an outer column and fills it with a
 * title, an optional service icon and a subtitle, followed by primary and secondary buttons. Texts
 * come from RemoteConfig when it is set and from string resources otherwise.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.consent

import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.PaddingValues
import C.y_2
import P.p1_2
import W0.T_2
import androidx.compose.runtime.MutableState
import Z.k_2
import Z.o
import Z.*
import androidx.compose.foundation.layout.LayoutWeightElement
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundContent as d_2
import androidx.compose.runtime.Composer
import registration.RegisterState
import androidx.compose.ui.Modifier
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType

/**
 * For variant 0, state is a RegisterState, presenter is the click callback, and onRegister,
 * onLogin, resolver and error are MutableState holders. Otherwise, state is a nullable
 * RemoteConfig, presenter is the OauthNotFoundContent UI state, onRegister and onLogin are click
 * lambdas, resolver is cast to utils.i and error is an ErrorOauthAccountNotConnected.
 */
class OauthNotFoundContent(
    @JvmField val state: Any?,
    @JvmField val presenter: Any?,
    @JvmField val onRegister: Any?,
    @JvmField val onLogin: Any?,
    @JvmField val resolver: Any?,
    @JvmField val error: Any?,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    // Variant 0 draws the register button; any other variant draws the OAuth account-not-found screen.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                // Only p2 is used in this branch; p1 and p3 are ignored.
                val composer = p2 as Composer

                val registerText = com.bumptech.glide.e_2.O(composer, R.string.feature_profile_ui_register)
                val registerState = state as RegisterState
                // A registration in progress disables the button even when isRegisterEnabled is
                // true; isInProgress=false with isRegisterEnabled=true is the only enabled case.
                val registerEnabled = !registerState.isInProgress && registerState.isRegisterEnabled
                val composerImpl = composer as o
                composerImpl.T(-896051340)
                // Only a changed presenter, or an empty slot equal to k_2.a, creates a new
                // RegisterClickAction; the four MutableState holders are not part of this check.
                val callbackChanged = composerImpl.g(presenter as Function1<*, *>)
                var onClick = composerImpl.H()
                if (callbackChanged || onClick == k_2.a) {
                    val resolverState = resolver as MutableState<Any?>
                    val errorState = error as MutableState<Any?>
                    val registerAction = onRegister as MutableState<Any?>
                    val loginAction = onLogin as MutableState<Any?>
                    @Suppress("UNCHECKED_CAST") val callback = presenter as (Any?) -> Any?
                    val action = RegisterClickAction(callback, registerAction, loginAction, resolverState, errorState, 0)
                    composerImpl.e0(action)
                    onClick = action
                }
                val onClickFunction = onClick as Function0<*>
                composerImpl.p(false)
                N2.k_2.d(registerText, onClickFunction, null, registerEnabled, null, null, composerImpl, 0, 52)
                Unit
            }
            else -> {
                // The casts throw ClassCastException if the caller passes other types. The padding
                // must be a PaddingValues and the third argument a Number.
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The padding bit is computed only when both bits of mask 6 in changed are clear;
                // with changed=0, dirty becomes 4 if g(padding) is true and 2 otherwise.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as o).g(padding)) 4 else 2) else changed
                // The test masks bits 1, 2 and 16 and needs exactly 2 and 16. For example,
                // changed=16 with g false gives dirty=18, 18 and 0x13 = 18, so x() decides whether
                // N() runs instead of the body. With g true, dirty=20 and 20 and 0x13 = 16, so the
                // body runs.
                if ((dirty and 0x13) == 18 && (composer as o).x()) {
                    (composer as o).N()
                } else {
                    val emptyModifier = Modifier
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.d_2.c,
                        padding
                    )
                    val arrangement = C.k_2.c
                    val alignment = m0.c_2.m

                    // Outer column node.
                    val outerPolicy = y_2.a(arrangement, alignment, composer, 0)
                    // The node setup below is repeated for the inner column with the same
                    // constructor, nodeFactory and setModifier; keep both sequences in step when
                    // changing one.
                    val composerImpl = composer as o
                    val outerKey = composerImpl.P
                    val outerLocals = composerImpl.m()
                    val outerModifier = m0.a_2.c(composer, columnModifier)
                    val nodeFactory = L0.j_2.M
                    val constructor = L0.i.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    val setOuterKey = z5.a_2.n(nodeFactory, composer, outerPolicy, composer, outerLocals)
                    if (composerImpl.O || composerImpl.H() != outerKey) {
                        zb.a_2.d(outerKey, composer, outerKey, setOuterKey)
                    }
                    val setModifier = L0.i.c
                    Z.b_2.x(setModifier, composer, outerModifier)
                    if (!(1.0f > 0.0)) {
                        D.a_2.a("invalid weight; must be greater than zero")
                    }

                    // Inner weighted, scrollable column node.
                    val weightedModifier = ru.evtatia.sdk.auth.router.account.p_2.x(
                        LayoutWeightElement(1.0f, true),
                        ru.evtatia.sdk.auth.router.account.p_2.u(composer)
                    )
                    val innerPolicy = y_2.a(arrangement, alignment, composer, 0)
                    val innerKey = composerImpl.P
                    val innerLocals = composerImpl.m()
                    val innerModifier = m0.a_2.c(composer, weightedModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    val setInnerKey = z5.a_2.n(nodeFactory, composer, innerPolicy, composer, innerLocals)
                    if (composerImpl.O || composerImpl.H() != innerKey) {
                        zb.a_2.d(innerKey, composer, innerKey, setInnerKey)
                    }
                    Z.b_2.x(setModifier, composer, innerModifier)

                    val notConnectedError = error as ErrorOauthAccountNotConnected
                    val serviceName = (resolver as ru.evtatia.sdk.auth.utils.i).a(notConnectedError.service)
                    // Only SBER, VK and ESIA map to a logo; any other service gives null, and the
                    // icon row further down is skipped.
                    val iconResId: Int? = when (notConnectedError.service) {
                        OauthServiceProvider.SBER -> R.drawable.ic_sber_logo
                        OauthServiceProvider.VK -> R.drawable.ic_vk_logo
                        OauthServiceProvider.ESIA -> R.drawable.ic_esia_logo
                        else -> null
                    }

                    val titleModifier = androidx.compose.foundation.layout.a_2.m(
                        emptyModifier,
                        ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e,
                        0.0f,
                        2
                    )
                    // If state is null, all four remoteConfig reads are null. Title and subtitle
                    // then fall back to resources formatted with serviceName, and the button texts
                    // fall back to plain resources.
                    val remoteConfig = state as RemoteConfig?
                    val remoteTitle = remoteConfig?.oauthNotFoundTitle
                    composerImpl.T(-2041134793)
                    val title = remoteTitle
                        ?: com.bumptech.glide.e_2.N(R.string.auth_oauth_not_found_title, arrayOf<Any?>(serviceName), composer)
                    composerImpl.p(false)
                    p1_2.b(
                        title, titleModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        ru.evtatia.sdk.auth.ui.compose.e_2.q(composer).f, composer, 0, 0, 65532
                    )

                    composerImpl.T(-2041125736)
                    if (iconResId != null) {
                        val iconModifier = androidx.compose.foundation.layout.a_2.o(
                            emptyModifier,
                            0.0f,
                            ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e,
                            0.0f,
                            0.0f,
                            13
                        )
                        // Phone takes priority over email; when both are null, an empty string is
                        // passed as the contact.
                        val contact = notConnectedError.phone ?: notConnectedError.email ?: ""
                        val shape = IconShapeType.CIRCLE
                        N2.k_2.c(
                            serviceName, contact, iconModifier, null, false,
                            a.a_2.J(iconResId, composer, 0), false, null, shape, composer, 0
                        )
                    }
                    composerImpl.p(false)

                    val subtitleStart = ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e
                    val subtitleEnd = ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e
                    val subtitleModifier = androidx.compose.foundation.layout.a_2.o(
                        emptyModifier,
                        subtitleStart,
                        ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e,
                        subtitleEnd,
                        0.0f,
                        8
                    )
                    val remoteText = remoteConfig?.oauthNotFoundText
                    composerImpl.T(-2041103175)
                    val subtitle = remoteText
                        ?: com.bumptech.glide.e_2.N(R.string.auth_oauth_not_found_subtitle, arrayOf<Any?>(serviceName), composer)
                    composerImpl.p(false)
                    p1_2.b(
                        subtitle, subtitleModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        T_2.a(
                            ru.evtatia.sdk.auth.ui.compose.e_2.q(composer).k,
                            ru.evtatia.sdk.auth.ui.compose.e_2.o(composer).a.b,
                            0L, null, null, 0L, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 65532
                    )
                    // Ends the inner weighted column after the subtitle, so the two buttons below
                    // sit in the outer column beneath the weighted area.
                    composerImpl.p(true)

                    val primaryBottom = ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e
                    // Both buttons use the same start, end and bottom spacing taken from
                    // p(composer).e, and neither has top spacing.
                    val primaryModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.o(
                            emptyModifier,
                            ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e,
                            0.0f,
                            ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e,
                            primaryBottom,
                            2
                        ),
                        1.0f
                    )
                    val remoteEnrollmentTitle = remoteConfig?.oauthNotFoundEnrollmentTitle
                    composerImpl.T(-941148535)
                    val enrollmentText = remoteEnrollmentTitle
                        ?: com.bumptech.glide.e_2.O(composer, R.string.auth_oauth_not_found_action_text)
                    composerImpl.p(false)
                    val uiState = presenter as d_2
                    // The buttons lock each other out: the primary is disabled while login runs
                    // and the secondary while registration runs. With isRegistrationProgress=true,
                    // the primary shows progress and the secondary is disabled.
                    val primaryEnabled = !uiState.isLoginProgress
                    e5.d_2.f(enrollmentText, primaryModifier, uiState.isRegistrationProgress, primaryEnabled, onRegister as Function0<*>, composer, 0, 0)

                    val secondaryBottom = ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e
                    val secondaryModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.o(
                            emptyModifier,
                            ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e,
                            0.0f,
                            ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e,
                            secondaryBottom,
                            2
                        ),
                        1.0f
                    )
                    val remoteLoginTitle = remoteConfig?.oauthNotFoundLoginTitle
                    composerImpl.T(-941127858)
                    val loginText = remoteLoginTitle
                        ?: com.bumptech.glide.e_2.O(composer, R.string.auth_oauth_not_found_secondary_action_text)
                    composerImpl.p(false)
                    val secondaryEnabled = !uiState.isRegistrationProgress
                    e5.d_2.h(loginText, secondaryModifier, uiState.isLoginProgress, secondaryEnabled, onLogin as Function0<*>, composer, 0, 0)
                    // Ends the outer column that was opened before the weighted column.
                    composerImpl.p(true)
                }
                Unit
            }
        }
    }
}
