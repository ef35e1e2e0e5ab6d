/*
 * Gathers unrelated top-level helpers: two Compose screen functions, an edge-effect velocity
 * absorber, type-projection substitution helpers, an email fragment factory and a packed-offset
 * accessor. Both screen functions follow one pattern. They build a dirty mask from the caller's
 * changed bits and skip the body when every input reports unchanged. They cache objects in
 * composer slots, replacing them when the empty marker or a changed key is seen, and finally store
 * a lambda holding their arguments in the scope. substituteTypeArguments passes each argument and
 * parameter pair through makeLazyProjection, and the other helpers stand alone.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import G9.F_2
import G9.O_2
import G9.Q
import G9.S
import G9.a0_2
import G9.y_2
import R8.T_2
import U.o3_2
import X9.n_2
import androidx.compose.runtime.MutableState
import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.ScreenContentLambda
import ru.evtatia.sdk.auth.acceptTerms.presentation.ScreenEffectLambda
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpContent
import ru.evtatia.sdk.auth.password.enter.presentation.PresentationActions
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavigationHelpers
import ru.evtatia.sdk.auth.utils.CountdownCallbacks
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationContent
import ru.evtatia.sdk.kassa.payments.api.ApiSerializers

const val INITIAL_INDEX = 0

fun combineHash(value: String, hash: Int): Int = A2.i.e(hash, 31, value)

fun SuccessScreen(
    notices: n_2,
    config: QrAuthConfig?,
    onBack: () -> Unit,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Z.o
    composerImpl.V(997123869)
    // Marks which inputs changed since the last composition
    var dirty = changed
    // When the caller's bits for notices are zero, composerImpl.i(notices) picks 4 or 2; the 0x30
    // and 0x180 checks do the same for config (32 or 16) and onBack (256 or 128).
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.i(notices)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(config)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onBack)) 256 else 128)
    }
    // With all three inputs at their second value the masked bits are 2 + 16 + 128 = 146, and 0x93
    // also requires bit 0 to be clear; only then, and if composerImpl.x() is true, is the body
    // skipped through N().
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        composerImpl.T(2040353324)
        // f5.n_2.k creates the SnackbarHostState only when the slot holds the empty marker, so
        // later compositions reuse the cached instance.
        val remembered = composerImpl.H()
        val empty = Z.k_2.a
        val scaffoldState = (if (remembered === empty) f5.n_2.k(composerImpl) else remembered) as androidx.compose.material.SnackbarHostState
        val coroutineScope = ApiSerializers.rememberScope(composerImpl, scaffoldState, composerImpl, 2040356896)
        val scopeChanged = composerImpl.i(coroutineScope)
        var noticeHandler = composerImpl.H()
        // The handler captures coroutineScope, so it is rebuilt when that scope changes and reused
        // otherwise.
        if (scopeChanged || noticeHandler === empty) {
            noticeHandler = ScreenEffectLambda(coroutineScope, null, 15)
            composerImpl.e0(noticeHandler)
        }
        val onNotice = noticeHandler as Function2<Any?, Any?, Any?>
        composerImpl.p(false)
        // dirty and 0xe forwards only the bits belonging to notices.
        D8.a_2.G(notices, onNotice, composerImpl, dirty and 0xe)
        val modifier = C.d_2.i(m0.p_2.b)
        val topBar = h0.c_2.d(-243613022, Cd.s_2(18, onBack), composerImpl)
        val snackbarHost = h0.c_2.d(
            880667798,
            ScreenContentLambda(scaffoldState, coroutineScope, 15),
            composerImpl
        )
        composerImpl.T(688974506)
        val colors = composerImpl.k(xf.g_2.a) as xf.k_2
        composerImpl.p(false)
        P.E0_2.a(
            modifier, null, topBar, null, snackbarHost, null, 0, false, null, 0.0f, 0L, 0L, 0L, colors.c.d, 0L,
            h0.c_2.d(334891099, ConfirmationHelpContent(onBack, config, 8), composerImpl),
            composerImpl, 24960, 98282
        )
    }
    // A lambda built from the original changed value and the three arguments is stored in scope.d;
    // nothing is stored when r() returns null.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Hf.d_2(changed, 21, notices, config, onBack)
    }
}

fun WaitConfirmSheet(
    state: WaitConfirmationContent,
    sheetState: o3_2,
    onDismiss: () -> Unit,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Z.o
    composerImpl.V(2092676004)
    // Marks which inputs changed since the last composition
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.i(state)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(sheetState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onDismiss)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.T(721267152)
        var remembered = composerImpl.H()
        val empty = Z.k_2.a
        // The fingerprint state is created once and then kept, and the same instance is passed to
        // PresentationActions and to ConfirmationHelpContent below.
        if (remembered === empty) {
            remembered = Z.b_2.s("")
            composerImpl.e0(remembered)
        }
        val fingerprint = remembered as MutableState<Any?>
        composerImpl.p(false)
        composerImpl.T(721270074)
        val contextChanged = composerImpl.i(context)
        var actions = composerImpl.H()
        // actions captures context, so it is rebuilt when the context changes or on first
        // composition.
        if (contextChanged || actions === empty) {
            actions = PresentationActions(9, context, fingerprint)
            composerImpl.e0(actions)
        }
        val state2 = actions as Function1<Any?, Any?>
        composerImpl.p(false)

        // Runs on every composition that is not skipped, passing the current state.estimation.
        CountdownCallbacks(state2, onDismiss, 0).handle(state.estimation)

        QrAuthNavigationHelpers.BottomSheet(
            sheetState,
            null,
            onDismiss,
            h0.c_2.d(-1777002561, ConfirmationHelpContent(onDismiss, fingerprint, 9), composerImpl),
            composerImpl,
            ((dirty shr 3) and 0xe) or 0xc00 or (dirty and 0x380)
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Hf.d_2(changed, 23, state, sheetState, onDismiss)
    }
}

fun absorbEdgeVelocity(effect: EdgeEffect, velocity: Float, edgeEffectLength: Float, density: j1.c_2): Float {
    // The fling distance equals frictionCoefficient * (scaledVelocity / frictionCoefficient)
    // raised to w.H_2.b / w.H_2.c, computed through ln and exp.
    val physicalCoefficient = (density.a() * 386.0878f * 160.0f * 0.84f).toDouble()
    val scaledVelocity = (abs(velocity) * 0.35f).toDouble()
    val frictionCoefficient = w.H_2.a * physicalCoefficient
    val log = ln(scaledVelocity / frictionCoefficient)
    val flingDistance = (exp(w.H_2.b / w.H_2.c * log) * frictionCoefficient).toFloat()
    val sdkInt = Build.VERSION.SDK_INT

    // The velocity is absorbed only when its fling fits into the current stretch of the edge
    if (flingDistance <= (if (sdkInt >= 31) a3.e_2.b(effect) else 0.0f) * edgeEffectLength) {
        val roundedVelocity = D8.a_2.Q(velocity)
        if (sdkInt >= 31) {
            effect.onAbsorb(roundedVelocity)
            return velocity
        }
        // Below API 31 the threshold is 0, so this branch is reached only when flingDistance is
        // not positive. onAbsorb then runs only if the effect is finished, and velocity is
        // returned either way.
        if (effect.isFinished) {
            effect.onAbsorb(roundedVelocity)
        }
        return velocity
    }
    // The caller gets the full velocity back when it was absorbed above and 0 when the fling
    // exceeds the threshold.
    return 0.0f
}

fun makeLazyProjection(projection: O_2, typeParameter: T_2?): O_2 {
    // A null type parameter or an INVARIANT projection is returned unchanged.
    if (typeParameter != null && projection.a() != a0_2.INVARIANT) {
        if (typeParameter.F() == projection.a()) {
            // When the parameter's F() matches the projection's a(), the c() flag picks between a
            // y_2 wrapper built on F9.l_2.e and a wrapper around projection.b().
            if (projection.c()) {
                val storageManager: F9.b_2 = F9.l_2.e
                return F_2(y_2(storageManager, C9.m_2(projection, 28)))
            }
            return F_2(projection.b())
        }
        // For mismatched values the projection is rebuilt with t9.a_2 from its own t9.c_2
        // constructor.
        val constructor = t9.c_2(projection)
        return F_2(t9.a_2(projection, constructor, false, G9.H_2.c))
    }
    return projection
}

@Suppress("NOTHING_TO_INLINE")
inline fun newEmailFragment(
    email: String,
    purgeAfter: String,
    canRestore: Boolean
): Jd.m_2 = Jd.m_2().apply {
    // Any reader of these arguments must use the same three keys: email, purge_after and
    // can_restore.
    arguments = N2.k_2.t(
        arrayOf(
            n8.l_2("email", email),
            n8.l_2("purge_after", purgeAfter),
            n8.l_2("can_restore", canRestore),
        )
    )
}

val E.y_2.offsetOriented: Int
    /**
     * Vertical takes the low 32 bits of g() and other orientations take the high 32 bits, so
     * 0x0000000500000007 gives 7 when vertical and 5 otherwise.
     */
    inline get() = (if (o_2 == y.n0_2.Vertical) g() and 0xffffffffL else g() shr 32).toInt()

@Suppress("UNCHECKED_CAST")
fun substituteTypeArguments(substitution: S): S {
    // Only G9.s_2 substitutions are rewritten, keeping the same parameters and setting the third
    // argument to true.
    if (substitution is G9.s_2) {
        val arguments = substitution.c
        val parameters = substitution.b
        val pairs = o8.m_2.S0(arguments, parameters) as ArrayList<n8.l_2<*, *>>
        val projections = ArrayList<O_2>(o8.q_2.K0(pairs, 10))
        for (pair in pairs) {
            // Each pair holds an argument projection in a and its matching type parameter in b.
            projections.add(makeLazyProjection(pair.a as O_2, pair.b as T_2?))
        }
        return G9.s_2(parameters, projections.toTypedArray(), true)
    }
    // Any other substitution is wrapped with Q and the value 1 instead of being rewritten.
    return Q(substitution, 1)
}
