/*
 * Composable content lambda for the phone-entry scaffold that takes the padding the scaffold
 * passes in and builds a layout node whose modifier applies that padding. Inside the node it
 * composes PhoneEnterContent with every constructor argument when state is a
 * PhoneEnterContentState, and leaves the node empty for PhoneEnterLoading. The padding's check
 * result is first folded into the caller's flags, and those flags decide whether the body runs at
 * all.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.foundation.layout.PaddingValues
import C.r_2
import androidx.compose.ui.layout.MeasurePolicy
import L0.B_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import n8.D_2
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType

class PhoneEnterScaffoldLambda(
    val state: PhoneEnterUiState,
    val config: Config,
    val processType: ProcessType,
    val oauthLinkStatus: OauthResult.OauthLinkStatus?,
    val showSocialLogin: Boolean,
    val onBackClick: Function0<*>,
    val onTopBarAction: Function1<Any?, Any?>,
    val onClose: Function0<*>,
    val bottomBar: Function1<Any?, Any?>,
) : B8.n_2 {
    override fun b(value: Any?, composer: Any?, changed: Any?): Any {
        val contentPadding = value as PaddingValues
        val composerValue = composer as Composer
        val changedFlags = (changed as Number).toInt()
        // The padding bits (mask 6) are filled in only when the caller left them at 0: 4 if
        // g(contentPadding) is true, else 2. For example, changed 0 with g false gives dirty 2.
        val dirty = if ((changedFlags and 6) == 0) {
            changedFlags or (if ((composerValue as Z.o).g(contentPadding)) 4 else 2)
        } else {
            changedFlags
        }
        // Mask 0x13 keeps bits 0, 1 and 4, so dirty 18 can skip. Dirty 20, which comes from a
        // padding that g reported, fails the test and the body is rebuilt.
        if ((dirty and 0x13) == 18 && (composerValue as Z.o).x()) {
            composerValue.N()
        } else {
            // Box filling the scaffold content area with the given padding
            val modifier: Modifier = androidx.compose.foundation.layout.a_2.j(m0.p_2.b, contentPadding)
            val measurePolicy: MeasurePolicy = r_2.d(m0.c_2.a, false)
            val composerImpl = composerValue as Z.o
            val compositeKeyHash = composerImpl.P
            val localMap: CompositionLocalMap = composerImpl.m()
            val materializedModifier = m0.a_2.c(composerValue, modifier)
            val uiNodeCompanion = L0.j_2.M
            val constructor: B_2 = L0.i.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            val setCompositeKeyHash = z5.a_2.n(uiNodeCompanion, composerValue, measurePolicy, composerValue, localMap)
            // The key hash goes through zb.a_2.d when O is true or when H() differs from the hash
            // read before the node began.
            if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                zb.a_2.d(compositeKeyHash, composerValue, compositeKeyHash, setCompositeKeyHash)
            }
            Z.b_2.x(L0.i.c, composerValue, materializedModifier)
            composerImpl.T(361455077)
            when (val currentState = state) {
                is PhoneEnterLoading -> {
                }

                is PhoneEnterContentState -> {
                    PhoneEnterContent(
                        currentState,
                        config,
                        processType,
                        oauthLinkStatus,
                        showSocialLogin,
                        onBackClick,
                        onTopBarAction,
                        onClose,
                        bottomBar,
                        composerValue,
                        0
                    )
                }
            }
            // p(false) follows T(361455077) and p(true) follows the X() call that opened the node,
            // so they close in inner-first order.
            composerImpl.p(false)
            composerImpl.p(true)
        }
        return D_2.a
    }
}
