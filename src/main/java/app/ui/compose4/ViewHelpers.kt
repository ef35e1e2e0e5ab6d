/*
 * Holds an abstract per-element writer whose primitive writes throw unless a subclass overrides
 * them, plus a companion of mostly unrelated static helpers. Each element writer calls
 * selectElement first and then hands the value to a primitive write or to l. The companion has
 * several groups. Compose screens fold each argument into 3-bit groups of a dirty mask before
 * deciding what to build. A widget-binding flow has bindWidget allocate an id, ask requestBind to
 * bind it, and release it through rollbackBind, releaseAfterBind or its own finally block; one
 * shared Ref.BooleanRef lets that finally block skip ids already released or kept. Bundle getters
 * end in UiComponents.keyNotFound for a missing key, and further helpers walk G9 types and R8 type
 * parameters recursively or build channels, text edits, outlines and slot writes.
 */
package app.ui.compose4

import P.E0_2
import androidx.compose.material.SnackbarHostState
import S6.u0_2
import U.E3_2
import androidx.compose.material3.Typography
import U.O3_2
import U.R2_2
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.HandwritingGesture
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.G0_2
import app.analytics.AnalyticsTracker
import app.analytics.FeatureEvent
import app.analytics.WidgetAddedEvent
import app.sim.SimInfo
import app.widget2.WidgetCatalogEntry
import app.widget2.WidgetReleaseReason
import app.widget3.ActivityResultAwaiter
import app.widget3.BindResult
import app.widget3.BindSucceeded
import app.widget3.BindWidgetEffect
import app.widget3.FailedStage
import app.widget3.WidgetConfigureBridge
import app.widget4.BoundWidget
import app.widget5.WidgetHostController
import kotlin.jvm.internal.Ref
import okio.Buffer
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import java.util.Spliterators
import java.util.regex.Matcher
import java.util.stream.Stream
import java.util.stream.StreamSupport

/**
 * Every primitive overload (e, f, g, h, j, m, n, o, q, r) ends in rejectValue, which throws, so a
 * subclass must override each primitive it wants to accept. Element-level writes go through
 * selectElement before the value is written. c returns this object itself, so the ja.b_2 a caller
 * gets back is the same instance and shares its state.
 */
abstract class ViewHelpers : ja.d_2, ja.b_2 {

    /**
     * b ignores its descriptor and does nothing, so subclasses that need work at that point must
     * override it.
     */
    override fun b(descriptor: ia.g_2) {}

    override fun c(descriptor: ia.g_2): ja.b_2 = this

    /**
     * The argument is boxed, so the exception message names the boxed class (Double here) and the
     * concrete subclass.
     */
    override fun e(d: Double) {
        rejectValue(d)
    }

    override fun f(s: Short) {
        rejectValue(s)
    }

    override fun g(b: Byte) {
        rejectValue(b)
    }

    override fun h(z: Boolean) {
        rejectValue(z)
    }

    override fun j(f: Float) {
        rejectValue(f)
    }

    /**
     * k answers true for every descriptor without looking at it.
     */
    override fun k(descriptor: ia.g_2): Boolean = true

    override fun m(c: Char) {
        rejectValue(c)
    }

    override fun n(i: Int) {
        rejectValue(i)
    }

    override fun o(l: Long) {
        rejectValue(l)
    }

    /**
     * After selecting element i, the path splits on serializer.descriptor.c(). When c() is true,
     * the value goes to l even if it is null. Otherwise a null value calls d() and l is never
     * reached, and a non-null value goes to l. Example: value null with c() false leads only to
     * d().
     */
    override fun <T : Any> p(descriptor: ia.g_2, i: Int, serializer: ga.b_2<T>, value: T?) {
        selectElement(descriptor, i)
        if (serializer.descriptor.c()) {
            // The cast only widens T to T? so l accepts the possibly null value; no conversion
            // happens.
            @Suppress("UNCHECKED_CAST")
            l(serializer as ga.b_2<T?>, value)
            return
        }
        if (value == null) {
            d()
            return
        }
        l(serializer, value)
    }

    /**
     * Only the index is passed on, so the rejection message names Int rather than the enum
     * descriptor.
     */
    override fun q(enumDescriptor: ia.g_2, i: Int) {
        rejectValue(i)
    }

    override fun r(value: String) {
        rejectValue(value)
    }

    /**
     * The write*Element methods share one pattern: selectElement(descriptor, i) must run before
     * the primitive write, or the value would be attached to whatever element was selected last.
     */
    open fun writeBooleanElement(descriptor: ia.g_2, i: Int, z: Boolean) {
        selectElement(descriptor, i)
        h(z)
    }

    /**
     * The returned writer comes from i applied to descriptor.h(i), taken after element i has been
     * selected, so the caller continues on that object rather than on this one.
     */
    open fun writeInlineElement(descriptor: ka.h0_2, i: Int): ja.d_2 {
        selectElement(descriptor, i)
        return i(descriptor.h(i))
    }

    /**
     * Parameter order differs from the other element writers: the element index comes first, the
     * value second and the descriptor last, and callers must pass them in that order.
     */
    open fun writeIntElement(i: Int, i2: Int, descriptor: ia.g_2) {
        selectElement(descriptor, i)
        n(i2)
    }

    open fun writeLongElement(descriptor: ia.g_2, i: Int, l: Long) {
        selectElement(descriptor, i)
        o(l)
    }

    open fun <T> writeSerializableElement(descriptor: ia.g_2, i: Int, serializer: ga.b_2<T>, value: T) {
        selectElement(descriptor, i)
        l(serializer, value)
    }

    open fun writeStringElement(descriptor: ia.g_2, i: Int, value: String) {
        selectElement(descriptor, i)
        r(value)
    }

    /**
     * The message is built from value::class and this::class; since it always throws, any
     * primitive not overridden in a subclass stops serialization at that value.
     */
    open fun rejectValue(value: Any) {
        throw ga.i("Non-serializable " + value::class + " is not supported by " + this::class + " encoder")
    }

    /**
     * Called by every element writer before the value is written, so implementations must be ready
     * to be called once per element.
     */
    abstract fun selectElement(descriptor: ia.g_2, i: Int)

    abstract override fun i(descriptor: ia.g_2): ja.d_2

    abstract override fun <T> l(serializer: ga.b_2<T>, value: T)

    companion object {

        @JvmField
        var cachedValue: androidx.compose.ui.graphics.vector.ImageVector? = null

        const val ZERO: Int = 0

        @JvmField
        var workerThread: Thread? = null

        // Builds the dirty mask from the caller's changed bits and either calls N() or builds the
        // dialog through I3.g_2.f with four resource strings.
        @JvmStatic
        fun AllowAccessDialog(
            onConfirm: () -> Unit,
            onCancel: () -> Unit,
            onDismiss: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(-649226408)
            // Each callback owns a 3-bit group: onConfirm at bits 1 to 3 (mask 6), onCancel at
            // bits 4 to 6 (mask 0x30) and onDismiss at bits 7 to 9 (mask 0x180). When the caller
            // left a group at zero, it is filled with the upper value (4, 32, 256) if
            // composerImpl.i returns true for that callback and the lower value (2, 16, 128)
            // otherwise; a non-zero caller group is kept as given.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.i(onConfirm)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onCancel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onDismiss)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the lowest bit of each group; 146 is 0x92. The else branch is
            // skipped only when all three groups have their low bit set, bit 0 is clear and x() is
            // true. Example: dirty = 2 | 16 | 128 = 146 qualifies, while a 4 in the first group
            // gives 0x90 and the dialog is built.
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val title = com.bumptech.glide.e_2.O(composerImpl, R.string.auth_allow_access_dialog_title)
                val message = com.bumptech.glide.e_2.O(composerImpl, R.string.auth_allow_access_dialog_message)
                val negative = com.bumptech.glide.e_2.O(composerImpl, R.string.auth_allow_access_dialog_negative_action)
                val positive = com.bumptech.glide.e_2.O(composerImpl, R.string.auth_allow_access_dialog_positive_action)
                // Shifting by 21 moves the callback groups from bits 1-3, 4-6 and 7-9 to bits
                // 22-24, 25-27 and 28-30. The masks 0x1c00000, 0xe000000 and 0x70000000 pick them
                // out there, matching the 3-bit groups of the eighth, ninth and tenth arguments
                // where onConfirm, onCancel and onDismiss are passed. 0x30000 fills the group at
                // bits 16-17.
                val shifted = dirty shl 21
                I3.g_2.f(
                    null, title, message, negative, positive, true, false, onConfirm, onCancel, onDismiss, composerImpl,
                    (0x1c00000 and shifted) or 0x30000 or (0xe000000 and shifted) or (shifted and 0x70000000), 65,
                )
            }
            // When r() returns an object, its d receives an Hf.d_2 built from the same callbacks
            // and the caller's original changed value, not the computed dirty mask.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = Hf.d_2(changed, 8, onConfirm, onCancel, onDismiss)
            }
        }

        @JvmStatic
        fun OauthNotFoundScreen(
            state: ru.evtatia.sdk.auth.oauth.notFound.presentation.d_2,
            notices: X9.n_2,
            error: ErrorOauthAccountNotConnected?,
            config: RemoteConfig?,
            errorResolver: ru.evtatia.sdk.auth.utils.i?,
            onBack: () -> Unit,
            onStartRegistrationClick: () -> Unit,
            onStartLoginClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(-958993280)
            // Eight arguments take 3-bit groups from bit 1 upward, ending with onStartLoginClick
            // at bits 22-24. state, error and config are tested with g, and the rest with i.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(notices)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(error)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(config)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(errorResolver)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onBack)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onStartRegistrationClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onStartLoginClick)) 8388608 else 4194304)
            }
            // 0x492493 keeps bit 0 and the low bit of all eight groups, and 4793490 is 0x492492.
            // The screen is skipped only when every group reads its lower value, bit 0 is clear
            // and x() is true.
            if ((0x492493 and dirty) == 4793490 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.T(1847227888)
                // When H() returns the Z.k_2.a object, a fresh SnackbarHostState comes from
                // f5.n_2.k; otherwise the stored object is cast and reused.
                val remembered = composerImpl.H()
                val empty = Z.k_2.a
                val hostState = (if (remembered === empty) f5.n_2.k(composerImpl) else remembered) as SnackbarHostState
                val noticeController = ru.evtatia.sdk.kassa.payments.api.a_2.i(composerImpl, hostState, composerImpl, 1847231460)
                // The handler is rebuilt when composerImpl.i reports the controller as changed or
                // when nothing is stored yet. It is saved with e0, so later passes reuse it while
                // the controller stays the same.
                val controllerChanged = composerImpl.i(noticeController)
                var noticeHandler = composerImpl.H()
                if (controllerChanged || noticeHandler === empty) {
                    noticeHandler = ru.evtatia.sdk.auth.acceptTerms.presentation.c_2(noticeController, null, 10)
                    composerImpl.e0(noticeHandler)
                }
                composerImpl.p(false)
                // (dirty shr 3) and 0xe moves the notices group from bits 4-6 down to bits 1-3,
                // the slot of D8.a_2.G's first argument, where notices is passed.
                D8.a_2.G(notices, noticeHandler as Function2<Any?, Any?, Any?>, composerImpl, (dirty shr 3) and 0xe)
                val modifier = C.d_2.i(m0.p_2.b)
                val topBar = h0.c_2.d(-419766629, Cd.s_2(13, onBack), composerImpl)
                val snackbarHost = h0.c_2.d(
                    988497703,
                    ru.evtatia.sdk.auth.acceptTerms.presentation.d_2(hostState, noticeController, 10),
                    composerImpl,
                )
                composerImpl.T(688974506)
                val colors = composerImpl.k(xf.g_2.a) as xf.k_2
                composerImpl.p(false)
                E0_2.a(
                    modifier, null, topBar, null, snackbarHost, null, 0, false, null, 0.0f, 0L, 0L, 0L, colors.c.d, 0L,
                    h0.c_2.d(
                        1168720130,
                        Hd.g_2(config, state, onStartRegistrationClick, onStartLoginClick, errorResolver, error, 1),
                        composerImpl,
                    ),
                    composerImpl, 24960, 98282,
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // Stores a Vd.j_2 that holds all eight arguments and the caller's original changed
                // bits.
                scope.d = Vd.j_2(
                    state, notices, error, config, errorResolver, onBack, onStartRegistrationClick,
                    onStartLoginClick, changed,
                )
            }
        }

        // Matcher.find(int) resets the matcher and searches from nextStart. It returns null when
        // nothing matches, and throws IndexOutOfBoundsException when nextStart is negative or
        // beyond the input length.
        @JvmStatic
        fun findNextMatch(matcher: Matcher, nextStart: Int, input: CharSequence): S9.m_2? {
            return if (matcher.find(nextStart)) S9.m_2(matcher, input) else null
        }

        // Order of work: allocate an id, bind it through requestBind, resolve the real provider
        // when the system picker was used, run the configure step when the provider has one, then
        // report the widget through onBound. Every failure path releases the id and calls
        // onFinished; the success path calls onBound but not onFinished. Example: the user denies
        // consent, requestBind returns FailedStage("consent_dialog"), and rollbackBind releases
        // the id and shows the denial toast.
        @JvmStatic
        suspend fun bindWidget(
            entry: WidgetCatalogEntry,
            activity: Activity,
            appWidgetManager: AppWidgetManager,
            hostController: WidgetHostController,
            analytics: AnalyticsTracker,
            bindLauncher: ActivityResultAwaiter,
            pickLauncher: ActivityResultAwaiter,
            configureBridge: WidgetConfigureBridge,
            onBound: Function1<Any?, Any?>,
            onFinished: () -> Unit,
        ) {
            val appWidgetId = hostController.host().allocateAppWidgetId()
            // Zero is AppWidgetManager.INVALID_APPWIDGET_ID, so nothing was allocated and there is
            // nothing to release.
            if (appWidgetId == 0) {
                Logger.e(
                    "WidgetBind",
                    "allocateAppWidgetId() вернул INVALID_APPWIDGET_ID, provider=" + entry.provider.flattenToShortString(),
                    null,
                )
                onFinished()
                return
            }
            Logger.i(
                "WidgetBind",
                "Старт привязки appWidgetId=" + appWidgetId + " provider=" + entry.provider.flattenToShortString(),
            )
            // Выставляется, когда виджет сохранён или уже откачен; иначе id освобождается при выходе.
            val handled = Ref.BooleanRef()
            // The finally block releases the id whenever handled is still false. That covers
            // exceptions and coroutine cancellation thrown out of the suspending requestBind or
            // configure calls, which skip every explicit release below.
            try {
                val provider: ComponentName
                val hasConfigure: Boolean
                when (val result = requestBind(entry, appWidgetId, appWidgetManager, bindLauncher, pickLauncher)) {
                    is FailedStage -> {
                        rollbackBind(appWidgetId, entry, hostController, handled, analytics, activity, result.stage)
                        onFinished()
                        return
                    }
                    is BindSucceeded -> {
                        // The picker lets the user choose the widget, so the bound provider and
                        // its configure activity are read back from the manager instead of being
                        // taken from entry.
                        if (result.viaSystemPicker) {
                            // runCatching turns a thrown exception into a logged error, and that
                            // case is then handled exactly like a null info.
                            val infoResult = runCatching { appWidgetManager.getAppWidgetInfo(appWidgetId) }
                            val infoError = infoResult.exceptionOrNull()
                            if (infoError != null) {
                                Logger.e(
                                    "WidgetBind",
                                    "getAppWidgetInfo после системного пикера упал, appWidgetId=" + appWidgetId,
                                    infoError,
                                )
                            }
                            val info: AppWidgetProviderInfo? = infoResult.getOrNull()
                            if (info == null) {
                                releaseAfterBind(
                                    appWidgetId, hostController, handled,
                                    "getAppWidgetInfo после системного пикера вернул null",
                                )
                                onFinished()
                                return
                            }
                            provider = info.provider
                            // A provider needs the configure step exactly when its info declares a
                            // configure component.
                            hasConfigure = info.configure != null
                        } else {
                            provider = entry.provider
                            hasConfigure = entry.hasConfigure
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                if (hasConfigure) {
                    val configureResult = configureBridge.configure(hostController, activity, appWidgetId)
                    Logger.i(
                        "WidgetBind",
                        "Результат конфигурационной активити appWidgetId=" + appWidgetId + " resultCode=" + configureResult?.a,
                    )
                    // -1 is Activity.RESULT_OK. A null result or any other code, for example 0
                    // when the user backs out, releases the bound id.
                    if (configureResult == null || configureResult.a != -1) {
                        releaseAfterBind(
                            appWidgetId, hostController, handled,
                            "конфигурационная активити не вернула RESULT_OK",
                        )
                        onFinished()
                        return
                    }
                }
                val packageName = provider.packageName
                analytics.track(WidgetAddedEvent(packageName, hasConfigure))
                Logger.i(
                    "WidgetBind",
                    "Виджет добавлен appWidgetId=" + appWidgetId + " provider=" + provider.flattenToShortString() +
                        " hasConfig=" + hasConfigure,
                )
                // handled is set before onBound runs, so an exception thrown from onBound leaves
                // the id allocated rather than releasing it in finally.
                handled.element = true
                val flattened = provider.flattenToString()
                // The provider is passed in flattenToString form, the long form, while the log
                // lines use flattenToShortString.
                onBound.invoke(BoundWidget(flattened, appWidgetId, true))
            } finally {
                if (!handled.element) {
                    Logger.w(
                        "WidgetBind",
                        "Привязка прервана до записи блока (отмена композиции), освобождаю appWidgetId=" + appWidgetId,
                        null,
                    )
                    hostController.releaseAppWidgetId(appWidgetId, WidgetReleaseReason.BIND_ROLLBACK)
                }
            }
        }

        @JvmStatic
        fun toTypeProjection(type: G9.w_2): G9.F_2 {
            return G9.F_2(type)
        }

        // Produces text only for a status equal to "canceled" or "cancelled", ignoring case; any
        // other status returns null without reading the cancellation fields. Blank strings count
        // as absent.
        @JvmStatic
        fun cancellationText(s: SimInfo): String? {
            val b = s.status
            if (b.equals("canceled", true) || b.equals("cancelled", true)) {
                // Priority order: a non-blank cancellationMessage wins outright. Then reason and
                // party together as reason, a newline and the party in parentheses. Then either
                // one alone, then null. Example: reason "No funds" and party "bank" give "No
                // funds\n(bank)". A message of "  " falls through to the reason.
                val cancellationMessage: String? = s.cancellationMessage
                val valueOrNull = cancellationMessage?.let {
                    if (it.isBlank()) null else it
                }
                if (valueOrNull != null) {
                    return valueOrNull
                }
                val reason: String? = s.cancellationReason
                val reasonOrNull = reason?.let {
                    if (it.isBlank()) null else it
                }

                val party: String? = s.cancellationParty
                val partyOrNull = party?.let {
                    if (it.isBlank()) null else it
                }

                if (reasonOrNull != null && partyOrNull != null) {
                    return buildString {
                        append(reasonOrNull)
                        append("\n(")
                        append(partyOrNull)
                        append(")")
                    }
                }
                if (reasonOrNull != null) {
                    return reasonOrNull
                }
                if (partyOrNull != null) {
                    return partyOrNull
                }
                return null
            }
            return null
        }

        @JvmStatic
        fun containsTypeConstructor(type: G9.w_2, constructor: G9.L_2, excluded: Set<R8.T_2>?): Boolean {
            if (type.o0() == constructor) {
                return true
            }
            // Parameters are available only when o0().l() is an R8.i. Otherwise parameters is null
            // and no argument can be excluded by parameter.
            val parameters = (type.o0().l() as? R8.i)?.p()
            return type.e0().withIndex().any { (index, argument) ->
                val parameter = parameters?.getOrNull(index)
                // && binds tighter than ||, so an argument is skipped when its parameter is in
                // excluded or when argument.c() is true. An index past the end of the parameter
                // list yields a null parameter and does not exclude anything.
                if (parameter != null && excluded != null && excluded.contains(parameter) || argument.c()) {
                    false
                } else {
                    containsTypeConstructor(argument.b(), constructor, excluded)
                }
            }
        }

        @JvmStatic
        fun createProjection(type: G9.w_2, variance: G9.a0_2, typeParameter: R8.T_2?): G9.F_2 {
            // When the type parameter's own F() already equals the requested variance, the
            // projection is made INVARIANT. A null typeParameter keeps the given variance.
            // Example: variance equal to the parameter's F() gives INVARIANT; any other value is
            // kept.
            return G9.F_2(type, if (typeParameter?.F() == variance) G9.a0_2.INVARIANT else variance)
        }

        // Adds to result every type parameter reached from type whose constructor differs from
        // baseType's. result is a LinkedHashSet, so duplicates are ignored and the first-found
        // order is kept.
        @JvmStatic
        fun collectTypeParameters(
            type: G9.w_2,
            baseType: G9.A_2,
            result: LinkedHashSet<R8.T_2>,
            excluded: Set<R8.T_2>?,
        ) {
            val descriptor = type.o0().l()
            // A type parameter whose constructor equals baseType's is not added; the walk goes
            // through its upper bounds instead.
            if (descriptor is R8.T_2) {
                if (type.o0() != baseType.o0()) {
                    result.add(descriptor)
                    return
                }
                for (bound in descriptor.upperBounds) {
                    collectTypeParameters(bound, baseType, result, excluded)
                }
            } else {
                val parameters = (type.o0().l() as? R8.i)?.p()
                // index advances for every argument, skipped ones included, so it stays aligned
                // with the parameter list used for exclusion.
                var index = 0
                for (argument in type.e0()) {
                    val parameter = parameters?.getOrNull(index)
                    // Besides excluded parameters and arguments with c() true, it skips arguments
                    // whose classifier is already in result and arguments on baseType's own
                    // constructor. This keeps the walk from revisiting found parameters or looping
                    // back into the base.
                    if ((parameter == null || excluded == null || !excluded.contains(parameter)) && !argument.c() &&
                        !result.contains(argument.b().o0().l()) && argument.b().o0() != baseType.o0()
                    ) {
                        collectTypeParameters(argument.b(), baseType, result, excluded)
                    }
                    index++
                }
            }
        }

        @JvmStatic
        fun insertFallbackText(gesture: HandwritingGesture, applyEdit: E.x_2): Int {
            // A gesture without fallback text returns 3 without touching the text. Otherwise the
            // text goes to applyEdit inside b1.a_2 with 1, and 5 is returned.
            val fallbackText = gesture.fallbackText ?: return 3
            applyEdit.invoke(b1.a_2(fallbackText, 1))
            return 5
        }

        // Only the children are searched, each through its own findViewById, which covers that
        // child and its subtree, so view itself is never matched. The first hit in child order
        // wins, and a view that is not a ViewGroup yields null.
        @JvmStatic
        fun findViewInChildren(view: View, id: Int): View? {
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (index in 0 until childCount) {
                    val found: View? = view.getChildAt(index).findViewById(id)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getEntryPoint(context: Context, entryPoint: Class<*>): Any? {
            // The application context is passed on in place of the given context, so an Activity
            // and its Application lead to the same lookup.
            return zb.a_2.E(entryPoint, u0_2.b0(context.applicationContext))
        }

        @JvmStatic
        fun toMemberSignature(signature: W2.A_2): i9.o {
            // o9.e_2 joins e and f directly, and o9.d_2 puts "#" between them. Example: e = "name"
            // and f = "desc" give "namedesc" and "name#desc" respectively.
            return when (signature) {
                is o9.e_2 -> i9.o(signature.e + signature.f)
                is o9.d_2 -> i9.o(signature.e + "#" + signature.f)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun getElement(element: r8.g_2, key: r8.h_2): r8.g_2? {
            // The key test uses equals, so an equal but distinct key also matches; any other key
            // gives null.
            return if (element.key == key) element else null
        }

        @JvmStatic
        fun builtIns(type: G9.w_2): O8.i {
            return type.o0().k()
        }

        // Reads the key twice with opposite defaults, so a value stored as Double.MIN_VALUE is
        // still returned: the second read gives that stored value, not MAX_VALUE. Bundle.getDouble
        // also returns the default when the key maps to another type, so a wrong type counts as
        // missing.
        @JvmStatic
        fun requireDouble(bundle: Bundle, key: String): Double {
            val value = bundle.getDouble(key, Double.MIN_VALUE)
            // Ключ отсутствует, только если вернулись оба значения по умолчанию.
            if (value == Double.MIN_VALUE && bundle.getDouble(key, Double.MAX_VALUE) == Double.MAX_VALUE) {
                UiComponents.keyNotFound(key)
            }
            return value
        }

        @JvmStatic
        fun requireFloat(bundle: Bundle, key: String): Float {
            // Float.MIN_VALUE is the smallest positive float, not the most negative one, so the
            // first sentinel is a tiny positive number; the double-read check still tells a stored
            // copy of it from a missing key.
            val value = bundle.getFloat(key, Float.MIN_VALUE)
            if (value == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
                UiComponents.keyNotFound(key)
            }
            return value
        }

        @JvmStatic
        fun requireInt(bundle: Bundle, key: String): Int {
            // Example: a missing key gives Int.MIN_VALUE and then Int.MAX_VALUE and reaches
            // keyNotFound. A stored Int.MIN_VALUE gives Int.MIN_VALUE both times and is returned.
            val value = bundle.getInt(key, Int.MIN_VALUE)
            if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                UiComponents.keyNotFound(key)
            }
            return value
        }

        @JvmStatic
        fun requireLong(bundle: Bundle, key: String): Long {
            val value = bundle.getLong(key, Long.MIN_VALUE)
            if (value == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
                UiComponents.keyNotFound(key)
            }
            return value
        }

        @JvmStatic
        fun representativeUpperBound(typeParameter: R8.T_2): G9.w_2 {
            typeParameter.upperBounds.isEmpty()
            // Prefers the first bound whose classifier is an R8.e_2 other than an interface or
            // annotation class. Otherwise it takes the first bound, and first() throws
            // NoSuchElementException when there are no bounds.
            val bound = typeParameter.upperBounds.firstOrNull {
                val classDescriptor = it.o0().l() as? R8.e_2
                classDescriptor != null && classDescriptor.kind != R8.f_2.INTERFACE &&
                    classDescriptor.kind != R8.f_2.ANNOTATION_CLASS
            }
            return bound ?: typeParameter.upperBounds.first()
        }

        @JvmStatic
        fun requireBundle(bundle: Bundle, key: String): Bundle {
            // getBundle gives null for a missing key, a value of another type or a stored null,
            // and all three reach keyNotFound. Returning the value as non-null compiles only
            // because keyNotFound returns Nothing, so these getters never return null.
            val value = bundle.getBundle(key)
            if (value == null) {
                UiComponents.keyNotFound(key)
            }
            return value
        }

        @JvmStatic
        fun requireParcelableArrayList(bundle: Bundle, key: String): ArrayList<Bundle> {
            val itemClass = Bundle::class.java
            @Suppress("DEPRECATION")
            val list: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= 34) {
                G1.d_2.c(bundle, key, itemClass)
            } else {
                bundle.getParcelableArrayList(key)
            }
            if (list == null) {
                UiComponents.keyNotFound(key)
            }
            return list
        }

        @JvmStatic
        fun requireString(bundle: Bundle, key: String): String {
            val value = bundle.getString(key)
            if (value == null) {
                UiComponents.keyNotFound(key)
            }
            return value
        }

        @JvmStatic
        fun requireStringArray(bundle: Bundle, key: String): Array<String> {
            val value = bundle.getStringArray(key)
            if (value == null) {
                UiComponents.keyNotFound(key)
            }
            return value
        }

        @JvmStatic
        fun hasRecursiveUpperBound(typeParameter: R8.T_2, constructor: G9.L_2?, excluded: Set<R8.T_2>?): Boolean {
            val upperBounds = typeParameter.upperBounds
            // True when some upper bound mentions typeParameter.o().o0() anywhere inside it, and
            // either no constructor was given or that bound's own constructor equals it. Example:
            // a parameter bounded by a type whose argument is the parameter itself returns true
            // when constructor is null.
            return upperBounds.any { bound ->
                containsTypeConstructor(bound, typeParameter.o().o0(), excluded) &&
                    (constructor == null || bound.o0() == constructor)
            }
        }

        @JvmStatic
        fun hasRecursiveUpperBoundDefault(typeParameter: R8.T_2, constructor: G9.L_2?, mask: Int): Boolean {
            // Bit 2 of mask replaces the given constructor with null. excluded is always null on
            // this path, so no parameter is skipped during the search.
            return hasRecursiveUpperBound(typeParameter, if ((mask and 2) != 0) null else constructor, null)
        }

        @JvmStatic
        fun isNullValue(bundle: Bundle, key: String): Boolean {
            // An absent key gives false; only a key that exists and maps to null gives true.
            @Suppress("DEPRECATION")
            return bundle.containsKey(key) && bundle.get(key) == null
        }

        @JvmStatic
        fun makeNullable(type: G9.w_2): G9.Z_2 {
            return G9.X_2.g(type, true)
        }

        @JvmStatic
        fun minusKeyOf(element: r8.g_2, key: r8.h_2): r8.i {
            // The key test uses equals; on a match r8.j_2.a replaces the element, otherwise the
            // element is returned unchanged.
            return if (element.key == key) r8.j_2.a else element
        }

        // Starts three coroutines through V9.C_2.A, each on the scope androidx.lifecycle.n0_2.i
        // gives for owner. States in viewModel.b go to onState together with lastState; effects in
        // viewModel.c and exceptions in viewModel.d go to onEffect and onException, each wrapped
        // in androidx.lifecycle.z_2.
        @JvmStatic
        fun observeViewModel(
            viewModel: Vf.t_2,
            owner: androidx.lifecycle.G_2,
            onState: Function1<Any?, Any?>,
            onEffect: Function1<Any?, Any?>,
            onException: Function1<Any?, Any?>,
        ) {
            val states = viewModel.b
            // lastState is created fresh on each call and is shared only with the state collector,
            // so separate calls do not see each other's last state.
            val lastState = Ref.ObjectRef<Any?>()
            V9.C_2.A(androidx.lifecycle.n0_2.i(owner), null, null, Vf.b_2(owner, states, lastState, onState, null), 3)
            val effects = viewModel.c
            val effectScope = androidx.lifecycle.n0_2.i(owner)
            val effectCollector = Vf.c_2(effects, onEffect, null)
            V9.C_2.A(effectScope, null, null, androidx.lifecycle.z_2(effectScope, effectCollector, null), 3)
            val exceptions = viewModel.d
            val exceptionScope = androidx.lifecycle.n0_2.i(owner)
            val exceptionCollector = Vf.c_2(exceptions, onException, null)
            V9.C_2.A(exceptionScope, null, null, androidx.lifecycle.z_2(exceptionScope, exceptionCollector, null), 3)
        }

        @JvmStatic
        fun releaseAfterBind(appWidgetId: Int, hostController: WidgetHostController, handled: Ref.BooleanRef, reason: String) {
            Logger.w("WidgetBind", "Откат после успешной привязки appWidgetId=" + appWidgetId + " reason=" + reason, null)
            hostController.releaseAppWidgetId(appWidgetId, WidgetReleaseReason.BIND_ROLLBACK)
            handled.element = true
        }

        @JvmStatic
        fun rollbackBind(
            appWidgetId: Int,
            entry: WidgetCatalogEntry,
            hostController: WidgetHostController,
            handled: Ref.BooleanRef,
            analytics: AnalyticsTracker,
            activity: Activity,
            stage: String,
        ) {
            Logger.w(
                "WidgetBind",
                "Откат привязки appWidgetId=" + appWidgetId + " stage=" + stage + " provider=" +
                    entry.provider.flattenToShortString(),
                null,
            )
            hostController.releaseAppWidgetId(appWidgetId, WidgetReleaseReason.BIND_ROLLBACK)
            handled.element = true
            analytics.track(FeatureEvent(stage, 2))
            Toast.makeText(
                activity,
                activity.getString(
                    if (stage == "consent_dialog") R.string.custom_page_widget_bind_denied
                    else R.string.custom_page_widget_not_supported,
                ),
                0,
            ).show()
        }

        @JvmStatic
        fun deleteRange(range: Long, text: W0.g_2, adjustWhitespace: Boolean, applyEdit: E.x_2) {
            var currentRange = range
            if (adjustWhitespace) {
                var start = (currentRange shr 32).toInt()
                var end = (currentRange and 0xffffffffL).toInt()
                var after = 10
                var before = if (start > 0) Character.codePointBefore(text, start) else 10
                if (end < text.b.length) {
                    after = Character.codePointAt(text, end)
                }
                // When the space is before the range and whitespace or punctuation follows it, the
                // start moves back over all horizontal whitespace, stopping at 0. Example: in "a
                // word." deleting (3,7) sees a space before and '.' after, so start moves to 1 and
                // "  word" is removed.
                if (UiComponents.isHorizontalWhitespace(before) &&
                    (UiComponents.isWhitespace(after) || UiComponents.isPunctuation(after))
                ) {
                    // The do-while steps back at least once over the whitespace already found
                    // before checking the next code point; charCount keeps surrogate pairs whole.
                    do {
                        start -= Character.charCount(before)
                        if (start == 0) {
                            break
                        }
                        before = Character.codePointBefore(text, start)
                    } while (UiComponents.isHorizontalWhitespace(before))
                    currentRange = W0.t_2.b(start, end)
                } else if (UiComponents.isHorizontalWhitespace(after) &&
                    (UiComponents.isWhitespace(before) || UiComponents.isPunctuation(before))
                ) {
                    while (true) {
                        end += Character.charCount(after)
                        if (end != text.b.length) {
                            after = Character.codePointAt(text, end)
                            if (UiComponents.isHorizontalWhitespace(after)) {
                                continue
                            }
                        }
                        currentRange = W0.t_2.b(start, end)
                        break
                    }
                }
            }
            // cursor is the low 32 bits, the end of the possibly widened range. Both commands go
            // to applyEdit in one array through M.p_2.
            val cursor = (0xffffffffL and currentRange).toInt()
            val length = W0.S.c(currentRange)
            val commands = arrayOf<b1.g_2>(b1.x_2(cursor, cursor), b1.e_2(length, 0))
            applyEdit.invoke(M.p_2(commands))
        }

        @JvmStatic
        fun plusContext(element: r8.g_2, context: r8.i): r8.i {
            // The identity check against r8.j_2.a returns the element alone. Any other context
            // folds the element in through context.j with r8.b_2(1).
            if (context === r8.j_2.a) {
                return element
            }
            return context.j(element, r8.b_2(1)) as r8.i
        }

        @JvmStatic
        suspend fun readFully(source: I3.w_2): Buffer {
            // use closes source after reading, also when readAll throws. The returned Buffer holds
            // what source.a.readAll wrote into it.
            source.use {
                val buffer = Buffer()
                source.a.readAll(buffer)
                return buffer
            }
        }

        @JvmStatic
        fun replaceAnnotations(type: G9.w_2, annotations: S8.h_2): G9.w_2 {
            // The same object is returned only when neither side has annotations. If type has
            // annotations and the new set is empty, it is still rebuilt so the old ones are
            // dropped.
            if (type.annotations.isEmpty() && annotations.isEmpty()) {
                return type
            }
            return type.y0().B0(G9.c_2.r(type.j0(), annotations))
        }

        @JvmStatic
        fun LabeledTextField(
            value: String,
            enabled: Boolean,
            isError: Boolean,
            onValueChange: Function1<Any?, Any?>,
            label: B8.n_2?,
            modifier: Modifier,
            visualTransformation: androidx.compose.ui.text.input.VisualTransformation,
            keyboardOptions: K.h0_2?,
            trailingIcon: h0.b_2?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(-623920493)
            // Unlike the other parameters, the groups for value (bits 1-3) and enabled (bits 4-6)
            // are computed every time and ORed over changed, whatever bits the caller set.
            var dirty = (if (composerImpl.g(value)) 4 else 2) or changed or (if (composerImpl.h(enabled)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(isError)) 256 else 128)
            }
            dirty = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.i(onValueChange)) 2048 else 1024) else dirty) or
                (if (composerImpl.i(label)) 16384 else 8192)
            // Each default bit sits at its argument's index: modifier is argument 5 (0x20),
            // visualTransformation argument 6 (0x40) and trailingIcon argument 8 (0x100). A
            // defaulted argument gets its group forced to 3 (0x30000, 0x180000, 0x6000000), and
            // the real default value is filled in only inside the building branch.
            val modifierDefault = defaults and 0x20
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 131072 else 65536)
            }
            val transformationDefault = defaults and 0x40
            var currentTransformation = visualTransformation
            dirty = if (transformationDefault != 0) {
                dirty or 0x180000
            } else {
                dirty or (if (composerImpl.g(visualTransformation)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(keyboardOptions)) 8388608 else 4194304)
            }
            val trailingDefault = defaults and 0x100
            var currentTrailing = trailingIcon
            if (trailingDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.i(trailingIcon)) 67108864 else 33554432)
            }
            // 0x2492493 keeps bit 0 and the low bit of all nine groups; 38347922 is 0x2492492. A
            // defaulted group set to 3 still has its low bit, so defaults do not stop the skip by
            // themselves.
            if ((dirty and 0x2492493) == 38347922 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // m0.p_2.b, b1.H_2.a and null replace the defaulted arguments here. Those replaced
                // values are what the scope object below receives.
                if (modifierDefault != 0) {
                    currentModifier = m0.p_2.b
                }
                if (transformationDefault != 0) {
                    currentTransformation = b1.H_2.a
                }
                currentTrailing = if (trailingDefault != 0) null else currentTrailing
                val fillModifier = androidx.compose.foundation.layout.d_2.c(currentModifier, 1.0f)
                val textStyle = (composerImpl.k(O3_2.a) as Typography).j
                val labelContent = h0.c_2.d(949603895, Ad.c_2(label, isError, 0), composerImpl)
                val shiftedRight = dirty shr 6
                val shiftedLeft = dirty shl 3
                E3_2.a(
                    value, onValueChange, fillModifier, enabled, textStyle, labelContent, null, currentTrailing, isError,
                    currentTransformation, keyboardOptions, null, false, 0, 0, null, null, composerImpl,
                    ((dirty shl 6) and 0x1c00) or ((dirty and 0xe) or 0x180000 or (shiftedRight and 0x70)) or
                        (0x70000000 and shiftedLeft),
                    (shiftedLeft and 0x1c00) or (0xe000 and shiftedRight) or (0x70000 and shiftedRight),
                    8330640,
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // Ad.b_2 gets the current, possibly substituted, values together with the caller's
                // original changed and defaults.
                scope.d = Ad.b_2(
                    value, enabled, isError, onValueChange, label, currentModifier, currentTransformation,
                    keyboardOptions, currentTrailing, changed, defaults,
                )
            }
        }

        @JvmStatic
        fun replaceArgumentsWithParameters(type: G9.w_2): G9.Z_2 {
            val unwrapped = type.y0()
            val result: G9.Z_2
            // A G9.p_2 has its two parts b and c processed separately and recombined with
            // G9.c_2.e. Any kind other than G9.p_2 or G9.A_2 throws NoWhenBranchMatchedException.
            if (unwrapped is G9.p_2) {
                var lower = unwrapped.b
                if (lower.o0().parameters.isNotEmpty() && lower.o0().l() != null) {
                    val parameters = lower.o0().parameters
                    lower = G9.c_2.q(lower, parameters.map { G9.F_2(it) }, null, 2)
                }
                var upper = unwrapped.c
                if (upper.o0().parameters.isNotEmpty() && upper.o0().l() != null) {
                    val parameters = upper.o0().parameters
                    upper = G9.c_2.q(upper, parameters.map { G9.F_2(it) }, null, 2)
                }
                result = G9.c_2.e(lower, upper)
            } else if (unwrapped is G9.A_2) {
                result = if (unwrapped.o0().parameters.isNotEmpty() && unwrapped.o0().l() != null) {
                    val parameters = unwrapped.o0().parameters
                    G9.c_2.q(unwrapped, parameters.map { G9.F_2(it) }, null, 2)
                } else {
                    unwrapped
                }
            } else {
                throw NoWhenBranchMatchedException()
            }
            // The result is passed to G9.c_2.h together with the original unwrapped type, not
            // returned bare.
            return G9.c_2.h(result, unwrapped)
        }

        @JvmStatic
        fun createChannel(capacity: Int, onBufferOverflow: X9.a_2, onUndeliveredElement: Function1<Any?, Any?>?): X9.j_2 {
            // Picks the channel class by capacity. SUSPEND gives X9.j_2, and any other overflow
            // mode gives X9.t_2 with at least one slot. Example: capacity 5 with DROP_OLDEST gives
            // X9.t_2(5, DROP_OLDEST); 0 with a non-SUSPEND mode becomes X9.t_2(1, ...).
            // Int.MAX_VALUE ignores onBufferOverflow, and values below -2 reach the else branch
            // unchanged.
            return when (capacity) {
                -2 -> if (onBufferOverflow == X9.a_2.SUSPEND) {
                    X9.j_2(X9.m_2.b, onUndeliveredElement)
                } else {
                    X9.t_2(1, onBufferOverflow, onUndeliveredElement)
                }
                -1 -> {
                    // -1, the CONFLATED case named in the message, accepts only SUSPEND and then
                    // builds a one-slot X9.t_2 that drops its oldest element.
                    if (onBufferOverflow != X9.a_2.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    X9.t_2(1, X9.a_2.DROP_OLDEST, onUndeliveredElement)
                }
                0 -> if (onBufferOverflow == X9.a_2.SUSPEND) {
                    X9.j_2(0, onUndeliveredElement)
                } else {
                    X9.t_2(1, onBufferOverflow, onUndeliveredElement)
                }
                Int.MAX_VALUE -> X9.j_2(Int.MAX_VALUE, onUndeliveredElement)
                else -> if (onBufferOverflow == X9.a_2.SUSPEND) {
                    X9.j_2(capacity, onUndeliveredElement)
                } else {
                    X9.t_2(capacity, onBufferOverflow, onUndeliveredElement)
                }
            }
        }

        @JvmStatic
        fun withGraphicsLayer(modifier: Modifier, value: Float): Modifier {
            // Zero returns the same modifier, so no graphics layer is added; any other value is
            // passed as the fifth float to androidx.compose.ui.graphics.a_2.b.
            if (value == 0.0f) {
                return modifier
            }
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, value, null, false, 130815)
        }

        @JvmStatic
        fun createChannelDefault(capacity: Int, mask: Int, onBufferOverflow: X9.a_2?): X9.j_2 {
            // Bit 1 of mask forces capacity 0, and bit 2 forces SUSPEND. Without bit 2, a null
            // onBufferOverflow throws NullPointerException at !!. Example: createChannelDefault(0,
            // 7, null) becomes createChannel(0, SUSPEND, null) and then X9.j_2(0, null).
            return createChannel(
                if ((mask and 1) != 0) 0 else capacity,
                if ((mask and 2) != 0) X9.a_2.SUSPEND else onBufferOverflow!!,
                null,
            )
        }

        @JvmStatic
        suspend fun requestBind(
            entry: WidgetCatalogEntry,
            appWidgetId: Int,
            manager: AppWidgetManager,
            bindLauncher: ActivityResultAwaiter,
            pickLauncher: ActivityResultAwaiter,
        ): BindResult {
            val direct = runCatching { manager.bindAppWidgetIdIfAllowed(appWidgetId, entry.provider) }
            val directError = direct.exceptionOrNull()
            if (directError != null) {
                Logger.e(
                    "WidgetBind",
                    "bindAppWidgetIdIfAllowed бросил исключение, appWidgetId=" + appWidgetId,
                    directError,
                )
                return FailedStage("direct_bind")
            }
            // No exception reached this point, so the default is never used; false here means the
            // direct bind was not allowed and consent is needed.
            val bound = direct.getOrDefault(false)
            Logger.i("WidgetBind", "Прямая привязка appWidgetId=" + appWidgetId + " result=" + bound)
            if (bound) {
                return BindSucceeded(false)
            }
            val bindIntent = Intent("android.appwidget.action.APPWIDGET_BIND")
            // "appWidgetId" and "appWidgetProvider" are the string values of
            // AppWidgetManager.EXTRA_APPWIDGET_ID and EXTRA_APPWIDGET_PROVIDER.
            bindIntent.putExtra("appWidgetId", appWidgetId)
            bindIntent.putExtra("appWidgetProvider", entry.provider)
            val consent = runCatching { bindLauncher.launch(bindIntent) }
            val consentError = consent.exceptionOrNull()
            if (consentError == null) {
                // getOrThrow cannot throw here because consentError is null. -1 is RESULT_OK; any
                // other code is a refusal.
                val resultCode = consent.getOrThrow().a
                Logger.i("WidgetBind", G0_2.h(appWidgetId, "Диалог согласия appWidgetId=", resultCode, " resultCode="))
                return if (resultCode == -1) BindSucceeded(false) else FailedStage("consent_dialog")
            }
            // Any failure other than a missing activity ends the attempt as a consent failure and
            // does not try the picker.
            if (consentError !is ActivityNotFoundException) {
                Logger.e(
                    "WidgetBind",
                    "Диалог согласия ACTION_APPWIDGET_BIND упал, appWidgetId=" + appWidgetId,
                    consentError,
                )
                return FailedStage("consent_dialog")
            }
            Logger.w(
                "WidgetBind",
                "ACTION_APPWIDGET_BIND недоступен на устройстве, пробуем системный пикер, appWidgetId=" + appWidgetId,
                consentError,
            )
            val pickIntent = Intent("android.appwidget.action.APPWIDGET_PICK")
            pickIntent.putExtra("appWidgetId", appWidgetId)
            val picked = runCatching { pickLauncher.launch(pickIntent) }
            val pickError = picked.exceptionOrNull()
            if (pickError != null) {
                Logger.e(
                    "WidgetBind",
                    "Системный пикер ACTION_APPWIDGET_PICK недоступен, appWidgetId=" + appWidgetId,
                    pickError,
                )
                return FailedStage("system_picker")
            }
            val resultCode = picked.getOrThrow().a
            Logger.i("WidgetBind", G0_2.h(appWidgetId, "Системный пикер appWidgetId=", resultCode, " resultCode="))
            // Only the picker path reports BindSucceeded(true), which makes bindWidget read the
            // provider back from the manager.
            return if (resultCode == -1) BindSucceeded(true) else FailedStage("system_picker")
        }

        @JvmStatic
        fun requirePositivePx(i: Int) {
            // require throws IllegalArgumentException for zero and negative values.
            require(i > 0) {
                "px must be > 0."
            }
        }

        @JvmStatic
        fun setSlot(writer: a0.I_2, i1: Int, o1: Any?) {
            // The base index is writer.j minus c of the entry at e[f - 1], and the slot offset i1
            // is added to it. f must be at least 1, or e[-1] throws
            // ArrayIndexOutOfBoundsException.
            val groupIndex = writer.j - writer.e[writer.f - 1].c
            writer.i[groupIndex + i1] = o1
        }

        @JvmStatic
        fun setSlots(writer: a0.I_2, i1: Int, o1: Any?, i2: Int, o2: Any?) {
            val groupIndex = writer.j - writer.e[writer.f - 1].c
            val slots = writer.i
            // The writes run in order, so when i1 equals i2 the slot ends up holding o2.
            slots[i1 + groupIndex] = o1
            slots[groupIndex + i2] = o2
        }

        @JvmStatic
        fun Divider(
            modifier: Modifier,
            color: Long,
            thickness: Float,
            startIndent: Float,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var currentColor = color
            var currentThickness = thickness
            var currentIndent = startIndent
            val composerImpl = composer as Z.o
            composerImpl.V(-1249392198)
            // modifier's group is always computed with g. color gets 32 only when defaults bit 2
            // is clear and f(color) is true, so a defaulted color always reads 16. startIndent's
            // group is forced to 0xc00 whatever the caller passed.
            var dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.f(currentColor)) 32 else 16)
            val thicknessDefault = defaults and 4
            if (thicknessDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.d(currentThickness)) 256 else 128)
            }
            dirty = dirty or 0xc00
            // 0x493 keeps bit 0 and the low bits of the first four groups, and 1170 is 0x492. K
            // receives bit 0 and whether dirty differs from that all-lower pattern.
            if (composerImpl.K(dirty and 1, (dirty and 0x493) != 1170)) {
                composerImpl.P()
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                } else {
                    if ((defaults and 2) != 0) {
                        currentColor = t0.q_2.b((composerImpl.k(P.E_2.a) as P.C_2).a(), 0.12f)
                    }
                    if (thicknessDefault != 0) {
                        currentThickness = 1f
                    }
                    currentIndent = 0f
                }
                composerImpl.q()
                var indentModifier: Modifier = m0.p_2.b
                if (currentIndent != 0.0f) {
                    indentModifier = androidx.compose.foundation.layout.a_2.o(indentModifier, currentIndent, 0.0f, 0.0f, 0.0f, 14)
                }
                val targetThickness: Float
                // When j1.f_2.a reports the thickness as equal to 0, it becomes 1 divided by the
                // a() of the M0.u0_2.h value. Example: a() of 2.5 gives 0.4.
                if (j1.f_2.a(currentThickness, 0.0f)) {
                    composerImpl.T(-129273423)
                    targetThickness = 1.0f / (composerImpl.k(M0.u0_2.h) as j1.c_2).a()
                    composerImpl.p(false)
                } else {
                    composerImpl.T(-129206866)
                    composerImpl.p(false)
                    targetThickness = currentThickness
                }
                C.r_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.d_2.c(modifier.i(indentModifier), 1.0f),
                            targetThickness,
                        ),
                        currentColor,
                        t0.G_2.a,
                    ),
                    composerImpl,
                    0,
                )
            } else {
                composerImpl.N()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = P.X_2(modifier, currentColor, currentThickness, currentIndent, changed, defaults)
            }
        }

        @JvmStatic
        fun BackButtonBar(onBackClick: () -> Unit, composer: Composer, changed: Int) {
            val boxScope = C.A_2.a
            val composerImpl = composer as Z.o
            composerImpl.V(-689988667)
            // boxScope is the fixed C.A_2.a, so its group only reflects what g reports for that
            // same object.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(boxScope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onBackClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val painter = a.a_2.J(R.drawable.core_ui_ic_back, composerImpl, 0)
                val modifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.d_2.n(
                        boxScope.a(androidx.compose.foundation.layout.a_2.m(m0.p_2.b, 16f, 0.0f, 2), m0.c_2.m),
                        71f,
                        48f,
                    ),
                    4f,
                )
                composerImpl.T(292110101)
                // The click wrapper is rebuilt when the onBackClick group reads 32 or nothing is
                // stored yet, so a stable callback keeps the same Cf.f_2 instance.
                val callbackChanged = (dirty and 0x70) == 32
                var onClick = composerImpl.H()
                if (callbackChanged || onClick === Z.k_2.a) {
                    onClick = Cf.f_2(2, onBackClick)
                    composerImpl.e0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickHandler = onClick as () -> Unit
                composerImpl.p(false)
                ru.evtatia.sdk.auth.router.account.e_2.c(
                    painter, null,
                    androidx.compose.foundation.a_2.e(modifier, false, null, null, clickHandler, 7),
                    null, null, 0.0f, null, composerImpl, 48, 120,
                )
                Pa.d_2.c(null, false, composerImpl, 48, 1)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = Tb.d_2(changed, 0, onBackClick)
            }
        }

        @JvmStatic
        fun setOutlinePath(outline: Outline, path: Path) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                outline.setPath(path)
                return
            }
            if (sdk >= 29) {
                try {
                    @Suppress("DEPRECATION")
                    outline.setConvexPath(path)
                } catch (e: IllegalArgumentException) {
                    // Невыпуклый путь здесь отклоняется, контур остаётся прежним.
                }
                return
            }
            if (path.isConvex) {
                @Suppress("DEPRECATION")
                outline.setConvexPath(path)
            }
        }

        @JvmStatic
        fun WidgetBindHost(
            entry: WidgetCatalogEntry,
            activity: b.o,
            hostController: WidgetHostController,
            analytics: AnalyticsTracker,
            onBound: Function1<Any?, Any?>,
            onCancel: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(1792475392)
            // Six 3-bit groups follow the argument order. For hostController, caller bit 0x200
            // picks i instead of g for the comparison.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.i(entry)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(activity)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                val hostChanged = if ((changed and 0x200) == 0) composerImpl.g(hostController) else composerImpl.i(hostController)
                dirty = dirty or (if (hostChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(analytics)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(onBound)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onCancel)) 131072 else 65536)
            }
            // 0x12493 keeps bit 0 and the low bit of all six groups; 74898 is 0x12492.
            if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                // Two separate launchers come from u0_2.w0, one for the consent intent and one for
                // the picker intent, so their results do not mix.
                val bindLauncher = u0_2.w0(activity, composerImpl)
                val pickLauncher = u0_2.w0(activity, composerImpl)
                val configureBridge = UiComponents.rememberWidgetConfigureBridge(activity, composerImpl)
                composerImpl.T(-752971515)
                val inputsChanged = composerImpl.i(entry) or composerImpl.i(activity) or composerImpl.i(context)
                // A new BindWidgetEffect is built when onCancel's group reads 131072, when the
                // hostController group or i says it changed, when onBound's group reads 16384, or
                // when i reports any other input as changed. entry, activity and context are
                // compared through i every time instead of through the dirty bits.
                val invalid = ((dirty and 0x70000) == 131072) or
                    (
                        ((dirty and 0x380) == 256 || (dirty and 0x200) != 0 && composerImpl.i(hostController)) or
                            inputsChanged or composerImpl.i(analytics) or composerImpl.i(bindLauncher) or
                            composerImpl.i(pickLauncher) or composerImpl.i(configureBridge) or
                            ((0xe000 and dirty) == 16384)
                        )
                var effect = composerImpl.H()
                if (invalid || effect === Z.k_2.a) {
                    val created = BindWidgetEffect(
                        entry, activity, context, hostController, analytics, bindLauncher, pickLauncher,
                        configureBridge, onBound, onCancel, null,
                    )
                    composerImpl.e0(created)
                    effect = created
                }
                composerImpl.p(false)
                // The stored effect is handed to Z.b_2.f together with entry.provider.
                Z.b_2.f(effect as Function2<Any?, Any?, Any?>, composerImpl, entry.provider)
                val boxModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(m0.p_2.b, 1.0f),
                    160f,
                )
                val measurePolicy = C.r_2.d(m0.c_2.e, false)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = m0.a_2.c(composerImpl, boxModifier)
                val nodeFactory = L0.i.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                Z.b_2.x(L0.i.f, composerImpl, measurePolicy)
                Z.b_2.x(L0.i.e, composerImpl, localMap)
                val setCompositeKey = L0.i.i
                if (composerImpl.O || composerImpl.H() != compoundKey) {
                    n0.a_2.v(compoundKey, composerImpl, compoundKey, setCompositeKey)
                }
                Z.b_2.x(L0.i.c, composerImpl, materialized)
                R2_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The stored lambda calls WidgetBindHost again with the same arguments and the
                // caller's changed with bit 0 set.
                scope.d = { nextComposer: Composer, _: Int ->
                    WidgetBindHost(entry, activity, hostController, analytics, onBound, onCancel, nextComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun setTint(drawable: Drawable, i1: Int) {
            C1.a_2.g(drawable, i1)
        }

        @JvmStatic
        fun AuxTokenScreen(
            viewModel: Vf.t_2,
            authToken: String?,
            scopes: List<*>,
            authCenterClientId: String,
            errorResolver: ru.evtatia.sdk.auth.utils.i?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(2073867910)
            // Five 3-bit groups follow the argument order; 0x2493 and 9362 (0x2492) below keep the
            // same low-bit pattern used in the other screens.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.i(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(authToken)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(scopes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(authCenterClientId)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(errorResolver)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val activity = composerImpl.k(c.f_2.a) as Activity
                composerImpl.T(295990285)
                var rememberedChannel = composerImpl.H()
                val empty = Z.k_2.a
                // The error channel is created once, when nothing is stored, and never rebuilt, so
                // every handler below receives the same channel. Mask 7 makes createChannelDefault
                // ignore its 0 and null arguments and choose capacity 0 with SUSPEND.
                if (rememberedChannel === empty) {
                    rememberedChannel = createChannelDefault(0, 7, null)
                    composerImpl.e0(rememberedChannel)
                }
                val errorChannel = rememberedChannel as X9.n_2
                composerImpl.p(false)
                val keys = arrayOfNulls<Any>(0)
                composerImpl.T(295992520)
                var rememberedInit = composerImpl.H()
                if (rememberedInit === empty) {
                    rememberedInit = ru.evtatia.sdk.auth.api.model.a_2(9)
                    composerImpl.e0(rememberedInit)
                }
                val initialState = rememberedInit as Function0<*>
                composerImpl.p(false)
                // dialogVisible comes from f5.n_2.G with an empty key array, so no input of this
                // screen resets it. Its value is later cast to Boolean.
                val dialogVisible = f5.n_2.G(keys, null, initialState, composerImpl, 3072, 6) as androidx.compose.runtime.MutableState<Any?>
                val effects = viewModel.c
                composerImpl.T(296007133)
                val effectInputsChanged = composerImpl.i(errorChannel) or composerImpl.i(errorResolver) or composerImpl.i(activity)
                var effectHandler = composerImpl.H()
                if (effectInputsChanged || effectHandler === empty) {
                    effectHandler = ru.evtatia.sdk.auth.auxToken.presentation.a_2(errorChannel, errorResolver, activity, null)
                    composerImpl.e0(effectHandler)
                }
                composerImpl.p(false)
                // Effects from viewModel.c are routed to the a_2 handler, which shares
                // errorChannel, errorResolver and activity and is rebuilt only when one of those
                // changes.
                D8.a_2.G(effects, effectHandler as Function2<Any?, Any?, Any?>, composerImpl, 0)
                val exceptions = viewModel.d
                composerImpl.T(296020681)
                val exceptionInputsChanged = composerImpl.i(errorChannel) or composerImpl.i(context)
                var exceptionHandler = composerImpl.H()
                if (exceptionInputsChanged || exceptionHandler === empty) {
                    exceptionHandler = ru.evtatia.sdk.auth.acceptTerms.presentation.b_2(errorChannel, context, null, 1)
                    composerImpl.e0(exceptionHandler)
                }
                composerImpl.p(false)
                D8.a_2.G(exceptions, exceptionHandler as Function2<Any?, Any?, Any?>, composerImpl, 0)
                val states = viewModel.b
                val stateMapper = ru.evtatia.sdk.auth.auxToken.presentation.j_2.a
                composerImpl.T(296027110)
                val resolverChanged = composerImpl.i(errorResolver)
                var rememberedMapper = composerImpl.H()
                if (resolverChanged || rememberedMapper === empty) {
                    rememberedMapper = ru.evtatia.sdk.auth.auxToken.presentation.e_2(errorResolver, 0)
                    composerImpl.e0(rememberedMapper)
                }
                composerImpl.p(false)
                // States from viewModel.b pass through stateMapper and the remembered e_2 mapper,
                // and the current value is cast to k_2. The mapper is rebuilt only when
                // errorResolver changes.
                val screenState = D8.a_2.H(states, stateMapper, rememberedMapper as Function1<Any?, Any?>, composerImpl, 48)
                    .value as ru.evtatia.sdk.auth.auxToken.presentation.k_2
                composerImpl.T(296030497)
                val activityChanged = composerImpl.i(activity)
                var rememberedClose = composerImpl.H()
                if (activityChanged || rememberedClose === empty) {
                    rememberedClose = ru.evtatia.sdk.auth.auxToken.presentation.c_2(activity, 0)
                    composerImpl.e0(rememberedClose)
                }
                composerImpl.p(false)
                @Suppress("UNCHECKED_CAST")
                val onClose = rememberedClose as () -> Unit
                composerImpl.T(296031850)
                val viewModelChanged = composerImpl.i(viewModel)
                // authToken and authCenterClientId use their dirty groups (32, 2048), while
                // viewModel and scopes are compared again through i each time.
                val tokenChanged = (dirty and 0x70) == 32
                val retryInputsChanged = viewModelChanged or tokenChanged or composerImpl.i(scopes)
                val clientIdChanged = (dirty and 0x1c00) == 2048
                val retryInvalid = clientIdChanged or retryInputsChanged
                var rememberedRetry = composerImpl.H()
                if (retryInvalid || rememberedRetry === empty) {
                    val created = ru.evtatia.sdk.auth.auxToken.presentation.f_2(viewModel, authToken, scopes, authCenterClientId, 0)
                    composerImpl.e0(created)
                    rememberedRetry = created
                }
                @Suppress("UNCHECKED_CAST")
                val onRetry = rememberedRetry as () -> Unit
                composerImpl.p(false)
                composerImpl.T(296036312)
                val dialogStateChanged = composerImpl.g(dialogVisible)
                var rememberedShowDialog = composerImpl.H()
                if (dialogStateChanged || rememberedShowDialog === empty) {
                    rememberedShowDialog = Cd.o(dialogVisible, 16)
                    composerImpl.e0(rememberedShowDialog)
                }
                @Suppress("UNCHECKED_CAST")
                val onShowDialog = rememberedShowDialog as () -> Unit
                val authorizeInvalid = u0_2.N(composerImpl, 296038249, viewModel) or tokenChanged or
                    composerImpl.i(scopes) or clientIdChanged
                var rememberedAuthorize = composerImpl.H()
                if (authorizeInvalid || rememberedAuthorize === empty) {
                    rememberedAuthorize = ru.evtatia.sdk.auth.auxToken.presentation.d_2(viewModel, authToken, scopes, authCenterClientId)
                    composerImpl.e0(rememberedAuthorize)
                }
                composerImpl.p(false)
                @Suppress("UNCHECKED_CAST")
                UiComponents.AuxTokenContent(
                    screenState, errorChannel, onClose, onRetry, onShowDialog,
                    rememberedAuthorize as () -> Unit, composerImpl, 0,
                )
                composerImpl.T(296039793)
                // The dialog builds its own close (c_2 with 1), retry (f_2 with 1) and hide (Cd.o
                // with 17) handlers. The screen's onShowDialog uses Cd.o with 16 on the same
                // dialogVisible state.
                if (dialogVisible.value as Boolean) {
                    composerImpl.T(296041825)
                    val dialogActivityChanged = composerImpl.i(activity)
                    var rememberedDialogClose = composerImpl.H()
                    if (dialogActivityChanged || rememberedDialogClose === empty) {
                        rememberedDialogClose = ru.evtatia.sdk.auth.auxToken.presentation.c_2(activity, 1)
                        composerImpl.e0(rememberedDialogClose)
                    }
                    composerImpl.p(false)
                    @Suppress("UNCHECKED_CAST")
                    val onDialogConfirm = rememberedDialogClose as () -> Unit
                    composerImpl.T(296043538)
                    val dialogRetryInvalid = composerImpl.i(viewModel) or tokenChanged or composerImpl.i(scopes) or clientIdChanged
                    var rememberedDialogRetry = composerImpl.H()
                    if (dialogRetryInvalid || rememberedDialogRetry === empty) {
                        val created = ru.evtatia.sdk.auth.auxToken.presentation.f_2(viewModel, authToken, scopes, authCenterClientId, 1)
                        composerImpl.e0(created)
                        rememberedDialogRetry = created
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDialogCancel = rememberedDialogRetry as () -> Unit
                    composerImpl.p(false)
                    composerImpl.T(296048705)
                    val dialogVisibilityChanged = composerImpl.g(dialogVisible)
                    var rememberedHideDialog = composerImpl.H()
                    if (dialogVisibilityChanged || rememberedHideDialog === empty) {
                        rememberedHideDialog = Cd.o(dialogVisible, 17)
                        composerImpl.e0(rememberedHideDialog)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDialogDismiss = rememberedHideDialog as () -> Unit
                    composerImpl.p(false)
                    AllowAccessDialog(onDialogConfirm, onDialogCancel, onDialogDismiss, composerImpl, 0)
                }
                composerImpl.p(false)
                composerImpl.T(296051673)
                val startInvalid = composerImpl.i(viewModel) or tokenChanged or composerImpl.i(scopes) or clientIdChanged
                var rememberedStart = composerImpl.H()
                if (startInvalid || rememberedStart === empty) {
                    val created = ru.evtatia.sdk.auth.auxToken.presentation.b_2(viewModel, authToken, scopes, authCenterClientId, null)
                    composerImpl.e0(created)
                    rememberedStart = created
                }
                composerImpl.p(false)
                // The start effect is passed with Unit, a value that never changes, and the b_2
                // instance stored for it is replaced whenever viewModel, authToken, scopes or
                // authCenterClientId change.
                Z.b_2.f(rememberedStart as Function2<Any?, Any?, Any?>, composerImpl, Unit)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = Kf.g_2(viewModel, authToken, scopes, authCenterClientId, errorResolver, changed, 8)
            }
        }

        @JvmStatic
        fun streamOf(source: Ga.k_2, type: Class<*>): Stream<*> {
            // The stream is built from an iterator over source and type with unknown size. The
            // false argument makes it sequential.
            return StreamSupport.stream(
                Spliterators.spliteratorUnknownSize(
                    Ga.q_2(source, type),
                    273,
                ),
                false,
            )
        }
    }
}
