/*
 * Defines an abstract base whose subclasses answer callbacks about a View's position, clamping,
 * capture and release, plus a companion of static helpers that do not depend on any instance. The
 * helpers fall into groups: Compose screen bodies, factories for V7.c_2 list entries, sRGB-aware
 * color blending, database helpers, math on two floats packed in a Long, function-type inspection
 * and construction from annotations and type arguments, and navigation, JSON, entry point and
 * logging utilities. Each Compose body follows the same sequence: it computes change flags, then
 * either calls N() or emits content, then stores a restart object in the scope returned by r().
 * Helpers call each other within a group: for example blendColors uses srgbToLinear and
 * linearToSrgb, and the function-type helpers share getContextReceiverCount. No helper reads or
 * writes cachedInstance.
 */
package app.database2

import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import androidx.appcompat.widget.N0
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.fragment.app.G_2
import androidx.lifecycle.u0_2
import java.io.IOException
import java.util.concurrent.RejectedExecutionException
import kotlin.jvm.internal.z_2
import p2.A_2
import p2.B_2
import ru.cyleno.vaglauncher.R
import uc.t_2
import u9.x_2
import B2.E_2
import B2.u_2
import C.y_2
import G9.O_2
import G9.w_2
import Kd.V_2
import P.E0_2
import androidx.compose.material.SnackbarHostState
import P.t0_2
import R8.F_2
import V9.C_2
import Z.S
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import Z.n0_2

/**
 * Subclasses must implement every abstract callback. The two range getters return 0 and onCaptured
 * does nothing unless they are overridden. getVerticalRange takes no view, while
 * getHorizontalRange receives one.
 */
abstract class SupportUtils {

    open fun getVerticalRange(): Int {
        return 0
    }

    open fun getHorizontalRange(view: View): Int {
        return 0
    }

    /**
     * Each clamp callback receives the view with one proposed coordinate and must return an Int.
     * Unlike the range getters, these callbacks have no default.
     */
    abstract fun clampVertical(view: View, top: Int): Int

    abstract fun clampHorizontal(view: View, left: Int): Int

    abstract fun matches(value: K0.g_2): Boolean

    abstract fun resolve(value: K0.g_2): Any?

    abstract fun onStateChanged(state: Int)

    open fun onCaptured(view: View, id: Int) {}

    /**
     * onPositionChanged receives both coordinates in one call, while each clamp callback handles a
     * single axis.
     */
    abstract fun onPositionChanged(view: View, left: Int, top: Int)

    abstract fun onReleased(view: View, xVelocity: Float, yVelocity: Float)

    abstract fun tryCapture(view: View, id: Int): Boolean

    companion object {
        @kotlin.jvm.JvmField
        var cachedInstance: androidx.compose.ui.graphics.vector.ImageVector? = null

        @kotlin.jvm.JvmStatic
        fun loadAuthTokenOrNull(
            source: qc.j_2,
            key: String,
            continuation: t8.c_2,
        ): Any? {
            // Passes false as the second argument and returns whatever source.a produces,
            // unchanged, including null.
            return source.a(key, false, continuation)
        }

        @kotlin.jvm.JvmStatic
        fun AcceptTermsContent(
            state: ru.evtatia.sdk.auth.loading.presentation.h_2,
            notices: X9.n_2,
            onFinish: () -> Unit,
            onReload: () -> Unit,
            onBack: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(390496711)
            // Each parameter has a three-bit slot in the flags: slot 0 is under 0x6, slot 1 under
            // 0x30, and so on up to 0x6000. A slot the caller left at zero is filled from the
            // composer: 4, 32, 256, 2048 or 16384 when the check returns true, otherwise 2, 16,
            // 128, 1024 or 8192. Bit 8 of changed switches the check for state from composerImpl.g
            // to composerImpl.i.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.g(state) else composerImpl.i(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(notices)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onFinish)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(onReload)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(onBack)) 16384 else 8192)
            }
            // The mask 0x2493 keeps bit 0 plus the low bit of all five slots. Matching 9362 means
            // bit 0 is clear and every slot holds its low value, and only then, if x() is also
            // true, is N() called. Example: changed = 0 with every check false gives
            // 2+16+128+1024+8192 = 9362.
            if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.T(-2042143468)
                // A stored slot identical to the sentinel Z.k_2.a means nothing was remembered
                // yet, so f5.n_2.k makes a new SnackbarHostState. Otherwise the earlier one is
                // reused.
                val rememberedHostState = composerImpl.H()
                val empty: S = Z.k_2.a
                val snackbarHostState = (if (rememberedHostState === empty) f5.n_2.k(composerImpl) else rememberedHostState) as SnackbarHostState
                val noticeState: Pf.g_2 = ru.evtatia.sdk.kassa.payments.api.a_2.i(composerImpl, snackbarHostState, composerImpl, -2042139896)
                val noticeStateChanged = composerImpl.i(noticeState)
                var noticeAction = composerImpl.H()
                // noticeAction is rebuilt and stored with e0 when noticeState differs from what
                // the composer last saw, or when nothing was stored. This way the handler closes
                // over the current noticeState rather than an older one.
                if (noticeStateChanged || noticeAction === empty) {
                    noticeAction = ru.evtatia.sdk.auth.acceptTerms.presentation.c_2(noticeState, null, 6)
                    composerImpl.e0(noticeAction)
                }
                val noticeHandler = noticeAction as Function2<Any?, Any?, Any?>
                composerImpl.p(false)
                // The expression (dirty shr 3) and 0xe moves the notices slot from 0x30 down to
                // slot 0 of D8.a_2.G. For example, 32 becomes 4 and 16 becomes 2.
                D8.a_2.G(notices, noticeHandler, composerImpl, (dirty shr 3) and 0xe)
                val modifier: Modifier = C.d_2.i(m0.p_2.b)
                // Both slot lambdas are wrapped with h0.c_2.d under fixed integer keys. The top
                // bar captures only onBack, while the snackbar host captures the host state and
                // noticeState.
                val topBar: h0.b_2 = h0.c_2.d(594643874, Cd.s_2(9, onBack), composerImpl)
                val snackbarHost: h0.b_2 = h0.c_2.d(1973336878, ru.evtatia.sdk.auth.acceptTerms.presentation.d_2(snackbarHostState, noticeState, 6), composerImpl)
                composerImpl.T(688974506)
                // The value c.d of the color read from the local xf.g_2.a fills the fourteenth
                // argument of E0_2.a. The body lambda captures state, onFinish and onReload.
                val colors = composerImpl.k(xf.g_2.a) as xf.k_2
                composerImpl.p(false)
                E0_2.a(
                    modifier, null, topBar, null, snackbarHost, null, 0, false, null, 0.0f, 0L, 0L, 0L, colors.c.d, 0L,
                    h0.c_2.d(-1362297655, V_2(state, onFinish, onReload, 5), composerImpl), composerImpl, 24960, 98282
                )
            }
            // When r() returns a scope, a Kf.g_2 holding all five arguments is stored in
            // scopeUpdate.d. This happens after either branch, and it receives the original
            // changed, not dirty.
            val scopeUpdate: n0_2? = composerImpl.r()
            if (scopeUpdate != null) {
                scopeUpdate.d = Kf.g_2(state, notices, onFinish, onReload, onBack as n8.e_2, changed, 12)
            }
        }

        @kotlin.jvm.JvmStatic
        fun FinishChangePasswordContent(
            onActionClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val columnScope = C.A_2.a
            val composerImpl = composer as Z.o
            composerImpl.V(1542612780)
            // Slot 0 is filled for C.A_2.a instead of a parameter, which puts onActionClick in
            // slot 1 (0x30). The skip test 0x13 == 18 therefore needs bit 0 clear and both slots
            // at their low values, 2 + 16 = 18.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(columnScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onActionClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val baseModifier = m0.p_2.b
                val modifier: Modifier = C.A_2.b(baseModifier)
                val measurePolicy: C.z_2 = y_2.a(C.k_2.c, m0.c_2.m, composerImpl, 0)
                val compositeKeyHash = composerImpl.P
                val localMap: CompositionLocalMap = composerImpl.m()
                val materializedModifier: Modifier = m0.a_2.c(composerImpl, modifier)
                val nodeCompanion: L0.i = L0.j_2.M
                val constructor: L0.B_2 = L0.i.b
                // Between X() and p(true) a node is opened. When composerImpl.O is true it goes
                // through l(constructor); otherwise h0() is called instead.
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                val setCompositeKeyHash: L0.h_2 = z5.a_2.n(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
                // updateInt runs when O is true or when the remembered value differs from
                // compositeKeyHash, and is skipped otherwise.
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    updateInt(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Z.b_2.x(L0.i.c, composerImpl, materializedModifier)
                val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
                val title = com.bumptech.glide.e_2.O(composerImpl, R.string.auth_change_password_finish_title)
                val text = com.bumptech.glide.e_2.O(composerImpl, R.string.auth_change_password_finish_text)
                // Flag 6 and mask 240 are fixed for this call and are not derived from dirty.
                f3.f_2.d(fillModifier, a.a_2.J(R.drawable.ic_apply_m, composerImpl, 0), title, text, null, false, false, null, composerImpl, 6, 240)
                composerImpl.p(true)
                composerImpl.T(-943981937)
                // All three lookups read xf.g_2.b and take its field e. As a result, the start,
                // end and bottom values passed to a_2.o are the same number, and the second value
                // is 0.
                val dimensionsLocal: ProvidableCompositionLocal<*> = xf.g_2.b
                val bottomDimensions = composerImpl.k(dimensionsLocal) as xf.b_2
                composerImpl.p(false)
                val bottomPadding = bottomDimensions.e
                composerImpl.T(-943981937)
                val startDimensions = composerImpl.k(dimensionsLocal) as xf.b_2
                composerImpl.p(false)
                val startPadding = startDimensions.e
                composerImpl.T(-943981937)
                val endDimensions = composerImpl.k(dimensionsLocal) as xf.b_2
                composerImpl.p(false)
                val buttonModifier: Modifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.o(baseModifier, startPadding, 0.0f, endDimensions.e, bottomPadding, 2), 1.0f
                )
                // The expression (dirty shl 9) and 0xe000 moves the onActionClick slot from 0x30
                // to 0x6000. For example, 32 shl 9 = 16384.
                e5.d_2.f(
                    com.bumptech.glide.e_2.O(composerImpl, R.string.auth_change_password_finish_button), buttonModifier, false, false,
                    onActionClick, composerImpl, (dirty shl 9) and 0xe000, 12
                )
            }
            val scopeUpdate: n0_2? = composerImpl.r()
            if (scopeUpdate != null) {
                // Only changed and onActionClick are captured, because C.A_2.a is read again
                // inside the body.
                scopeUpdate.d = Tb.d_2(changed, 5, onActionClick)
            }
        }

        @kotlin.jvm.JvmStatic
        fun PasswordFinishContent(
            state: ru.evtatia.sdk.auth.password.finish.presentation.f_2,
            notices: X9.n_2,
            onBack: () -> Unit,
            onActionClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(1221356699)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.g(state) else composerImpl.i(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(notices)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onBack)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(onActionClick)) 2048 else 1024)
            }
            // With four slots the mask becomes 0x493, and the all-low value becomes 2 + 16 + 128 +
            // 1024 = 1170.
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // Apart from the group keys and the 12 passed to c_2 and d_2, the snackbar and
                // notice setup matches AcceptTermsContent. Here onBack goes only to the top bar,
                // and the body captures state and onActionClick.
                composerImpl.T(876489072)
                val rememberedHostState = composerImpl.H()
                val empty: S = Z.k_2.a
                val snackbarHostState = (if (rememberedHostState === empty) f5.n_2.k(composerImpl) else rememberedHostState) as SnackbarHostState
                val noticeState: Pf.g_2 = ru.evtatia.sdk.kassa.payments.api.a_2.i(composerImpl, snackbarHostState, composerImpl, 876492644)
                val noticeStateChanged = composerImpl.i(noticeState)
                var noticeAction = composerImpl.H()
                if (noticeStateChanged || noticeAction === empty) {
                    noticeAction = ru.evtatia.sdk.auth.acceptTerms.presentation.c_2(noticeState, null, 12)
                    composerImpl.e0(noticeAction)
                }
                val noticeHandler = noticeAction as Function2<Any?, Any?, Any?>
                composerImpl.p(false)
                D8.a_2.G(notices, noticeHandler, composerImpl, (dirty shr 3) and 0xe)
                val modifier: Modifier = C.d_2.i(m0.p_2.b)
                val topBar: h0.b_2 = h0.c_2.d(242656864, Cd.s_2(15, onBack), composerImpl)
                val snackbarHost: h0.b_2 = h0.c_2.d(-2046090924, ru.evtatia.sdk.auth.acceptTerms.presentation.d_2(snackbarHostState, noticeState, 12), composerImpl)
                composerImpl.T(688974506)
                val colors = composerImpl.k(xf.g_2.a) as xf.k_2
                composerImpl.p(false)
                E0_2.a(
                    modifier, null, topBar, null, snackbarHost, null, 0, false, null, 0.0f, 0L, 0L, 0L, colors.c.d, 0L,
                    h0.c_2.d(1322773337, ru.evtatia.sdk.auth.confirmationHelp.presentation.d_2(state, onActionClick, 5), composerImpl),
                    composerImpl, 24960, 98282
                )
            }
            val scopeUpdate: n0_2? = composerImpl.r()
            if (scopeUpdate != null) {
                // Cd.r_2 receives the four arguments in parameter order, together with changed and
                // 16.
                scopeUpdate.d = Cd.r_2(state, notices, onBack, onActionClick as n8.e_2, changed, 16)
            }
        }

        @kotlin.jvm.JvmStatic
        fun ContentPreview(
            composer: Composer,
            changed: Int,
        ) {
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val composerImpl = composer as Z.o
            composerImpl.V(-1882047619)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(boxScope)) 4 else 2) or changed
            } else {
                changed
            }
            // Only slot 0 is tracked, and it is filled for the scope b_2.a, so the skip test is
            // (dirty and 3) == 2.
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // e_2.p(composerImpl) is read three times, for its fields d, j and b. The color
                // comes from e_2.o(composerImpl).c.a.
                val modifier: Modifier = boxScope.a(
                    androidx.compose.foundation.layout.d_2.m(
                        androidx.compose.foundation.layout.a_2.m(m0.p_2.b, ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).d, 0.0f, 2),
                        ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).j
                    ),
                    m0.c_2.e
                )
                val thickness = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).b
                t0_2.a(modifier, ru.evtatia.sdk.auth.ui.compose.e_2.o(composerImpl).c.a, thickness, 0L, 0, composerImpl, 0, 24)
            }
            val scopeUpdate: n0_2? = composerImpl.r()
            if (scopeUpdate != null) {
                // Nothing but changed is captured, since this body has no parameters of its own.
                scopeUpdate.d = ru.evtatia.sdk.auth.auxToken.presentation.g_2(changed, 3)
            }
        }

        @kotlin.jvm.JvmStatic
        fun LoadingResultContent(
            state: ru.evtatia.sdk.auth.loading.presentation.f_2,
            onFailureAction: () -> Unit,
            onTryAgain: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(1026697)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onFailureAction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onTryAgain)) 256 else 128)
            }
            // With three slots, 2 + 16 + 128 = 146 is the all-low value tested under the mask
            // 0x93.
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else if (state.b) {
                composerImpl.T(934774749)
                val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
                val painter: Painter = a.a_2.J(R.drawable.ic_close_m, composerImpl, 0)
                val title = com.bumptech.glide.e_2.O(composerImpl, R.string.auth_oauth_failure_title)
                val action = com.bumptech.glide.e_2.O(composerImpl, R.string.auth_oauth_failure_action)
                // The callback's slot is shifted to 0x1c00000 in the callee's flags.
                // onFailureAction sits at 0x30 and needs shl 18 (32 becomes 8388608), while
                // onTryAgain at 0x180 below needs shl 15 (256 becomes 8388608). The final mask is
                // 96 here and 100 in the branch with a null title.
                f3.f_2.d(fillModifier, painter, title, state.a, action, false, false, onFailureAction, composerImpl, ((dirty shl 18) and 0x1c00000) or 6, 96)
                composerImpl.p(false)
            } else {
                composerImpl.T(935143432)
                val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
                val painter: Painter = a.a_2.J(R.drawable.ic_close_m, composerImpl, 0)
                val action = com.bumptech.glide.e_2.O(composerImpl, R.string.auth_action_try_again)
                f3.f_2.d(fillModifier, painter, null, state.a, action, false, false, onTryAgain, composerImpl, ((dirty shl 15) and 0x1c00000) or 6, 100)
                composerImpl.p(false)
            }
            val scopeUpdate: n0_2? = composerImpl.r()
            if (scopeUpdate != null) {
                // Hf.d_2 captures changed, 13 and all three arguments.
                scopeUpdate.d = Hf.d_2(changed, 13, state, onFailureAction, onTryAgain)
            }
        }

        @kotlin.jvm.JvmStatic
        fun createFeatureEntry(
            primaryCallback: Function1<Any?, Any?>,
            secondaryCallback: Function1<Any?, Any?>,
        ): V7.c_2 {
            // Each entry factory combines four parts: a Ke.b_2 built from a zero byte and a
            // number, an initializer holding the callbacks, an Re.a_2 predicate and an Re.b_2
            // inflater. The values differ per factory: 9, (3, 1) and g here; 7, (3, 3) and i for
            // createSecondaryEntry; and 6, (3, 4) and j for createTertiaryEntry.
            val binding = Ke.b_2(0.toByte(), 9)
            // Ff.i receives secondaryCallback before primaryCallback, the reverse of this method's
            // parameter order.
            val initializer = Ff.i(11, secondaryCallback, primaryCallback)
            val predicate = Re.a_2(3, 1)
            val inflater = Re.b_2.g
            return V7.c_2(binding, predicate, initializer, inflater)
        }

        @kotlin.jvm.JvmStatic
        fun createSecondaryEntry(callback: Function1<Any?, Any?>): V7.c_2 {
            val binding = Ke.b_2(0.toByte(), 7)
            val initializer = Bd.r_2(9, callback)
            val predicate = Re.a_2(3, 3)
            val inflater = Re.b_2.i
            return V7.c_2(binding, predicate, initializer, inflater)
        }

        @kotlin.jvm.JvmStatic
        fun createTertiaryEntry(callback: Function1<Any?, Any?>): V7.c_2 {
            val binding = Ke.b_2(0.toByte(), 6)
            val initializer = Bd.r_2(8, callback)
            val predicate = Re.a_2(3, 4)
            val inflater = Re.b_2.j
            return V7.c_2(binding, predicate, initializer, inflater)
        }

        @kotlin.jvm.JvmStatic
        fun createAcceptTermsEntry(callback: Function1<Any?, Any?>): V7.c_2 {
            // The primary callback is fixed to Re.f_2(9), so callers supply only the secondary
            // one.
            return createFeatureEntry(Re.f_2(9), callback)
        }

        // Interpolates the color channels in linear space; alpha is interpolated directly.
        @kotlin.jvm.JvmStatic
        fun blendColors(startColor: Int, fraction: Float, endColor: Int): Int {
            // Equal colors return immediately, which skips six transfer-function calls. The value
            // of fraction is not range-checked here.
            if (startColor == endColor) {
                return startColor
            }
            val startAlpha = ((startColor shr 24) and 0xff) / 255.0f
            // The red, green and blue channels are converted to linear light before n0.a_2.c
            // combines start and end with fraction. For example, channel 0x80 is 128/255 ≈ 0.502,
            // which becomes about 0.216 in linear light, and linearToSrgb maps 0.216 back to about
            // 0.502, so 128 survives the round trip.
            val startRed = srgbToLinear(((startColor shr 16) and 0xff) / 255.0f)
            val startGreen = srgbToLinear(((startColor shr 8) and 0xff) / 255.0f)
            val startBlue = srgbToLinear((startColor and 0xff) / 255.0f)
            val endRed = srgbToLinear(((endColor shr 16) and 0xff) / 255.0f)
            val endGreen = srgbToLinear(((endColor shr 8) and 0xff) / 255.0f)
            val endBlue = srgbToLinear((endColor and 0xff) / 255.0f)
            // Alpha bypasses the transfer function and stays on its 0 to 1 scale.
            val alpha = n0.a_2.c(((endColor shr 24) and 0xff) / 255.0f, startAlpha, fraction, startAlpha)
            val red = n0.a_2.c(endRed, startRed, fraction, startRed)
            val green = n0.a_2.c(endGreen, startGreen, fraction, startGreen)
            val blue = n0.a_2.c(endBlue, startBlue, fraction, startBlue)
            val redValue = linearToSrgb(red) * 255.0f
            val greenValue = linearToSrgb(green) * 255.0f
            val blueValue = linearToSrgb(blue) * 255.0f
            // Each channel is rounded with Math.round and placed at bits 24, 16, 8 and 0.
            return (Math.round(alpha * 255.0f) shl 24) or (Math.round(redValue) shl 16) or (Math.round(greenValue) shl 8) or Math.round(blueValue)
        }

        @kotlin.jvm.JvmStatic
        fun createFailureResult(request: M3.g_2, throwable: Throwable): M3.c_2 {
            // The drawable is chosen in a fixed fallback order, trying the request's own provider
            // before its defaults in each pair. For an M3.m_2 throwable the order is request.n,
            // request.t.j, request.m, then request.t.i_2. For any other throwable it is only
            // request.m, then request.t.i_2. If every provider returns null, M3.c_2 receives a
            // null drawable.
            var drawable: y3.j_2?
            if (throwable is M3.m_2) {
                drawable = request.n.invoke(request) as y3.j_2?
                val defaults = request.t
                if (drawable == null) {
                    drawable = defaults.j.invoke(request) as y3.j_2?
                }
                if (drawable == null) {
                    drawable = request.m.invoke(request) as y3.j_2?
                    if (drawable == null) {
                        drawable = defaults.i_2.invoke(request) as y3.j_2?
                    }
                }
            } else {
                drawable = request.m.invoke(request) as y3.j_2?
                if (drawable == null) {
                    drawable = request.t.i_2.invoke(request) as y3.j_2?
                }
            }
            return M3.c_2(drawable, request, throwable)
        }

        @kotlin.jvm.JvmStatic
        fun createViewModelProvider(
            fragment: G_2,
            viewModelClass: I8.d_2,
            storeProducer: () -> Any?,
            extrasProducer: () -> Any?,
            factoryProducer: () -> Any?,
        ): u0_2 {
            // u0_2 receives factoryProducer before extrasProducer, which differs from this
            // method's parameter order.
            return u0_2(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        }

        @kotlin.jvm.JvmStatic
        fun getDrawableCompat(context: Context, resId: Int): Drawable? {
            return N0.b().c(context, resId)
        }

        @kotlin.jvm.JvmStatic
        fun toPair(
            first: Any?,
            second: Any?,
        ): n8.l_2 {
            return n8.l_2(first, second)
        }

        @kotlin.jvm.JvmStatic
        fun srgbToLinear(value: Float): Float {
            // This is the sRGB decoding curve. Up to 0.04045 the value is divided by 12.92, and
            // above that it becomes ((v + 0.055) / 1.055)^2.4. For example, 0.04 gives about
            // 0.0031 and 1.0 gives 1.0. The input is expected to lie in 0..1.
            return if (value <= 0.04045f) value / 12.92f else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        // Copies the rows into memory when the cursor window can't hold all of them.
        @kotlin.jvm.JvmStatic
        fun queryCompat(
            db: u_2,
            sqLiteQuery: I2.f_2,
            maybeCopy: Boolean,
        ): Cursor {
            val cursor: Cursor = db.m(sqLiteQuery)
            // If the cursor has no window, windowCount equals count and the original cursor is
            // returned. Example: with count 5000 and 2000 rows in the window, a MatrixCursor sized
            // for 5000 rows is filled, and the original cursor is closed.
            if (maybeCopy && cursor is AbstractWindowedCursor) {
                val count = cursor.count
                val windowCount = if (cursor.hasWindow()) cursor.window.numRows else count
                if (windowCount < count) {
                    val copy: MatrixCursor = try {
                        val matrixCursor = MatrixCursor(cursor.columnNames, cursor.count)
                        // Iteration starts from the cursor's current position. A freshly queried
                        // cursor sits before the first row, so every row is copied.
                        while (cursor.moveToNext()) {
                            val row = arrayOfNulls<Any>(cursor.columnCount)
                            val columnCount = cursor.columnCount
                            for (index in 0 until columnCount) {
                                // The type codes follow Cursor.FIELD_TYPE_NULL (0), INTEGER (1),
                                // FLOAT (2), STRING (3) and BLOB (4). Any other code aborts the
                                // copy with IllegalStateException.
                                when (cursor.getType(index)) {
                                    0 -> row[index] = null
                                    1 -> row[index] = cursor.getLong(index)
                                    2 -> row[index] = cursor.getDouble(index)
                                    3 -> row[index] = cursor.getString(index)
                                    4 -> row[index] = cursor.getBlob(index)
                                    else -> throw IllegalStateException()
                                }
                            }
                            matrixCursor.addRow(row)
                        }
                        matrixCursor
                    } catch (th: Throwable) {
                        // On any failure the throwable is rethrown, and the finally block first
                        // hands the cursor and the throwable to c_2.n. The close further down runs
                        // only after a complete copy.
                        try {
                            throw th
                        } finally {
                            ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.n(cursor, th)
                        }
                    }
                    cursor.close()
                    // The caller gets the in-memory copy, and the original cursor is already
                    // closed at this point.
                    return copy
                }
            }
            return cursor
        }

        @kotlin.jvm.JvmStatic
        fun executeTransaction(
            db: u_2,
            block: Function1<Any?, Any?>,
            continuation: t8.i,
        ): Any? {
            // B2.x_2 wraps db and block. When the coroutine context carries a B2.D_2 whose
            // dispatcher is non-null, the wrapped block goes through C_2.L with that dispatcher
            // and nothing is submitted to db.c.
            val transactionBlock = B2.x_2(db, block, null)
            val transactionElement = continuation.context.B(B2.D_2.c) as B2.D_2?
            val transactionDispatcher: r8.f_2? = transactionElement?.a
            if (transactionDispatcher != null) {
                return C_2.L(transactionDispatcher, transactionBlock, continuation)
            }
            val context: r8.i = continuation.context
            // Otherwise a V9.l_2 built around the continuation is prepared, a B2.w_2 task carrying
            // it is submitted to db.c, and the method returns cancellable.n().
            val cancellable = V9.l_2(1, ru.evtatia.sdk.auth.qrAuth.navigation.i.i(continuation))
            cancellable.o()
            try {
                val executor: E_2 = db.c
                executor.execute(B2.w_2(context, cancellable, db, transactionBlock, 0))
            } catch (e: RejectedExecutionException) {
                // If db.c refuses the task, the RejectedExecutionException becomes the cause of an
                // IllegalStateException given to cancellable.y, instead of propagating from
                // execute.
                cancellable.y(IllegalStateException("Unable to acquire a thread to perform the database transaction.", e))
            }
            return cancellable.n()
        }

        @kotlin.jvm.JvmStatic
        fun findJvmName(type: w_2): p9.e_2? {
            // The method returns null at the first step that fails: no O8.o.r annotation, a value
            // taken by o8.o.C1 that is not an x_2, a null string, or a name rejected by p9.e_2.f.
            val annotation = type.annotations.f(O8.o.r) ?: return null
            val value = o8.o.C1(annotation.b().values)
            val stringValue = value as? x_2 ?: return null
            val name = stringValue.a as String? ?: return null
            if (!p9.e_2.f(name)) {
                return null
            }
            return p9.e_2.e(name)
        }

        @kotlin.jvm.JvmStatic
        fun isMinOrMaxInt(value: Int): Boolean {
            return value == Int.MIN_VALUE || value == Int.MAX_VALUE
        }

        @kotlin.jvm.JvmStatic
        fun updateInt(value: Int, composer: Composer, key: Int, operation: L0.h_2) {
            val composerImpl = composer as Z.o
            // The value is stored with e0 first, and then c is called with key and operation.
            // FinishChangePasswordContent passes compositeKeyHash as both value and key.
            composerImpl.e0(value)
            composerImpl.c(key, operation)
        }

        // Runs every collected cleanup step, rethrowing the first failure with the rest suppressed.
        @kotlin.jvm.JvmStatic
        suspend fun forEachSuspend(
            migrations: List<*>,
            api: V1.l_2,
        ) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // api.a receives a V1.h_2 built from migrations and the empty cleanUps list. The list
            // is read only after api.a returns, and its entries run in list order, each one even
            // when an earlier entry threw.
            api.a(V1.h_2(migrations, cleanUps, null))
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = e
                    } else {
                        // Later failures go to f5.n_2.o together with the first one, and the first
                        // stays the throwable that is rethrown. For example, steps throwing A and
                        // then B end with A being thrown. With no entries or no failures, the
                        // method returns normally.
                        f5.n_2.o(failure, e)
                    }
                }
            }
            val failure = cleanUpFailure
            if (failure != null) {
                throw failure
            }
        }

        @kotlin.jvm.JvmStatic
        fun recordLookup(tracker: Z8.b_2, from: Z8.a_2, scopeOwner: F_2, name: p9.e_2) {
            val packageFqName: String = (scopeOwner as U8.B_2).f.a.a
            val shortName: String = name.b()
        }

        // Picks a width bound that still fits together with the given height.
        @kotlin.jvm.JvmStatic
        fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // The height values are capped at 262142, except that an unbounded maxHeight stays
            // Int.MAX_VALUE. The larger the height extent, the smaller the width limit: below 8191
            // it stays 262142, below 32767 it is 65534, below 65535 it is 32766, and otherwise it
            // is 8190.
            var widthLimit = 262142
            val cappedMinHeight = Math.min(minHeight, 262142)
            val cappedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
            // An unbounded maxHeight makes minHeight the extent. Example: minHeight 100 with
            // maxHeight Int.MAX_VALUE gives extent 100 and width limit 262142. With maxHeight
            // 40000 the extent is 40000 and the limit 32766, so a maxWidth of 50000 becomes 32766.
            val heightExtent = if (cappedMaxHeight == Int.MAX_VALUE) cappedMinHeight else cappedMaxHeight
            if (heightExtent >= 8191) {
                if (heightExtent < 32767) {
                    widthLimit = 65534
                } else if (heightExtent < 65535) {
                    widthLimit = 32766
                } else {
                    if (heightExtent >= 262143) {
                        j1.b_2.l(heightExtent)
                        throw NoWhenBranchMatchedException()
                    }
                    widthLimit = 8190
                }
            }
            // minWidth is always capped by the limit, but maxWidth only when it is bounded. Both
            // height values go to j1.b_2.a as capped above.
            val cappedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
            return j1.b_2.a(Math.min(widthLimit, minWidth), cappedMaxWidth, cappedMinHeight, cappedMaxHeight)
        }

        // Picks a height bound that still fits together with the given width.
        @kotlin.jvm.JvmStatic
        fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // This mirrors fitPrioritizingHeight with the axes swapped. Example: maxWidth 10000
            // gives extent 10000 and height limit 65534, so a minHeight of 70000 becomes 65534.
            var heightLimit = 262142
            val cappedMinWidth = Math.min(minWidth, 262142)
            val cappedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
            val widthExtent = if (cappedMaxWidth == Int.MAX_VALUE) cappedMinWidth else cappedMaxWidth
            if (widthExtent >= 8191) {
                if (widthExtent < 32767) {
                    heightLimit = 65534
                } else if (widthExtent < 65535) {
                    heightLimit = 32766
                } else {
                    if (widthExtent >= 262143) {
                        j1.b_2.l(widthExtent)
                        throw NoWhenBranchMatchedException()
                    }
                    heightLimit = 8190
                }
            }
            val cappedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
            return j1.b_2.a(cappedMinWidth, cappedMaxWidth, Math.min(heightLimit, minHeight), cappedMaxHeight)
        }

        @kotlin.jvm.JvmStatic
        fun getEntryPoint(entryPointClass: Class<*>, component: Any): Any? {
            // The method unwraps holders recursively. An h8.a_2 is cast with Class.cast, which
            // throws ClassCastException on a mismatch. An h8.b_2 is replaced by its b() result and
            // checked again. Anything else throws IllegalStateException naming both accepted
            // types.
            if (component is h8.a_2) {
                return entryPointClass.cast(component)
            }
            if (component !is h8.b_2) {
                throw IllegalStateException(
                    "Given component holder " + component.javaClass.toString() +
                        " does not implement " + h8.a_2::class.java.toString() + " or " + h8.b_2::class.java.toString()
                )
            }
            return getEntryPoint(entryPointClass, component.b())
        }

        @kotlin.jvm.JvmStatic
        fun getCheckboxIcon(selection: ke.b_2, item: ee.h_2): Int {
            // Membership is tested with contains on selection.a, so it follows that collection's
            // equality for ee.h_2.
            if (selection.a.contains(item)) {
                return R.drawable.ic_checkbox_checked_40dp
            }
            return R.drawable.ic_checkbox_unchecked_40dp
        }

        @kotlin.jvm.JvmStatic
        fun getContextReceiverTypes(type: w_2): List<*> {
            isBuiltinFunctionType(type)
            // The first count type arguments are the context receivers, and b() on each projection
            // gives the type. A count of 0, which includes a missing annotation, returns o8.w_2.a
            // without reading the arguments.
            val count = getContextReceiverCount(type)
            if (count == 0) {
                return o8.w_2.a
            }
            val projections = type.e0().subList(0, count) as Iterable<O_2>
            val result = ArrayList<Any?>(o8.q_2.K0(projections, 10))
            for (projection in projections) {
                result.add(projection.b())
            }
            return result
        }

        @kotlin.jvm.JvmStatic
        fun getDirection(offset: Long): Long {
            val x = getX(offset)
            val xSquared = getX(offset) * x
            val y = getY(offset)
            val length = Math.sqrt((getY(offset) * y + xSquared).toDouble()).toFloat()
            // The negated test also rejects NaN. For example, (3, 4) has length 5 and is divided
            // into (0.6, 0.8), while (0, 0) throws.
            if (!(length > 0.0f)) {
                throw IllegalArgumentException("Can't get the direction of a 0-length vector")
            }
            return divide(offset, length)
        }

        @kotlin.jvm.JvmStatic
        fun getFunctionTypeKind(classifier: R8.h_2): P8.k_2? {
            // Only an R8.e_2 accepted by O8.i.J is examined, and its name must pass d() and fail
            // c(). P8.m_2.c then looks up the short name within the package. A null lookup falls
            // through to null.
            if (classifier is R8.e_2 && O8.i.J(classifier)) {
                val fqName: p9.d_2 = w9.d_2.h(classifier)
                if (fqName.d() && !fqName.c()) {
                    val kindExtractor: P8.m_2 = P8.m_2.c
                    val packageName: p9.c_2 = fqName.g().b()
                    val shortName: String = fqName.f().b()
                    val kindWithArity: P8.l_2? = kindExtractor.a(shortName, packageName)
                    if (kindWithArity != null) {
                        return kindWithArity.a
                    }
                }
            }
            return null
        }

        @kotlin.jvm.JvmStatic
        fun getReceiverType(type: w_2): w_2? {
            isBuiltinFunctionType(type)
            // A receiver exists only when O8.o.p is present, and it comes right after the context
            // receivers. For example, with two context receivers it is type argument 2.
            if (type.annotations.f(O8.o.p) != null) {
                val index = getContextReceiverCount(type)
                return (type.e0().get(index) as O_2).b()
            }
            return null
        }

        @kotlin.jvm.JvmStatic
        fun loadOnDispatcher(source: qc.j_2, key: String, continuation: r8.d_2): Any? {
            // A qc.e_2 built from source and key runs through C_2.L with source.c.a and the
            // caller's continuation.
            return C_2.L(source.c.a, qc.e_2(source, key, null), continuation)
        }

        @kotlin.jvm.JvmStatic
        fun createTag(tag: String): String {
            // Before API 26, Log.isLoggable refuses tags longer than 23 characters. The
            // 9-character prefix leaves 14 characters for tag: "Uploader" stays whole as
            // "TRuntime.Uploader" (17 characters), while a 20-character tag loses its last 6.
            if (Build.VERSION.SDK_INT < 26) {
                val prefixed = "TRuntime." + tag
                return if (prefixed.length > 23) prefixed.substring(0, 23) else prefixed
            }
            return "TRuntime." + tag
        }

        @kotlin.jvm.JvmStatic
        fun getParameterTypeProjections(type: w_2): List<*> {
            isBuiltinFunctionType(type)
            val arguments = type.e0()
            val contextCount = getContextReceiverCount(type)
            // The arguments are laid out as context receivers, then an optional receiver, then the
            // parameters, then the return type. The slice skips the first two groups and drops the
            // last element. Example: one context receiver, a receiver and two parameters give five
            // arguments and subList(2, 4).
            return arguments.subList(
                (if (isBuiltinFunctionType(type) && type.annotations.f(O8.o.p) != null) 1 else 0) + contextCount,
                arguments.size - 1
            )
        }

        // Offsets are packed as two floats in one long: x in the high bits, y in the low bits.
        @kotlin.jvm.JvmStatic
        fun getX(offset: Long): Float {
            // The bits are reinterpreted rather than converted, so a stored 1.0f reads back as
            // exactly 1.0f.
            return java.lang.Float.intBitsToFloat((offset shr 32).toInt())
        }

        @kotlin.jvm.JvmStatic
        fun getY(offset: Long): Float {
            return java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt())
        }

        @kotlin.jvm.JvmStatic
        fun isBuiltinFunctionType(type: w_2): Boolean {
            // A type without a classifier is never a function type here. The accepted kinds are
            // P8.g_2.c and P8.j_2.c, while isSuspendFunctionType accepts only P8.j_2.c.
            val classifier: R8.h_2? = type.o0().l()
            if (classifier != null) {
                val kind = getFunctionTypeKind(classifier)
                if (kind == P8.g_2.c || kind == P8.j_2.c) {
                    return true
                }
            }
            return false
        }

        @kotlin.jvm.JvmStatic
        fun isSuspendFunctionType(type: w_2): Boolean {
            val classifier: R8.h_2? = type.o0().l()
            return (if (classifier != null) getFunctionTypeKind(classifier) else null) == P8.j_2.c
        }

        @kotlin.jvm.JvmStatic
        fun subtract(offset: Long, other: Long): Long {
            return s.i.a(getX(offset) - getX(other), getY(offset) - getY(other))
        }

        @kotlin.jvm.JvmStatic
        fun buildNavOptions(optionsBuilder: Function1<Any?, Any?>): B_2 {
            val builder = p2.C_2()
            // optionsBuilder configures the builder first, and only then are the builder's fields
            // copied into navBuilder.
            optionsBuilder.invoke(builder)
            val launchSingleTop = builder.b
            val navBuilder: A_2 = builder.a
            navBuilder.a = launchSingleTop
            navBuilder.b = builder.c
            val popUpToRoute = builder.g
            // A route in builder.g takes precedence over builder.d. In that case navBuilder.c is
            // derived from the route's class through t2.d_2.b and I3.g_2.J, and builder.d is not
            // read. Both branches copy builder.e and builder.f.
            if (popUpToRoute != null) {
                val inclusive = builder.e
                val saveState = builder.f
                navBuilder.d = popUpToRoute
                navBuilder.c = t2.d_2.b(I3.g_2.J(z_2.a.b(popUpToRoute.javaClass)))
                navBuilder.e = inclusive
                navBuilder.f = saveState
            } else {
                val popUpToId = builder.d
                val inclusive = builder.e
                val saveState = builder.f
                navBuilder.c = popUpToId
                navBuilder.e = inclusive
                navBuilder.f = saveState
            }
            val route = navBuilder.d
            // When navBuilder.d holds a route, the options use an id recomputed from that route,
            // and the route object is also kept in options.h. Otherwise navBuilder.c is used as
            // set above.
            if (route != null) {
                val options = B_2(
                    navBuilder.a, navBuilder.b, t2.d_2.b(I3.g_2.J(z_2.a.b(route.javaClass))),
                    navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h
                )
                options.h = route
                return options
            }
            return B_2(navBuilder.a, navBuilder.b, navBuilder.c, navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h)
        }

        @kotlin.jvm.JvmStatic
        fun linearToSrgb(value: Float): Float {
            // This is the inverse of srgbToLinear: the value times 12.92 up to 0.0031308, and
            // 1.055 * v^(1/2.4) - 0.055 above that. For example, 0.2159 gives about 0.502, which
            // is 128 of 255.
            if (value <= 0.0031308f) {
                return value * 12.92f
            }
            return (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        @kotlin.jvm.JvmStatic
        fun add(offset: Long, other: Long): Long {
            return s.i.a(getX(other) + getX(offset), getY(other) + getY(offset))
        }

        @kotlin.jvm.JvmStatic
        fun requireJsonEncoder(encoder: ja.d_2) {
            // On failure the method throws IllegalStateException, with A2.i.n adding the encoder's
            // class to the message. On success it returns nothing, whereas asJsonDecoder returns
            // the cast decoder.
            if ((encoder as? ma.B_2) == null) {
                val builder = StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ")
                val message: String = A2.i.n(z_2.a, encoder.javaClass, builder)
                throw IllegalStateException(message)
            }
        }

        @kotlin.jvm.JvmStatic
        fun scale(offset: Long, factor: Float): Long {
            return s.i.a(getX(offset) * factor, getY(offset) * factor)
        }

        @kotlin.jvm.JvmStatic
        fun asJsonDecoder(decoder: ja.c_2): la.k_2 {
            val jsonDecoder = decoder as? la.k_2
            if (jsonDecoder == null) {
                val builder = StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ")
                val message: String = A2.i.n(z_2.a, decoder.javaClass, builder)
                throw IllegalStateException(message)
            }
            return jsonDecoder
        }

        @kotlin.jvm.JvmStatic
        fun bindSeekBarItem(
            holder: V7.b_2,
            onProgressChanged: Kf.i,
            onFirstClick: Le.h_2,
            onSecondClick: Le.h_2,
            onThirdClick: Le.h_2,
            item: ke.c_2,
        ) {
            // holder.u must be a t_2, or the cast throws. The progress is applied before the new
            // ff.p_2 listener is attached, so a listener left from an earlier bind is the one
            // notified of that change. Each call replaces all four listeners, and He.a_2 receives
            // 3, 1 and 2 for the three buttons.
            val binding = holder.u as t_2
            binding.d.setProgress(item.e)
            binding.d.setOnSeekBarChangeListener(ff.p_2(onProgressChanged))
            binding.e.setText(item.a)
            binding.f.setText(item.b)
            binding.g.setText(item.c)
            binding.h.setText(item.d)
            binding.b.setOnClickListener(He.a_2(onFirstClick, 3))
            binding.c.setOnClickListener(He.a_2(onSecondClick, 1))
            binding.i.setOnClickListener(He.a_2(onThirdClick, 2))
        }

        @kotlin.jvm.JvmStatic
        fun transform(offset: Long, matrix: g2.g_2): Long {
            // matrix.a returns x and y in the same packed layout that getX and getY read. They are
            // unpacked and passed to s.i.a.
            val packed: Long = matrix.a(getX(offset), getY(offset))
            return s.i.a(
                java.lang.Float.intBitsToFloat((packed shr 32).toInt()),
                java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
            )
        }

        @kotlin.jvm.JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // min is tested first, and min > max is not rejected: clamp(5, 10, 3) returns 10,
            // while clamp(20, 10, 3) returns 3.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @kotlin.jvm.JvmStatic
        fun getContextReceiverCount(type: w_2): Int {
            // A missing O8.o.q annotation means 0. Otherwise the argument under O8.p_2.e is read
            // as a u9.l_2, which is the form createFunctionType writes with u9.l_2(contextCount).
            val annotation = type.annotations.f(O8.o.q) ?: return 0
            val arguments = annotation.b()
            val value = o8.B_2.A0(O8.p_2.e, arguments)
            return ((value as u9.l_2).a as Number).toInt()
        }

        // Reads the Kotlin metadata header from the class annotations.
        @kotlin.jvm.JvmStatic
        fun readKotlinClass(klass: Class<*>): W8.c_2? {
            // The reader starts from null fields and c = 0 before any annotation is visited.
            val headerReader = j9.e_2()
            headerReader.a = null
            headerReader.b = null
            headerReader.c = 0
            headerReader.d = null
            headerReader.e = null
            headerReader.f = null
            headerReader.g = null
            headerReader.h = null
            for (annotation in klass.declaredAnnotations) {
                val annotationClass = I3.g_2.s(I3.g_2.p(annotation))
                val classId: p9.b_2 = X8.c_2.a(annotationClass)
                val fqName: p9.c_2 = classId.a()
                // Each annotation gets at most one visitor. a9.x_2.a gets an l_2 and a9.x_2.o gets
                // a W8.b_2. Any other annotation is looked up in j9.e_2.j, but only while j9.e_2.i
                // is false and no kind is set yet. A hit stores the kind in g and uses X3.a_2 as
                // the visitor.
                val visitor: i9.l_2? = if (fqName == a9.x_2.a) {
                    androidx.appcompat.widget.l_2(headerReader, 12)
                } else if (fqName == a9.x_2.o) {
                    W8.b_2(headerReader)
                } else if (!j9.e_2.i && headerReader.g == null) {
                    val kind = j9.e_2.j.get(classId) as j9.a_2?
                    if (kind != null) {
                        headerReader.g = kind
                        X3.a_2(headerReader)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (visitor != null) {
                    ru.evtatia.sdk.kassa.payments.api.a_2.J(visitor, annotation, annotationClass)
                }
            }
            val metadataVersion: o9.f_2 = o9.f_2.g
            var header: j9.b_2? = null
            val versionArray = headerReader.a
            // A header is considered only when both g and the version array a were found, and bit
            // 8 of c is passed to o9.f_2 with that array.
            if (headerReader.g != null && versionArray != null) {
                val version = o9.f_2(versionArray, (headerReader.c and 8) != 0)
                var missingData = false
                // If version.b(metadataVersion) is false, d moves to f and d is cleared, with no
                // missing-data test. Otherwise CLASS, FILE_FACADE and MULTIFILE_CLASS_PART need a
                // non-null d.
                if (!version.b(metadataVersion)) {
                    headerReader.f = headerReader.d
                    headerReader.d = null
                } else {
                    val kind = headerReader.g
                    missingData = (kind == j9.a_2.CLASS || kind == j9.a_2.FILE_FACADE || kind == j9.a_2.MULTIFILE_CLASS_PART) &&
                        headerReader.d == null
                }
                if (!missingData) {
                    val strings = headerReader.h
                    if (strings != null) {
                        o9.a_2.a(strings)
                    }
                    header = j9.b_2(headerReader.g, version, headerReader.d, headerReader.f, headerReader.e, headerReader.b, headerReader.c)
                }
            }
            // Any failed condition leaves header null, so the method returns null instead of a
            // W8.c_2.
            if (header == null) {
                return null
            }
            return W8.c_2(klass, header)
        }

        @kotlin.jvm.JvmStatic
        fun createFunctionType(
            builtIns: O8.i,
            annotations: S8.h_2,
            receiverType: w_2?,
            contextReceiverTypes: List<*>,
            parameterTypes: ArrayList<*>,
            returnType: w_2,
            suspendFunction: Boolean,
        ): G9.A_2 {
            var resultAnnotations = annotations
            val typeCount = contextReceiverTypes.size + parameterTypes.size
            // The capacity is context receivers plus parameters, plus 1 for a receiver, plus 1 for
            // the return type. This matches the append order: context receivers, receiver,
            // parameters, return type.
            val arguments = ArrayList<Any?>(typeCount + (if (receiverType != null) 1 else 0) + 1)
            val contextProjections = ArrayList<Any?>(o8.q_2.K0(contextReceiverTypes, 10))
            for (contextType in contextReceiverTypes) {
                contextProjections.add(V4.V_2.E(contextType as w_2))
            }
            arguments.addAll(contextProjections)
            P9.l_2.a(arguments, if (receiverType != null) V4.V_2.E(receiverType) else null)
            val emptyAnnotations = S8.g_2.a
            for (parameterType in parameterTypes) {
                arguments.add(V4.V_2.E(parameterType as w_2))
            }
            arguments.add(V4.V_2.E(returnType))
            // The receiver and the context receivers count as parameters. For example, one context
            // receiver, a receiver and two parameters give 4, so Function4 is used, or
            // builtIns.w(4) for a suspend function.
            val parameterCount = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
            val classDescriptor: R8.e_2 = if (suspendFunction) {
                builtIns.w(parameterCount)
            } else {
                builtIns.k("Function$parameterCount")
            }
            if (receiverType != null) {
                val extensionFqName = O8.o.p
                // O8.o.p is added only when a receiver exists and the annotations lack it. o8.o.w1
                // merges it in, and an empty merge falls back to S8.g_2.a.
                if (!resultAnnotations.d(extensionFqName)) {
                    val merged = o8.o.w1(resultAnnotations, S8.j_2(builtIns, extensionFqName, o8.x_2.a))
                    resultAnnotations = if (merged.isEmpty()) emptyAnnotations else S8.i(0, merged)
                }
            }
            if (!contextReceiverTypes.isEmpty()) {
                val contextCount = contextReceiverTypes.size
                val contextFqName = O8.o.q
                if (!resultAnnotations.d(contextFqName)) {
                    // The count is stored under O8.p_2.e, which is the argument
                    // getContextReceiverCount reads back.
                    val countArguments = o8.B_2.D0(n8.l_2(O8.p_2.e, u9.l_2(contextCount)))
                    val merged = o8.o.w1(resultAnnotations, S8.j_2(builtIns, contextFqName, countArguments))
                    resultAnnotations = if (!merged.isEmpty()) S8.i(0, merged) else emptyAnnotations
                }
            }
            return G9.c_2.s(G9.c_2.B(resultAnnotations), classDescriptor, arguments)
        }

        @kotlin.jvm.JvmStatic
        fun logDebug(tag: String, format: String, argument: Any?) {
            val logTag = createTag(tag)
            // Level 3 is Log.DEBUG. String.format runs only when the tag is loggable at that
            // level.
            if (Log.isLoggable(logTag, 3)) {
                Log.d(logTag, String.format(format, argument))
            }
        }

        @kotlin.jvm.JvmStatic
        fun divide(offset: Long, divisor: Float): Long {
            return s.i.a(getX(offset) / divisor, getY(offset) / divisor)
        }

        @kotlin.jvm.JvmStatic
        fun dot(offset: Long, other: Long): Float {
            val x = getX(offset)
            val xProduct = getX(other) * x
            val y = getY(offset)
            return getY(other) * y + xProduct
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun dropFtsSyncTriggers(db: J2.c_2) {
            val triggerNames: p8.b_2 = S6.u0_2.S()
            // All trigger names are read and the cursor is closed before any DROP runs, so no
            // statement changes sqlite_master while this cursor is open.
            val cursor: Cursor = db.m("SELECT name FROM sqlite_master WHERE type = 'trigger'")
            try {
                while (cursor.moveToNext()) {
                    triggerNames.add(cursor.getString(0))
                }
            } catch (th: Throwable) {
                try {
                    throw th
                } finally {
                    ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.n(cursor, th)
                }
            }
            cursor.close()
            val iterator = S6.u0_2.P(triggerNames).listIterator(0)
            while (iterator.hasNext()) {
                val triggerName = iterator.next() as String
                // Each name is tested with S9.y_2.A0 against the prefix with false. IF EXISTS
                // keeps a trigger that is already gone from causing an error.
                if (S9.y_2.A0(triggerName, "room_fts_content_sync_", false)) {
                    db.f("DROP TRIGGER IF EXISTS " + triggerName)
                }
            }
        }

        @kotlin.jvm.JvmStatic
        fun logError(tag: String, message: String, exception: Exception) {
            val logTag = createTag(tag)
            // Level 6 is Log.ERROR. The exception is passed to Log.e along with the message.
            if (Log.isLoggable(logTag, 6)) {
                Log.e(logTag, message, exception)
            }
        }
    }
}
