/*
 * Collects top-level helpers that share no state: a Compose login form written directly against
 * composer calls, plus small conversions and checks. AuthScreen reads a LoginState and builds an
 * outer column with a top bar, then an inner column with an icon, two fields, forgot-password
 * text, loading-only and error-only parts, and a two-button row. Field text and password
 * visibility live in remembered MutableState that is seeded once. The callback objects built
 * around intentAcceptor are cached and rebuilt only when intentAcceptor is reported changed. The
 * remaining functions are independent and can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.evtatia.sdk.auth.qrAuth.navigation

import app.auth.ActionRunner
import actions.AuthScreenRecomposer
import app.auth.ActionRunner as LoginAction
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.buttons.Buttons
import fields.AuthFieldContent
import app.profile.ui.PasswordVisibilityToggle
import app.auth.compose.ValueChangeHandler as InputChangeHandler
import java.math.BigDecimal
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import app.error.LoginState
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.Fee
import ru.evtatia.sdk.kassa.payments.model.X_2
import app.components.AppComponents
import U.*
import Z.*

/**
 * Profile login form: login and password fields, forgot-password link, progress indicator,
 * error text and login/register buttons.
 */
fun AuthScreen(
    modifier: Modifier,
    intentAcceptor: Function1<Any?, Any?>,
    authState: LoginState,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Z.o
    composerImpl.V(-1728949666)
    // Each parameter adds two bits on top of changed: modifier adds 4 or 2, intentAcceptor adds 32
    // or 16, and authState adds 256 or 128, picked by whether g or i returns true for it.
    val dirty = changed or
        (if (composerImpl.g(modifier)) 4 else 2) or
        (if (composerImpl.i(intentAcceptor)) 32 else 16) or
        (if (composerImpl.g(authState)) 256 else 128)
    // 0x93 keeps bits 0, 1, 4 and 7. If g returns false for modifier and authState and i returns
    // false for intentAcceptor, the added bits are 2 + 16 + 128 = 146, which matches when changed
    // has bit 0 clear. In that case, if x() also returns true, only N() runs and none of the form
    // below is emitted.
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val columnModifier = modifier.then(fillMaxSize)
        val verticalArrangement: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = C.k_2.d
        val horizontalAlignment: androidx.compose.ui.Alignment.Horizontal = m0.c_2.n
        val columnPolicy: C.z_2 = C.y_2.a(verticalArrangement, horizontalAlignment, composerImpl, 54)
        val columnHash = composerImpl.P
        val columnLocals: androidx.compose.runtime.CompositionLocalMap = composerImpl.m()
        val columnMaterialized = m0.a_2.c(composerImpl, columnModifier)
        val nodeConstructor: L0.B_2 = L0.i.b
        // Each layout block repeats one order: X(), then l(nodeConstructor) when O is true or h0()
        // otherwise, then the measure policy, locals, composite hash and modifier through the L0.i
        // setters. The content column and the button row below copy this order.
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy: L0.h_2 = L0.i.f
        Z.b_2.x(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocals: L0.h_2 = L0.i.e
        Z.b_2.x(setLocals, composerImpl, columnLocals)
        val setCompositeHash: L0.h_2 = L0.i.i
        // The hash setter runs only when O is true or H() returns something other than the P value
        // read before the node was started.
        if (composerImpl.O || composerImpl.H() != columnHash) {
            n0.a_2.v(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        val setModifier: L0.h_2 = L0.i.c
        Z.b_2.x(setModifier, composerImpl, columnMaterialized)

        composerImpl.T(-728318846)
        // This equals 32 only when i reported intentAcceptor (adding 32 rather than 16) and
        // changed has bits 4 and 6 clear. Every callback cache below tests it.
        val acceptorChanged = dirty and 0x70
        val emptySlot: Z.S = Z.k_2.a
        var startActionCache = composerImpl.H()
        // The callback is rebuilt on this test so that it holds the current intentAcceptor;
        // otherwise the first instance stored with e0 keeps being returned by H.
        if (acceptorChanged == 32 || startActionCache == emptySlot) {
            startActionCache = ActionRunner(23, intentAcceptor)
            composerImpl.e0(startActionCache)
        }
        val onStart = startActionCache as Function0<*>
        composerImpl.p(false)
        AppComponents.backTopBar(onStart, composerImpl, 6)

        val baseModifier = m0.p_2.b
        val horizontalPadding = 16f
        val contentModifier = ru.evtatia.sdk.auth.router.account.p_2.x(
            androidx.compose.foundation.layout.a_2.m(fillMaxSize, horizontalPadding, 0.0f, 2),
            ru.evtatia.sdk.auth.router.account.p_2.u(composerImpl)
        )
        val spacing = 12f
        val contentPolicy: C.z_2 = C.y_2.a(C.k_2.g(spacing), horizontalAlignment, composerImpl, 54)
        val contentHash = composerImpl.P
        val contentLocals: androidx.compose.runtime.CompositionLocalMap = composerImpl.m()
        val contentMaterialized = m0.a_2.c(composerImpl, contentModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        Z.b_2.x(setMeasurePolicy, composerImpl, contentPolicy)
        Z.b_2.x(setLocals, composerImpl, contentLocals)
        if (composerImpl.O || composerImpl.H() != contentHash) {
            n0.a_2.v(contentHash, composerImpl, contentHash, setCompositeHash)
        }
        Z.b_2.x(setModifier, composerImpl, contentMaterialized)
        C.d_2.b(composerImpl, C.A_2.b(baseModifier))

        val imageModifier = androidx.compose.foundation.layout.d_2.m(baseModifier, 64f)
        val painter: Painter = a.a_2.J(R.drawable.core_ui_profile, composerImpl, 0)
        val localColorScheme: androidx.compose.runtime.ProvidableCompositionLocal<*> = U.N_2.a
        val primaryColor = (composerImpl.k(localColorScheme) as androidx.compose.material3.ColorScheme).a
        ru.evtatia.sdk.auth.router.account.e_2.c(
            painter, null, imageModifier, null, null, 0.0f, t0.k_2(primaryColor, 5), composerImpl,
            432, 56
        )
        C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(baseModifier, 24f))

        composerImpl.T(1386902087)
        var loginCache = composerImpl.H()
        // The state is seeded from authState.email only when the slot is empty, never on the
        // acceptor test. A later authState with a different email therefore does not replace text
        // already held in loginState.
        if (loginCache == emptySlot) {
            loginCache = Z.b_2.s(authState.email)
            composerImpl.e0(loginCache)
        }
        val loginState = loginCache as androidx.compose.runtime.MutableState<Any?>
        composerImpl.p(false)
        val login = loginState.value as String
        val isLoading = authState.isLoading
        // While authState.isLoading is true, enabled is false for both text fields, for the
        // forgot-password modifier and for both buttons.
        val enabled = !isLoading
        // A null, empty or whitespace-only emailFieldError all count as no error.
        val isLoginError = !authState.emailFieldError.isNullOrBlank()
        val defaultKeyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default
        val notVisible = false
        val loginKeyboardOptions = K.h0_2(0, 6, 6, 80)
        composerImpl.T(1386908223)
        var loginChangeCache = composerImpl.H()
        if (acceptorChanged == 32 || loginChangeCache == emptySlot) {
            // The handler gets loginState as well as intentAcceptor, and the field shows
            // loginState.value rather than authState.email.
            loginChangeCache = InputChangeHandler(intentAcceptor, loginState, 15)
            composerImpl.e0(loginChangeCache)
        }
        val onLoginChange = loginChangeCache as Function1<Any?, Any?>
        composerImpl.p(false)
        AppComponents.profileTextField(
            login, enabled, isLoginError, onLoginChange, AuthFieldContent(authState, 0), null, null,
            loginKeyboardOptions, null, composerImpl, 12582912, 352
        )

        composerImpl.T(1386935722)
        var passwordCache = composerImpl.H()
        if (passwordCache == emptySlot) {
            // The password uses the same one-time seeding as the login field, taken from
            // authState.password.
            passwordCache = Z.b_2.s(authState.password)
            composerImpl.e0(passwordCache)
        }
        val passwordState = passwordCache as androidx.compose.runtime.MutableState<Any?>
        var passwordVisibleCache = T0.t_2.h(1386938429, composerImpl, false)
        if (passwordVisibleCache == emptySlot) {
            // Visibility starts as false, so the first pass uses PasswordVisualTransformation.
            passwordVisibleCache = Z.b_2.s(notVisible)
            composerImpl.e0(passwordVisibleCache)
        }
        val passwordVisibleState = passwordVisibleCache as androidx.compose.runtime.MutableState<Any?>
        composerImpl.p(false)
        val password = passwordState.value as String
        val isPasswordError = !authState.passwordFieldError.isNullOrBlank()
        // This is read on every pass, so whatever passwordVisibleState holds, including values
        // from the toggle that receives it, picks b1.H_2.a for true and a new
        // PasswordVisualTransformation for false.
        val visualTransformation: androidx.compose.ui.text.input.VisualTransformation =
            if (passwordVisibleState.value as Boolean) b1.H_2.a else androidx.compose.ui.text.input.PasswordVisualTransformation()
        val passwordKeyboardOptions = K.h0_2(0, 7, 7, 80)
        composerImpl.T(1386944389)
        var passwordChangeCache = composerImpl.H()
        if (acceptorChanged == 32 || passwordChangeCache == emptySlot) {
            passwordChangeCache = InputChangeHandler(intentAcceptor, passwordState, 16)
            composerImpl.e0(passwordChangeCache)
        }
        val onPasswordChange = passwordChangeCache as Function1<Any?, Any?>
        composerImpl.p(false)
        AppComponents.profileTextField(
            password, enabled, isPasswordError, onPasswordChange, AuthFieldContent(authState, 1), null,
            visualTransformation, passwordKeyboardOptions,
            h0.c_2.d(431085358, PasswordVisibilityToggle(passwordVisibleState, 5), composerImpl),
            composerImpl, 113246208, 32
        )

        val centerHorizontally: androidx.compose.ui.Alignment.Horizontal = m0.c_2.o
        val alignElement = HorizontalAlignElement(centerHorizontally)
        composerImpl.T(1387000439)
        var forgotCache = composerImpl.H()
        if (acceptorChanged == 32 || forgotCache == emptySlot) {
            forgotCache = ActionRunner(24, intentAcceptor)
            composerImpl.e0(forgotCache)
        }
        val onForgotPassword = forgotCache as Function0<*>
        composerImpl.p(false)
        val forgotModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.a_2.e(alignElement, enabled, null, null, onForgotPassword, 6),
            0.0f, 8f, 1
        )
        val forgotText = com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_forgot_password)
        val localTypography: androidx.compose.runtime.ProvidableCompositionLocal<*> = U.O3_2.a
        val forgotStyle = (composerImpl.k(localTypography) as androidx.compose.material3.Typography).j
        U.I3_2.b(
            forgotText, forgotModifier, (composerImpl.k(localColorScheme) as androidx.compose.material3.ColorScheme).a, 0L, null, 0L, null,
            0L, 0, false, 0, 0, forgotStyle, composerImpl, 0, 0, 65528
        )
        C.d_2.b(composerImpl, C.A_2.b(baseModifier))

        composerImpl.T(1387013935)
        // The call in this group runs only while isLoading is true, and nothing takes its place
        // once loading ends.
        if (isLoading) {
            U.R2_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
        }
        composerImpl.p(false)

        composerImpl.T(1387017268)
        val error = authState.errorMessage
        // authState.errorMessage is shown directly, and only when it is non-null and not blank.
        // The two field errors only set the isLoginError and isPasswordError flags.
        if (!error.isNullOrBlank()) {
            val errorStyle = (composerImpl.k(localTypography) as androidx.compose.material3.Typography).e
            val errorColor = (composerImpl.k(localColorScheme) as androidx.compose.material3.ColorScheme).w
            U.I3_2.b(
                authState.errorMessage, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle,
                composerImpl, 0, 0, 65530
            )
        }
        composerImpl.p(false)
        C.d_2.b(composerImpl, C.A_2.b(baseModifier))

        val rowPolicy: C.h0_2 = C.f0_2.a(C.k_2.g(spacing), m0.c_2.j, composerImpl, 6)
        val rowHash = composerImpl.P
        val rowLocals: androidx.compose.runtime.CompositionLocalMap = composerImpl.m()
        val rowMaterialized = m0.a_2.c(composerImpl, baseModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        Z.b_2.x(setMeasurePolicy, composerImpl, rowPolicy)
        Z.b_2.x(setLocals, composerImpl, rowLocals)
        if (composerImpl.O || composerImpl.H() != rowHash) {
            n0.a_2.v(rowHash, composerImpl, rowHash, setCompositeHash)
        }
        Z.b_2.x(setModifier, composerImpl, rowMaterialized)

        val loginText = com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_login)
        composerImpl.T(932231728)
        var loginClickCache = composerImpl.H()
        if (acceptorChanged == 32 || loginClickCache == emptySlot) {
            // The login callback receives both state holders rather than the strings read above.
            // It is rebuilt only on the acceptor test, since the holders themselves stay the same
            // objects.
            loginClickCache = LoginAction(intentAcceptor, loginState, passwordState, 10)
            composerImpl.e0(loginClickCache)
        }
        val onLogin = loginClickCache as Function0<*>
        composerImpl.p(false)
        Buttons.primaryButton(loginText, onLogin, null, enabled, null, null, composerImpl, 0, 52)

        val registerText = com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_register)
        composerImpl.T(932247152)
        var registerCache = composerImpl.H()
        if (acceptorChanged == 32 || registerCache == emptySlot) {
            registerCache = ActionRunner(25, intentAcceptor)
            composerImpl.e0(registerCache)
        }
        val onRegister = registerCache as Function0<*>
        composerImpl.p(false)
        Buttons.primaryButton(registerText, onRegister, null, enabled, null, null, composerImpl, 0, 52)
        composerImpl.p(true)
        C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(baseModifier, horizontalPadding))
        composerImpl.p(true)
        composerImpl.p(true)
    }
    val recomposeScope: Z.n0_2? = composerImpl.r()
    if (recomposeScope != null) {
        // The stored AuthScreenRecomposer gets the caller's changed value, not dirty, along with
        // the same three arguments.
        recomposeScope.d = AuthScreenRecomposer(modifier, intentAcceptor, authState, changed)
    }
}

// Builds a rect from a packed offset and a packed size (two floats per long).
fun makeRect(offset: Long, size: Long): androidx.compose.ui.geometry.Rect {
    // The high 32 bits hold one float and the low 32 bits another. For example, an offset packing
    // 10f and 20f with a size packing 30f and 40f gives Rect(10, 20, 40, 60).
    val xBits = (offset shr 32).toInt()
    val left = Float.fromBits(xBits)
    val yBits = (offset and 0xffffffffL).toInt()
    val top = Float.fromBits(yBits)
    // Size packs a width and a height, so right and bottom are the offset plus those extents
    // rather than the packed values themselves.
    val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(xBits)
    val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(yBits)
    return androidx.compose.ui.geometry.Rect(left, top, right, bottom)
}

suspend fun sendEmail(context: Context, contract: String, collector: kotlinx.coroutines.flow.FlowCollector<notice.Notice>) {
    try {
        // With both optional parts null the list is empty, yet joinToString still writes its "?"
        // prefix. The URI is therefore "mailto:" plus contract plus "?".
        val emailString = "mailto:" + contract +
            listOfNotNull<String>(null, null).joinToString("&", "?")
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(emailString)))
    } catch (e: ActivityNotFoundException) {
        val message = context.getString(R.string.auth_error_no_email_client)
        collector.emit(notice.createNotice(message))
    }
}

/**
 * service and counterparty are mapped separately. A null part stays null, and a present one
 * becomes an Amount with its value turned into BigDecimal and its currency kept.
 */
fun Fee.toCheckoutFee() = X_2(
    service?.let {
        ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount(BigDecimal(it.value), it.currency)
    },
    counterparty?.let {
        ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount(BigDecimal(it.value), it.currency)
    }
)

// Null checks for the arguments of a navigation composable's content.
fun validateComposable(number: Number, scope: androidx.compose.animation.AnimatedContentScope?, entry: androidx.navigation.NavBackStackEntry?, parameterName: String) {
    // Only the two null checks can fail: scope is reported as "$this$composable", and entry under
    // whatever parameterName the caller passes.
    number.toInt()
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "\$this\$composable")
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, parameterName)
}

fun isDebugOrExtended() =
    "release".equals("debug", ignoreCase = false) || "release".equals("extended", ignoreCase = false)

fun combineErrors(message: String, types: Collection<KotlinType>): MemberScope {
    // The count that picks the branch is taken over the scopes that listOfNonEmptyScopes keeps.
    // With two or more, TypeIntersectionScope.create gets the full types collection, not that
    // filtered list.
    val list = types.map { it.memberScope }
    val scopes: SmartList<MemberScope> = ScopeUtilsKt.listOfNonEmptyScopes(list)
    val scope: MemberScope = when (scopes.size) {
        0 -> MemberScope.Empty.INSTANCE
        1 -> scopes[0] as MemberScope
        else -> TypeIntersectionScope.create(message, types)
    }
    // More than one scope gets wrapped; a single or empty result is returned as is.
    if (scopes.size <= 1) {
        return scope
    }
    return scope
}

fun resolveDimension(hContentScale: Any, no: Int): Float {
    // A u3.a_2 instance returns its f field at once. For anything else, p1.f_2.b(no) must return 0
    // or 1. Those give Float.MIN_VALUE (the smallest positive float, not a negative one) or
    // Float.MAX_VALUE, and any other result throws NoWhenBranchMatchedException.
    if (hContentScale is u3.a_2) {
        return hContentScale.f
    }
    return when (p1.f_2.b(no)) {
        0 -> Float.MIN_VALUE
        1 -> Float.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}
