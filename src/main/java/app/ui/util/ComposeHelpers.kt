/*
 * Gathers a base for boundary search over offsets and a companion of static helpers that Java
 * callers reach through @JvmStatic. Subclasses supply nextIndex and previousIndex, and the
 * overrides M, N, c0 and d0 answer the d_2 queries from those two, with -1 meaning no boundary.
 * The composable helpers share one pattern: they fold a per-argument change flag into a dirty
 * word, may skip through x() and N(), keep remembered values through H() and e0() against the
 * Z.k_2.a marker, and end by storing a restart object on the scope from r(). The rest caches Room
 * dispatchers in the database's backingFieldMap, fades views, creates or clears files through okio
 * and keeps one icon in addIconCache.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.ui.util

import androidx.room.RoomDatabase
import C.A_2
import C.b0_2
import C.r_2
import C.w_2
import K.e0_2
import M.q_2
import androidx.compose.ui.platform.UriHandler
import androidx.compose.material.ButtonColors
import androidx.compose.material.SnackbarHostState
import P.p1_2
import P.t0_2
import T0.t_2
import U.I3_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import U.N_2
import U.O3_2
import U.R2_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import W0.*
import Y0.d_2
import androidx.compose.runtime.MutableState
import Z.*
import b1.H_2
import androidx.compose.ui.text.input.PasswordVisualTransformation

import w.l0_2
import y.J0_2

import app.actions.FadeAction
import app.buttons.Buttons
import app.components.AppComponents
import app.ixderia.IxdeRiaContentRestart
import app.ixderia.IxdeRiaTypeState as IxdeRiaState
import app.inputs.InputFields
import app.launcher.ImageFadeRunnable
import app.launcher.ViewFadeRunnable
import app.auth.compose.ValueChangeHandler as FieldValueChangeHandler
import app.profile.handlers.PolicyLinkClickHandler
import app.profile.intents.IntentAction
import app.profile.intents.IntentValueAction
import app.profile.model.ProfileState
import app.profile.screen.ProfileContentRestart
import app.profile.ui.PasswordVisibilityToggle
import app.profile.ui.ProfileActionsContent
import app.profile.ui.ProfileFieldLabel
import app.profile.ui.ProfileLabelSingletons
import app.profile.ui.ProfileLoadingSingletons
import app.refuel.SuffixTextLambda

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.lifecycle.LifecycleOwner

import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays
import java.util.Collections
import java.util.Currency

import okio.FileSystem
import okio.Path

import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.account.model.SocialAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * Abstract base implementing d_2. An instance needs only the abstract members, while every helper
 * below lives in the companion and needs no instance.
 */
abstract class ComposeHelpers : d_2 {

    // A boundary only counts when another boundary follows it.
    override fun M(i1: Int): Int {
        val boundary = nextIndex(i1)
        // With boundaries at 0, 5 and 10, M(3) gets 5, sees 10 after it and returns 5, while M(7)
        // gets 10, finds nothing after it and returns -1.
        return if (boundary == -1) -1 else if (nextIndex(boundary) == -1) -1 else boundary
    }

    /**
     * Mirror of M: a previous boundary counts only when another boundary lies before it. With
     * boundaries at 0, 5 and 10, N(7) finds 5, then 0, and returns 5; N(3) finds 0,
     * previousIndex(0) gives -1, so it returns -1.
     */
    override fun N(i1: Int): Int {
        val boundary = previousIndex(i1)
        return if (boundary == -1) -1 else if (previousIndex(boundary) == -1) -1 else boundary
    }

    /**
     * Unlike M and N, c0 and d0 pass the neighbouring boundary straight through, so an edge
     * boundary with nothing beyond it is still returned.
     */
    override fun c0(i1: Int): Int {
        return previousIndex(i1)
    }

    override fun d0(i1: Int): Int {
        return nextIndex(i1)
    }

    /**
     * Implementations return the next or previous boundary from offset, or -1 when there is none;
     * M, N, c0 and d0 all treat -1 as the only no-result value.
     */
    abstract fun nextIndex(offset: Int): Int

    abstract fun previousIndex(offset: Int): Int

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    abstract fun applyPointerOffset(target: d4.b_2, x: Float, y: Float)

    companion object {
        // Holds the icon built by addIcon on its first call and stays null until then. It is
        // public and mutable, so assigning it changes what every later addIcon call returns.
        @JvmField
        var addIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

        // Returns one dispatcher per database: queryExecutor is wrapped on first use and stored in
        // backingFieldMap under "QueryDispatcher", so later calls return that same object instead
        // of wrapping the executor again.
        @JvmStatic
        fun getQueryDispatcher(database: RoomDatabase): CoroutineDispatcher {
            val k = database.backingFieldMap
            var obj = k.get("QueryDispatcher")
            // A missing executor throws UninitializedPropertyAccessException before anything is
            // stored, so a later call made once the executor exists still builds and caches the
            // dispatcher.
            if (obj == null) {
                val executor = database.queryExecutor
                    ?: throw UninitializedPropertyAccessException("lateinit property internalQueryExecutor has not been initialized")
                obj = executor.asCoroutineDispatcher()
                k["QueryDispatcher"] = obj
            }
            return obj as CoroutineDispatcher
        }

        // Same caching as getQueryDispatcher, keyed "TransactionDispatcher" and built from
        // transactionExecutor; the two keys differ, so neither dispatcher replaces the other in
        // the map.
        @JvmStatic
        fun getTransactionDispatcher(database: RoomDatabase): CoroutineDispatcher {
            val k = database.backingFieldMap
            var obj = k.get("TransactionDispatcher")
            if (obj == null) {
                val executor = database.transactionExecutor
                    ?: throw UninitializedPropertyAccessException("lateinit property internalTransactionExecutor has not been initialized")
                obj = executor.asCoroutineDispatcher()
                k["TransactionDispatcher"] = obj
            }
            return obj as CoroutineDispatcher
        }

        // Based on System.nanoTime, so the value only measures elapsed time and is not a
        // wall-clock time; integer division truncates, e.g. 2_500_999_999 ns gives 2500 ms.
        @JvmStatic
        fun nowMillis(): Long {
            return System.nanoTime() / 1000000L
        }

        // Returns, in the map's iteration order, the keys whose NavArgument is neither nullable
        // nor has a default value and for which predicate returns true. Each value is cast to
        // NavArgument and each kept key to String, so other types fail with ClassCastException.
        @JvmStatic
        fun filterUnmarkedKeys(
            map: Map<*, *>,
            predicate: (String) -> Boolean
        ): ArrayList<Any?> {
            val filterValues = LinkedHashMap<Any?, Any?>()
            for ((key, value) in map) {
                val entry = value as androidx.navigation.NavArgument?
                val marked: Boolean = entry?.isNullable!!
                if (!marked && !entry!!.isDefaultValuePresent) {
                    filterValues[key] = value
                }
            }
            // Required keys are first collected into a LinkedHashMap, which keeps their order, and
            // only then filtered, so predicate never sees a nullable or defaulted argument.
            val result = ArrayList<Any?>()
            for (key in filterValues.keys) {
                if (predicate(key as String)) {
                    result.add(key)
                }
            }
            return result
        }

        // Returns a value looked up in the SaveableStateRegistry read from j0.l_2.a under a key
        // made from the composer's P. The holder j0.b_2 is stored once in a slot, while an effect
        // j0.a_2 carrying the current value is rebuilt whenever any of its inputs is reported
        // changed and is handed to Z.b_2.i on every call.
        @JvmStatic
        fun rememberSaveableValue(
            inputs: Array<Any?>,
            saver: q_2?,
            init: () -> Any?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ): Any? {
            // The 2 bit of defaults selects j0.n_2.a in place of saver; with defaults = 2 the
            // passed saver is ignored even when it is non-null.
            val resolvedSaver = if ((defaults and 2) != 0) j0.n_2.a else saver
            val composerImpl = composer as o
            val hash = composerImpl.P
            // The registry key is P written in base 36, e.g. P = 1295 becomes "zz" and a negative
            // P keeps its minus sign, so the same P always yields the same key.
            val key = hash.toString(36)
            val typedSaver = resolvedSaver as q_2
            val registry = composerImpl.k(j0.l_2.a) as androidx.compose.runtime.saveable.SaveableStateRegistry?
            var holderValue = composerImpl.H()
            val empty = Z.k_2.a
            var value: Any? = null
            // Only while the slot still holds the Z.k_2.a marker is the registry asked for a
            // restored value, and that value goes through the saver's restore before use.
            if (holderValue === empty) {
                val restored = if (registry != null) registry.consumeRestored(key) else null
                val restoredValue = if (restored != null) {
                    typedSaver.restore(restored)
                } else {
                    null
                }
                // init runs here only when no registry exists, nothing was restored, or restore
                // produced null.
                val initial = restoredValue ?: init()
                val newHolder = j0.b_2(typedSaver, registry, key, initial, inputs)
                composerImpl.e0(newHolder)
                holderValue = newHolder
            }
            val holder = holderValue as j0.b_2
            // The holder's value is reused only while inputs match holder.e element by element; a
            // different array length or any changed element falls through to init.
            if (Arrays.equals(inputs, holder.e)) {
                value = holder.d
            }
            // A null from the holder also reaches init, so init can run again on a later
            // composition and must tolerate being called more than once.
            if (value == null) {
                value = init()
            }
            // Booleans joined with or do not short-circuit, so all six i() and g() calls run every
            // time; a change in any of them, the key string included, rebuilds the effect.
            val invalid = composerImpl.i(holder) or composerImpl.i(typedSaver) or composerImpl.i(registry) or
                composerImpl.g(key) or composerImpl.i(value) or composerImpl.i(inputs)
            var effect = composerImpl.H()
            if (invalid || effect === empty) {
                effect = j0.a_2(holder, typedSaver, registry, key, value, inputs)
                composerImpl.e0(effect)
            }
            // The effect is passed on every composition, rebuilt or not, so Z.b_2.i always
            // receives the object carrying the latest value.
            Z.b_2.i(effect as Function0<*>, composerImpl)
            return value
        }

        // In single mode it picks first if set holds it, else second if set holds it, else null; a
        // non-null current then wins over that pick. Outside single mode it returns the one
        // element left after removing current, or null when none or several remain.
        @JvmStatic
        fun <T : Enum<T>> selectEnum(set: Set<T>, first: T?, second: T?, current: T?, single: Boolean): Any? {
            if (single) {
                val found = if (set.contains(first)) {
                    first
                } else if (set.contains(second)) {
                    second
                } else {
                    null
                }
                // Example: set {A, B}, first A, second B and current B give found A, and the call
                // returns null rather than either value.
                if (found == first && current == second) {
                    return null
                }
                if (current == null) {
                    return found
                }
                return current
            }
            // Example: set {A, B, C} with current A leaves two elements and returns null; set {A,
            // B} with current A returns B; a null current counts the whole set.
            return (if (current != null) (set - current).toList() else set).singleOrNull()
        }

        // false sets GONE, not INVISIBLE, so the view also gives up its layout space.
        @JvmStatic
        fun setViewVisible(view: View, z1: Boolean) {
            view.visibility = if (z1) View.VISIBLE else View.GONE
        }

        // Returns, as one string, the text printStackTrace writes, which covers the causes and
        // suppressed exceptions as well as the top frames.
        @JvmStatic
        fun stackTraceString(throwable: Throwable): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            throwable.printStackTrace(printWriter)
            printWriter.flush()
            return writer.toString()
        }

        // Hooks onBack to the dispatcher of the owner found through c.h_2.a and to the
        // LocalLifecycleOwner. The callback c.c_2 is made once from Z.b_2.w's result; only a
        // change of dispatcher or lifecycle owner rebuilds the C.W_2 effect handed to Z.b_2.d.
        @JvmStatic
        fun backHandler(changed: Int, composer: Composer, onBack: () -> Unit, enabled: Boolean) {
            var isEnabled = enabled
            val composerImpl = composer as o
            composerImpl.V(-361453782)
            // OR-ing 6 sets the first slot's bits unconditionally; only onBack's slot is computed,
            // 32 when i(onBack) reports a change and 16 otherwise, and only when changed left it
            // zero.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onBack)) 32 else 16)
            }
            // With changed = 0 and an unchanged onBack, dirty is 6 | 16 = 22 and 22 & 0x13 = 18,
            // so when x() is true only N() runs; a changed onBack gives 38 & 0x13 = 2 and runs the
            // body.
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val currentOnBack = Z.b_2.w(onBack, composerImpl)
                var callbackValue = composerImpl.H()
                val empty = Z.k_2.a
                // c.c_2 is created only while the slot is empty, so a new onBack lambda on a later
                // call does not produce a new callback object.
                if (callbackValue === empty) {
                    callbackValue = c.c_2(currentOnBack)
                    composerImpl.e0(callbackValue)
                }
                val backCallback = callbackValue as c.c_2
                val enabledChanged = (dirty and 0xe) == 4
                var enableEffect = composerImpl.H()
                if (enabledChanged || enableEffect === empty) {
                    enableEffect = Ud.c_2(backCallback, 24)
                    composerImpl.e0(enableEffect)
                }
                Z.b_2.i(enableEffect as Function0<*>, composerImpl)
                // Fails with IllegalStateException when c.h_2.a returns null, so callers need an
                // owner provided above this composable.
                val owner = c.h_2.a(composerImpl)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val onBackPressedDispatcher = owner.onBackPressedDispatcher
                val lifecycleOwner = composerImpl.k(LocalLifecycleOwner) as LifecycleOwner
                // Joined with or, so both i() checks run; a new dispatcher or lifecycle owner
                // rebuilds the effect, which Z.b_2.d then receives together with both owners.
                val ownersChanged = composerImpl.i(onBackPressedDispatcher) or composerImpl.i(lifecycleOwner)
                var disposableEffect = composerImpl.H()
                if (ownersChanged || disposableEffect === empty) {
                    disposableEffect = C.W_2(onBackPressedDispatcher, lifecycleOwner, backCallback, 15)
                    composerImpl.e0(disposableEffect)
                }
                Z.b_2.d(lifecycleOwner, onBackPressedDispatcher, disposableEffect as Function1<*, *>, composerImpl)
                isEnabled = true
            }
            // When r() returns a scope, its d is set to K.O_2 built from isEnabled, onBack and the
            // original changed, so the stored object carries this call's arguments.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = K.O_2(isEnabled, onBack, changed, 1)
            }
        }

        // Emits t0_2.a in the given color on a modifier tagged "Button.progress", taking
        // dimensions.d, D and E from the xf.b_2 read through xf.g_2.b.
        @JvmStatic
        fun buttonProgress(color: Long, composer: Composer, changed: Int) {
            val composerImpl = composer as o
            composerImpl.V(-1227797391)
            // color is a Long and is compared with f(); the skip test (dirty & 3) == 2 holds only
            // for an unchanged color, giving 2, with bit 0 of changed clear.
            val dirty = (if (composerImpl.f(color)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val tagged = Modifier.testTag("Button.progress")
                composerImpl.T(-943981937)
                val dimensionsLocal = xf.g_2.b
                val dimensions = composerImpl.k(dimensionsLocal) as xf.b_2
                composerImpl.p(false)
                val padded = androidx.compose.foundation.layout.a_2.m(tagged, dimensions.d, 0.0f, 2)
                composerImpl.T(-943981937)
                val sizeDimensions = composerImpl.k(dimensionsLocal) as xf.b_2
                composerImpl.p(false)
                val sized = androidx.compose.foundation.layout.d_2.m(padded, sizeDimensions.D)
                composerImpl.T(-943981937)
                val strokeDimensions = composerImpl.k(dimensionsLocal) as xf.b_2
                composerImpl.p(false)
                // (dirty shl 3) & 0x70 moves color's flag from the first slot to the second: 4
                // becomes 32 and 2 becomes 16.
                t0_2.a(sized, color, strokeDimensions.E, 0L, 0, composerImpl, (dirty shl 3) and 0x70, 24)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = app.compose.ColorLambda(color, changed)
            }
        }

        // Emits text through p1_2.b on a modifier tagged "Button.text" that also takes
        // dimensions.e, with a style built by T_2.a from the provided typography's l and the color
        // t0.q_2.g.
        @JvmStatic
        fun buttonText(text: String, composer: Composer, changed: Int) {
            val composerImpl = composer as o
            composerImpl.V(296699885)
            val dirty = changed or (if (composerImpl.g(text)) 4 else 2)
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val tagged = Modifier.testTag("Button.text")
                composerImpl.T(-943981937)
                val dimensions = composerImpl.k(xf.g_2.b) as xf.b_2
                composerImpl.p(false)
                val padded = androidx.compose.foundation.layout.a_2.m(tagged, dimensions.e, 0.0f, 2)
                composerImpl.T(-1883904958)
                val typography = composerImpl.k(xf.g_2.c) as xf.i
                composerImpl.p(false)
                // dirty & 0xe hands text's flag on unshifted, since text is also p1_2.b's first
                // argument.
                p1_2.b(
                    text, padded, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null,
                    T_2.a(typography.l, t0.q_2.g, 0L, null, null, 0L, 0L, null, null, 16777214),
                    composerImpl, dirty and 0xe, 3120, 55292
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // Cf.j_2(text, changed, 0) is app/compose/TextSectionLambda's kind 0, which stays out on its kind 1
                // (build-excludes): its restart, written here as it stands there.
                scope.d = { c: Composer, _: Int -> buttonText(text, c, Z.b_2.A(1)) }
            }
        }

        // Lays out a back bar, a title chosen by state.isEditMode, then either a centred R2_2.b
        // while state.isLoading or a form with name, price and gas-station fields and a save area.
        // Edits and clicks go straight to the passed callbacks; nothing here changes state.
        @JvmStatic
        fun ixdeRiaContent(
            state: IxdeRiaState,
            onNameChanged: (String) -> Unit,
            onPriceChanged: (String) -> Unit,
            onGasStationChanged: (String) -> Unit,
            onSaveClick: () -> Unit,
            onBackClick: () -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as o
            composerImpl.V(-1926384816)
            // Each of the seven arguments gets a 3-bit slot, the high value (4, 32, 256, ...) when
            // g() or i() reports a change and the low one (2, 16, 128, ...) otherwise; every slot
            // is computed whatever changed already holds.
            val dirty = changed or (if (composerImpl.g(state)) 4 else 2) or
                (if (composerImpl.i(onNameChanged)) 32 else 16) or
                (if (composerImpl.i(onPriceChanged)) 256 else 128) or
                (if (composerImpl.i(onGasStationChanged)) 2048 else 1024) or
                (if (composerImpl.i(onSaveClick)) 16384 else 8192) or
                (if (composerImpl.i(onBackClick)) 131072 else 65536) or
                (if (composerImpl.g(modifier)) 1048576 else 524288)
            // 0x92493 keeps bit 0 plus the low-value bit of each slot, and 599186 is 2 + 16 + 128
            // + 1024 + 8192 + 65536 + 524288, so the body is skipped only when all seven arguments
            // are unchanged, bit 0 of changed is clear and x() is true.
            if ((dirty and 0x92493) == 599186 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val columnModifier = modifier.then(androidx.compose.foundation.layout.d_2.c)
                val verticalArrangement = C.k_2.c
                val start = m0.c_2.m
                val columnPolicy = C.y_2.a(verticalArrangement, start, composerImpl, 0)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnContent = m0.a_2.c(composerImpl, columnModifier)
                val constructor = L0.i.b
                // Every layout here follows one emit order: X(), then l(constructor) when O is set
                // or useNode() otherwise, then measure policy and locals, n0.a_2.v only when O is
                // set or the slot differs from P, and the modifier last; each layout is later
                // closed by a p(true).
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = L0.i.f
                Z.b_2.x(setMeasurePolicy, composerImpl, columnPolicy)
                val setLocals = L0.i.e
                Z.b_2.x(setLocals, composerImpl, columnLocals)
                val setHash = L0.i.i
                if (composerImpl.O || composerImpl.H() != columnHash) {
                    n0.a_2.v(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = L0.i.c
                Z.b_2.x(setModifier, composerImpl, columnContent)
                composerImpl.T(-864302777)
                // onBackClick's flag sits at 0x30000; shifting right by 12 and masking 0x70 turns
                // 131072 into 32 and 65536 into 16 before 6 is added.
                AppComponents.backTopBar(onBackClick, composerImpl, ((dirty shr 12) and 0x70) or 6)
                // The title string depends only on state.isEditMode and is drawn full width with
                // horizontalPadding 16 and verticalPadding 12, in titleLarge and the scheme's
                // onPrimary color.
                val title = com.bumptech.glide.e_2.O(
                    composerImpl,
                    if (state.isEditMode) R.string.feature_refuel_ui_edit_fuel_type else R.string.feature_refuel_ui_add_fuel_type
                )
                val titleStyle = (composerImpl.k(O3_2.a) as Typography).titleLarge
                val modifierCompanion = Modifier
                val fullWidth = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                val horizontalPadding = 16f
                val verticalPadding = 12f
                I3_2.b(
                    title, androidx.compose.foundation.layout.a_2.l(fullWidth, horizontalPadding, verticalPadding),
                    (composerImpl.k(N_2.a) as ColorScheme).onPrimary.value.toLong(), 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composerImpl, 48, 0, 65528
                )
                composerImpl.T(-1274792690)
                val center = m0.c_2.e
                // While loading, only a full-width box aligned with m0.c_2.e holding R2_2.b is
                // emitted, so no field or save button exists and none of the edit or save
                // callbacks is passed anywhere.
                if (state.isLoading) {
                    val boxModifier = A_2.b(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f))
                    val boxPolicy = r_2.d(center, false)
                    val boxHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxContent = m0.a_2.c(composerImpl, boxModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Z.b_2.x(setMeasurePolicy, composerImpl, boxPolicy)
                    Z.b_2.x(setLocals, composerImpl, boxLocals)
                    if (composerImpl.O || composerImpl.H() != boxHash) {
                        n0.a_2.v(boxHash, composerImpl, boxHash, setHash)
                    }
                    Z.b_2.x(setModifier, composerImpl, boxContent)
                    R2_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                    composerImpl.p(true)
                    composerImpl.p(false)
                    composerImpl.p(false)
                } else {
                    composerImpl.p(false)
                    val formModifier = androidx.compose.foundation.layout.a_2.l(
                        ru.evtatia.sdk.auth.router.account.p_2.x(
                            A_2.b(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)),
                            ru.evtatia.sdk.auth.router.account.p_2.u(composerImpl)
                        ),
                        horizontalPadding, verticalPadding
                    )
                    val formPolicy = C.y_2.a(C.k_2.g(verticalPadding), start, composerImpl, 6)
                    val formHash = composerImpl.P
                    val formLocals = composerImpl.m()
                    val formContent = m0.a_2.c(composerImpl, formModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Z.b_2.x(setMeasurePolicy, composerImpl, formPolicy)
                    Z.b_2.x(setLocals, composerImpl, formLocals)
                    if (composerImpl.O || composerImpl.H() != formHash) {
                        n0.a_2.v(formHash, composerImpl, formHash, setHash)
                    }
                    Z.b_2.x(setModifier, composerImpl, formContent)
                    val nameLabel = com.bumptech.glide.e_2.O(composerImpl, R.string.feature_refuel_ui_fuel_name)
                    val nameKeyboard = K.h0_2(3, 0, 6, 118)
                    // onNameChanged's flag already sits at 0x70 and passes unshifted; 0xc00000 and
                    // 120 are added as constants.
                    InputFields.inputField(
                        state.nameText, onNameChanged, nameLabel, null, null, false, false, nameKeyboard, composerImpl,
                        (dirty and 0x70) or 0xc00000, 120
                    )
                    // The currency symbol is remembered per configuration: it is recomputed only
                    // when g(configuration) reports a change or the slot is empty, always from the
                    // first locale in configuration.locales.
                    val configuration = composerImpl.k(LocalConfiguration) as Configuration
                    composerImpl.T(1302400893)
                    val configurationChanged = composerImpl.g(configuration)
                    var currencySymbol = composerImpl.H()
                    if (configurationChanged || currencySymbol === Z.k_2.a) {
                        // Currency.getInstance throws for a locale with no country, such as plain
                        // "en", and runCatching turns that into an empty currency string.
                        currencySymbol = runCatching {
                            Currency.getInstance(configuration.locales.get(0)).symbol
                        }.getOrDefault("")
                        composerImpl.e0(currencySymbol)
                    }
                    val currency = currencySymbol as String
                    composerImpl.p(false)
                    val litresUnit = com.bumptech.glide.e_2.O(composerImpl, R.string.core_canbus_litres_unit)
                    val priceLabel = com.bumptech.glide.e_2.O(composerImpl, R.string.feature_refuel_ui_price_per_litre)
                    val priceKeyboard = K.h0_2(0, 9, 6, 115)
                    // SuffixTextLambda holds both currency and litresUnit, so a recomputed symbol
                    // reaches the price field's suffix on the same composition.
                    val priceSuffix = h0.c_2.d(1654449071, SuffixTextLambda(4, currency, litresUnit), composerImpl)
                    // onPriceChanged's flag at 0x380 shifts right by 3 into 0x70, e.g. 256 becomes
                    // 32; the gas-station call below shifts 2048 right by 6 to the same 32.
                    InputFields.inputField(
                        state.priceText, onPriceChanged, priceLabel, null, priceSuffix, false, false, priceKeyboard,
                        composerImpl, ((dirty shr 3) and 0x70) or 0xc06000, 104
                    )
                    val gasStationLabel = com.bumptech.glide.e_2.O(composerImpl, R.string.feature_refuel_ui_gas_station)
                    val gasStationKeyboard = K.h0_2(3, 0, 7, 118)
                    InputFields.inputField(
                        state.gasStationText, onGasStationChanged, gasStationLabel, null, null, false, false,
                        gasStationKeyboard, composerImpl, ((dirty shr 6) and 0x70) or 0xc00000, 120
                    )
                    val buttonBoxModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13
                    )
                    val buttonBoxPolicy = r_2.d(center, false)
                    val buttonBoxHash = composerImpl.P
                    val buttonBoxLocals = composerImpl.m()
                    val buttonBoxContent = m0.a_2.c(composerImpl, buttonBoxModifier)
                    val buttonBoxConstructor = L0.i.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(buttonBoxConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Z.b_2.x(L0.i.f, composerImpl, buttonBoxPolicy)
                    Z.b_2.x(L0.i.e, composerImpl, buttonBoxLocals)
                    val buttonBoxSetHash = L0.i.i
                    if (composerImpl.O || composerImpl.H() != buttonBoxHash) {
                        n0.a_2.v(buttonBoxHash, composerImpl, buttonBoxHash, buttonBoxSetHash)
                    }
                    Z.b_2.x(L0.i.c, composerImpl, buttonBoxContent)
                    val saving = state.isSaving
                    // While state.isSaving, a 32-sized R2_2.b takes the save button's place, so
                    // onSaveClick is not handed to any button during a save.
                    if (saving) {
                        composerImpl.T(-2075232057)
                        R2_2.b(
                            androidx.compose.foundation.layout.d_2.m(modifierCompanion, 32f), 0L, 0.0f, 0L, 0,
                            composerImpl, 6, 30
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.T(-2075121418)
                        val saveText = com.bumptech.glide.e_2.O(composerImpl, R.string.feature_refuel_ui_save)
                        val saveEnabled = state.isFormValid && !saving
                        // The button gets state.isFormValid as its enabled flag; onSaveClick's
                        // 16384 shifts right by 9 to 32 and 0x180 is added.
                        Buttons.primaryButton(
                            saveText, onSaveClick, androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f),
                            saveEnabled, null, null, composerImpl, ((dirty shr 9) and 0x70) or 0x180, 48
                        )
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(false)
                }
                composerImpl.p(true)
            }
            // IxdeRiaContentRestart receives every argument and the original changed, not dirty.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = IxdeRiaContentRestart(
                    state, onNameChanged, onPriceChanged, onGasStationChanged, onSaveClick, onBackClick,
                    modifier, changed
                )
            }
        }

        // Resolves defaults for padding, fling behaviour and scrolling, adds l0_2.a's result as
        // the overscroll argument and delegates to lazyVerticalGridContent with repacked flags.
        @JvmStatic
        fun lazyVerticalGrid(
            columns: androidx.compose.foundation.lazy.grid.GridCells,
            modifier: Modifier,
            state: androidx.compose.foundation.lazy.grid.LazyGridState,
            contentPadding: b0_2,
            verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
            horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
            flingBehavior: androidx.compose.foundation.gestures.FlingBehavior,
            userScrollEnabled: Boolean,
            content: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            var scrollEnabled = userScrollEnabled
            val composerImpl = composer as o
            composerImpl.V(1485410512)
            // Only columns, modifier, state and content are compared; 0x6406c00 fills the slots of
            // the other arguments with fixed bits.
            val dirty = changed or (if (composerImpl.g(columns)) 4 else 2) or
                (if (composerImpl.g(modifier)) 32 else 16) or (if (composerImpl.g(state)) 256 else 128) or
                0x6406c00 or (if (composerImpl.i(content)) 536870912 else 268435456)
            val resolvedPadding: b0_2
            val resolvedFling: androidx.compose.foundation.gestures.FlingBehavior
            // 306783378 is 0x12492492, the all-unchanged pattern over ten slots; any other
            // pattern, or skipping being false, runs the body.
            if (((0x12492493 and dirty) != 306783378) || !composerImpl.skipping) {
                composerImpl.P()
                val maskedDirty: Int
                // Only when bit 0 of changed is set and w() is false are the caller's
                // contentPadding, flingBehavior and userScrollEnabled kept; otherwise padding
                // becomes four zeros, fling comes from J0_2.c and scrollEnabled becomes true
                // whatever was passed.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                    // 0xfe3fffff clears bits 22 to 24, the flingBehavior slot, in both branches.
                    maskedDirty = dirty and 0xfe3fffff.toInt()
                    resolvedPadding = contentPadding
                    resolvedFling = flingBehavior
                } else {
                    val zero = 0f
                    resolvedPadding = b0_2(zero, zero, zero, zero)
                    resolvedFling = J0_2.c(composerImpl)
                    maskedDirty = dirty and 0xfe3fffff.toInt()
                    scrollEnabled = true
                }
                composerImpl.q()
                // content's flag at bits 28 and 29 becomes the second flag word: 536870912 shr 27
                // is 4 and 268435456 shr 27 is 2, while & 0xffffffe drops bit 0 and those high
                // bits from the first word.
                lazyVerticalGridContent(
                    columns, modifier, state, resolvedPadding, verticalArrangement, horizontalArrangement,
                    resolvedFling, scrollEnabled, l0_2.a(composerImpl), content, composerImpl,
                    maskedDirty and 0xffffffe, (maskedDirty shr 27) and 0xe
                )
            } else {
                composerImpl.N()
                resolvedPadding = contentPadding
                resolvedFling = flingBehavior
            }
            // F.f_2 records the resolved padding and fling rather than the passed ones, together
            // with the original changed.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = F.f_2(
                    columns, modifier, state, resolvedPadding, verticalArrangement, horizontalArrangement,
                    resolvedFling, scrollEnabled, content, changed
                )
            }
        }

        // Takes fully resolved arguments, builds or reuses the F.c_2 value from columns and
        // horizontalArrangement, and forwards everything to
        // ru.evtatia.sdk.kassa.payments.api.a_2.c.
        @JvmStatic
        fun lazyVerticalGridContent(
            columns: androidx.compose.foundation.lazy.grid.GridCells,
            modifier: Modifier,
            state: androidx.compose.foundation.lazy.grid.LazyGridState,
            contentPadding: b0_2,
            verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
            horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
            flingBehavior: androidx.compose.foundation.gestures.FlingBehavior,
            userScrollEnabled: Boolean,
            overscrollEffect: androidx.compose.foundation.OverscrollEffect,
            content: Function1<*, *>,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as o
            composerImpl.V(-2072102870)
            // Each slot is compared only when changed left it zero; a caller that already passes
            // bits for an argument gets no g() or h() call for it.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(columns)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(state)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(contentPadding)) 2048 else 1024)
            }
            // The fifth slot is filled from h(false), a constant, not from any argument.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.g(verticalArrangement)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(horizontalArrangement)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(flingBehavior)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(userScrollEnabled)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.g(overscrollEffect)) 536870912 else 268435456)
            }
            // content has its own word: 4 or 2 in dirty1 unless changed1 already carries bits
            // there.
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.i(content)) 4 else 2)
            } else {
                changed1
            }
            // The body is skipped only when all ten slots of dirty hold their unchanged values,
            // (dirty1 & 3) == 2 and skipping is true.
            if (((dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2) || !composerImpl.skipping) {
                composerImpl.P()
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                }
                composerImpl.q()
                // keyFlags gathers the two inputs of the slots value: columns keeps its bits at
                // 0xe and horizontalArrangement's 0x380000 bits move right by 15 into 0x70, e.g.
                // 1048576 becomes 32.
                val keyFlags = (dirty and 0xe) or ((dirty shr 15) and 0x70)
                // An input marks invalid when its flag says changed, or when the flag is undecided
                // and g() reports a change. For columns, flag 4 gives 1 directly; flag 0 gives 0
                // xor 6 = 6 > 4 and asks g(columns); flag 2 gives 4, not above 4, and 2 & 6 is not
                // 4, so no change.
                val invalid = (if ((((keyFlags and 0xe) xor 6) > 4 && composerImpl.g(columns)) || (keyFlags and 6) == 4) 1 else 0) or
                    (if ((((keyFlags and 0x70) xor 0x30) <= 32 || !composerImpl.g(horizontalArrangement)) && (keyFlags and 0x30) != 32) 0 else 1)
                var slotsValue = composerImpl.H()
                if (invalid != 0 || slotsValue === Z.k_2.a) {
                    // C.o combines columns and horizontalArrangement and F.c_2 wraps the result;
                    // it is rebuilt only under invalid or on an empty slot, so changes to other
                    // arguments reuse it.
                    slotsValue = F.c_2(C.o(columns, horizontalArrangement))
                    composerImpl.e0(slotsValue)
                }
                val slots = slotsValue as F.c_2
                val shifted = dirty shr 3
                // The flags are repacked: verticalArrangement's bits at 0x70000 move left by 12 to
                // 0x70000000, horizontalArrangement's 0x380000 bits move right by 18 into 0xe of
                // the second word, and content's 4 or 2 in dirty1 moves left by 3 to 32 or 16.
                ru.evtatia.sdk.kassa.payments.api.a_2.c(
                    modifier, state, slots, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
                    verticalArrangement, horizontalArrangement, content, composerImpl,
                    (shifted and 0xe000000) or
                        ((shifted and 0xe) or 0x30000 or (shifted and 0x70) or (dirty and 0x1c00) or (0xe000 and dirty) or
                            (0x380000 and shifted) or (0x1c00000 and shifted)) or
                        ((dirty shl 12) and 0x70000000),
                    ((dirty shr 18) and 0xe) or ((dirty1 shl 3) and 0x70)
                )
            } else {
                composerImpl.N()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = F.e_2(
                    columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement,
                    flingBehavior, userScrollEnabled, overscrollEffect, content, changed, changed1
                )
            }
        }

        // Passes theme and an h0.c_2.d lambda around app.compose.ButtonContent, which holds
        // modifier, enabled, onClick, loading, buttonStyle and text, to
        // ru.evtatia.sdk.auth.ui.compose.c_2.a; nothing else is emitted here.
        @JvmStatic
        fun button(
            text: String,
            modifier: Modifier,
            buttonStyle: ButtonColors?,
            enabled: Boolean,
            loading: Boolean,
            theme: xf.e_2?,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as o
            composerImpl.V(860149350)
            // Same per-slot rule as lazyVerticalGridContent: a slot already non-zero in changed is
            // taken as given and not compared again.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(buttonStyle)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(loading)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(theme)) 131072 else 65536)
            }
            val dirtyWithClick = if ((0x180000 and changed) == 0) {
                dirty or (if (composerImpl.i(onClick)) 1048576 else 524288)
            } else {
                dirty
            }
            // Seven slots, so the skip pattern 599186 is the same sum as in ixdeRiaContent: text,
            // modifier, buttonStyle, enabled, loading, theme and onClick all unchanged.
            if ((0x92493 and dirtyWithClick) == 599186 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // theme's flag at 0x70000 shifts right by 15 into 0xe, e.g. 131072 becomes 4, and
                // the lambda's slot is fixed at 0x30.
                ru.evtatia.sdk.auth.ui.compose.c_2.a(
                    theme,
                    h0.c_2.d(1182278675, app.compose.ButtonContent(modifier, enabled, onClick, loading, buttonStyle, text), composerImpl),
                    composerImpl, ((dirtyWithClick shr 15) and 0xe) or 0x30
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // Cf.i(...) is app/compose/FieldContentLambda's kind 0, which stays out on its kind 1 (build-excludes):
                // its restart, written here as it stands there.
                scope.d = { c: Composer, _: Int ->
                    button(text, modifier, buttonStyle, enabled, loading, theme, onClick, c, Z.b_2.A(changed or 1))
                }
            }
        }

        // Builds a back bar, avatar, login, email, password and confirmation fields, a policy
        // checkbox with a link, an optional error line, and the action and loading content. Each
        // field keeps its text in its own remembered MutableState, and its change handler is built
        // from intentAcceptor and that state.
        @JvmStatic
        fun profileContent(
            state: ProfileState,
            modifier: Modifier,
            intentAcceptor: Function1<*, *>,
            privacyPolicyUrl: String?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as o
            composerImpl.V(2087059116)
            // state is always compared with g(); the other three are compared only when changed
            // left their slot zero.
            var dirty = (if (composerImpl.g(state)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(intentAcceptor)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(privacyPolicyUrl)) 2048 else 1024)
            }
            // 1170 is 2 + 16 + 128 + 1024, the unchanged values of the four slots.
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val columnModifier = modifier.then(fillMaxSize)
                val columnPolicy = C.y_2.a(C.k_2.c, m0.c_2.m, composerImpl, 0)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnContent = m0.a_2.c(composerImpl, columnModifier)
                val constructor = L0.i.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = L0.i.f
                Z.b_2.x(setMeasurePolicy, composerImpl, columnPolicy)
                val setLocals = L0.i.e
                Z.b_2.x(setLocals, composerImpl, columnLocals)
                val setHash = L0.i.i
                if (composerImpl.O || composerImpl.H() != columnHash) {
                    n0.a_2.v(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = L0.i.c
                Z.b_2.x(setModifier, composerImpl, columnContent)
                composerImpl.T(-756860541)
                // acceptorChanged holds only when intentAcceptor's slot is exactly 256; every
                // handler built from intentAcceptor below is rebuilt on it, so a new acceptor
                // reaches all of them in one composition.
                val acceptorFlags = dirty and 0x380
                val acceptorChanged = acceptorFlags == 256
                var onBackValue = composerImpl.H()
                val empty = Z.k_2.a
                if (acceptorChanged || onBackValue === empty) {
                    onBackValue = IntentAction(7, intentAcceptor)
                    composerImpl.e0(onBackValue)
                }
                val onBackClick = onBackValue as Function0<*>
                composerImpl.p(false)
                // backTopBar gets the constant flag 6 whatever acceptorChanged was.
                AppComponents.backTopBar(onBackClick, composerImpl, 6)
                val spacing = C.k_2.g(12f)
                val centerHorizontally = m0.c_2.n
                val modifierCompanion = Modifier
                val formModifier = ru.evtatia.sdk.auth.router.account.p_2.x(
                    fillMaxSize,
                    ru.evtatia.sdk.auth.router.account.p_2.u(composerImpl)
                )
                // formModifier starts from d_2.c, not from modifier, so the caller's modifier
                // reaches only the outer column.
                val formPolicy = C.y_2.a(spacing, centerHorizontally, composerImpl, 54)
                val formHash = composerImpl.P
                val formLocals = composerImpl.m()
                val formContent = m0.a_2.c(composerImpl, formModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.useNode()
                }
                Z.b_2.x(setMeasurePolicy, composerImpl, formPolicy)
                Z.b_2.x(setLocals, composerImpl, formLocals)
                if (composerImpl.O || composerImpl.H() != formHash) {
                    n0.a_2.v(formHash, composerImpl, formHash, setHash)
                }
                Z.b_2.x(setModifier, composerImpl, formContent)
                C.d_2.b(composerImpl, A_2.b(modifierCompanion))
                val avatarModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, 64f)
                // The avatar drawable gets the scheme's primary color through t0.k_2(avatarTint,
                // 5).
                val avatar = a.a_2.J(R.drawable.core_ui_profile, composerImpl, 0)
                val colorSchemeLocal = N_2.a
                val avatarTint = (composerImpl.k(colorSchemeLocal) as ColorScheme).primary.value.toLong()
                ru.evtatia.sdk.auth.router.account.e_2.c(
                    avatar, null, avatarModifier, null, null, 0.0f, t0.k_2(avatarTint, 5), composerImpl, 432, 56
                )
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 24f))
                composerImpl.T(-793635371)
                // The login text is seeded from state.login only while the slot is empty;
                // afterwards the field shows this MutableState's value, so a later state.login
                // does not replace what the field holds.
                var loginStateValue = composerImpl.H()
                if (loginStateValue === empty) {
                    loginStateValue = Z.b_2.s(state.login)
                    composerImpl.e0(loginStateValue)
                }
                val loginState = loginStateValue as MutableState<Any?>
                composerImpl.p(false)
                val fieldPadding = 16f
                val loginModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, fieldPadding, 0.0f, 2)
                val login = loginState.value as String
                // fieldsEnabled is the negation of state.isLoading and goes to every text field
                // and the checkbox.
                val fieldsEnabled = !state.isLoading
                val hidden = java.lang.Boolean.FALSE
                val loginKeyboard = K.h0_2(0, 6, 6, 80)
                composerImpl.T(-793627194)
                var onLoginValue = composerImpl.H()
                // FieldValueChangeHandler gets the acceptor, the field's MutableState and a field
                // number: 1 for login, 2 email, 3 password, 4 confirmation.
                if (acceptorChanged || onLoginValue === empty) {
                    onLoginValue = FieldValueChangeHandler(intentAcceptor as functional.Transformer, loginState as androidx.compose.runtime.MutableState<Any>, 1)
                    composerImpl.e0(onLoginValue)
                }
                val onLoginChanged = onLoginValue as Function1<*, *>
                composerImpl.p(false)
                AppComponents.profileTextField(
                    login, fieldsEnabled, false, onLoginChanged, ProfileLabelSingletons.loginLabel, loginModifier,
                    null, loginKeyboard, null, composerImpl, 12779904, 320
                )
                composerImpl.T(-793606414)
                var emailStateValue = composerImpl.H()
                if (emailStateValue === empty) {
                    emailStateValue = Z.b_2.s(state.email)
                    composerImpl.e0(emailStateValue)
                }
                val emailState = emailStateValue as MutableState<Any?>
                composerImpl.p(false)
                val emailModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, fieldPadding, 0.0f, 2)
                val email = emailState.value as String
                val emailError = state.emailError
                // Any non-blank emailError sets the flag; null, empty and whitespace-only text all
                // count as no error.
                val emailInvalid = !emailError.isNullOrBlank()
                val emailKeyboard = K.h0_2(0, 6, 6, 80)
                composerImpl.T(-793598432)
                var onEmailValue = composerImpl.H()
                if (acceptorChanged || onEmailValue === empty) {
                    onEmailValue = FieldValueChangeHandler(intentAcceptor as functional.Transformer, emailState as androidx.compose.runtime.MutableState<Any>, 2)
                    composerImpl.e0(onEmailValue)
                }
                val onEmailChanged = onEmailValue as Function1<*, *>
                composerImpl.p(false)
                AppComponents.profileTextField(
                    email, fieldsEnabled, emailInvalid, onEmailChanged, ProfileFieldLabel(state, 0), emailModifier,
                    null, emailKeyboard, null, composerImpl, 12779520, 320
                )
                // Password and confirmation each keep two remembered states, a visibility flag
                // seeded with false and the text seeded from state, and later changes to state
                // reset neither.
                composerImpl.T(-793570516)
                var passwordVisibleValue = composerImpl.H()
                // The password starts hidden. The flag is seeded with false, so PasswordVisualTransformation() is applied
                // until the flag turns true.
                if (passwordVisibleValue === empty) {
                    passwordVisibleValue = Z.b_2.s(hidden)
                    composerImpl.e0(passwordVisibleValue)
                }
                val passwordVisible = passwordVisibleValue as MutableState<Any?>
                var passwordStateValue = t_2.h(-793568331, composerImpl, false)
                if (passwordStateValue === empty) {
                    passwordStateValue = Z.b_2.s(state.password)
                    composerImpl.e0(passwordStateValue)
                }
                val passwordState = passwordStateValue as MutableState<Any?>
                composerImpl.p(false)
                val passwordModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, fieldPadding, 0.0f, 2)
                val password = passwordState.value as String
                val showPassword = passwordVisible.value as Boolean
                val noTransformation = H_2.a
                // Showing the password uses H_2.a. Hiding it uses a new PasswordVisualTransformation() on every
                // composition.
                val passwordTransformation: androidx.compose.ui.text.input.VisualTransformation = if (showPassword) noTransformation else PasswordVisualTransformation()
                val passwordError = state.passwordError
                val passwordInvalid = !passwordError.isNullOrBlank()
                val passwordKeyboard = K.h0_2(0, 7, 6, 80)
                composerImpl.T(-793560154)
                var onPasswordValue = composerImpl.H()
                if (acceptorChanged || onPasswordValue === empty) {
                    onPasswordValue = FieldValueChangeHandler(intentAcceptor as functional.Transformer, passwordState as androidx.compose.runtime.MutableState<Any>, 3)
                    composerImpl.e0(onPasswordValue)
                }
                val onPasswordChanged = onPasswordValue as Function1<*, *>
                composerImpl.p(false)
                // PasswordVisibilityToggle holds the same passwordVisible state that picks the
                // transformation above, so a write to it by the toggle changes which
                // transformation the next composition picks.
                AppComponents.profileTextField(
                    password, fieldsEnabled, passwordInvalid, onPasswordChanged, ProfileFieldLabel(state, 1),
                    passwordModifier, passwordTransformation, passwordKeyboard,
                    h0.c_2.d(215464123, PasswordVisibilityToggle(passwordVisible, 1), composerImpl),
                    composerImpl, 113442816, 0
                )
                composerImpl.T(-793507572)
                var confirmationVisibleValue = composerImpl.H()
                if (confirmationVisibleValue === empty) {
                    confirmationVisibleValue = Z.b_2.s(hidden)
                    composerImpl.e0(confirmationVisibleValue)
                }
                val confirmationVisible = confirmationVisibleValue as MutableState<Any?>
                var confirmationStateValue = t_2.h(-793505189, composerImpl, false)
                if (confirmationStateValue === empty) {
                    confirmationStateValue = Z.b_2.s(state.passwordConfirmation)
                    composerImpl.e0(confirmationStateValue)
                }
                val confirmationState = confirmationStateValue as MutableState<Any?>
                composerImpl.p(false)
                val confirmationModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, fieldPadding, 0.0f, 2)
                // The confirmation field mirrors the password field with its own
                // confirmationVisible flag, so showing one field's text leaves the other hidden.
                val confirmation = confirmationState.value as String
                val confirmationTransformation: androidx.compose.ui.text.input.VisualTransformation =
                    if (!(confirmationVisible.value as Boolean)) PasswordVisualTransformation() else noTransformation
                val confirmationError = state.passwordConfirmationError
                val confirmationInvalid = !confirmationError.isNullOrBlank()
                val confirmationKeyboard = K.h0_2(0, 7, 7, 80)
                composerImpl.T(-793496590)
                var onConfirmationValue = composerImpl.H()
                if (acceptorChanged || onConfirmationValue === empty) {
                    onConfirmationValue = FieldValueChangeHandler(intentAcceptor as functional.Transformer, confirmationState as androidx.compose.runtime.MutableState<Any>, 4)
                    composerImpl.e0(onConfirmationValue)
                }
                val onConfirmationChanged = onConfirmationValue as Function1<*, *>
                composerImpl.p(false)
                AppComponents.profileTextField(
                    confirmation, fieldsEnabled, confirmationInvalid, onConfirmationChanged, ProfileFieldLabel(state, 2),
                    confirmationModifier, confirmationTransformation, confirmationKeyboard,
                    h0.c_2.d(2094990746, PasswordVisibilityToggle(confirmationVisible, 0), composerImpl),
                    composerImpl, 113442816, 0
                )
                // uriHandler comes from M0.u0_2.r and is passed to PolicyLinkClickHandler with the
                // built text.
                val uriHandler = composerImpl.k(M0.u0_2.r) as UriHandler
                composerImpl.T(-793439917)
                // The text is assembled as the agree prefix, a space, then the link text under
                // pushLink with privacyPolicyUrl; the prefix gets a W0.L_2 style with black, the
                // link text one with the scheme's primary color and h1.l_2.c.
                val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                val black = t0.q_2.c
                builder.e(W0.L_2(black, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                builder.c(com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_privacy_policy_agree_prefix))
                builder.c(" ")
                val link = W0.N_2(privacyPolicyUrl)
                builder.pushLink(link)
                val linkColor = (composerImpl.k(colorSchemeLocal) as ColorScheme).primary.value.toLong()
                val underline = h1.l_2.c
                builder.e(W0.L_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61438))
                builder.c(com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_privacy_policy_link_text))
                builder.d()
                builder.d()
                val policyText = builder.f()
                composerImpl.p(false)
                val policyRowModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, fieldPadding, 0.0f, 2)
                val centerVertically = m0.c_2.k
                val rowPolicy = C.f0_2.a(C.k_2.a, centerVertically, composerImpl, 48)
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowContent = m0.a_2.c(composerImpl, policyRowModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.useNode()
                }
                Z.b_2.x(setMeasurePolicy, composerImpl, rowPolicy)
                Z.b_2.x(setLocals, composerImpl, rowLocals)
                if (composerImpl.O || composerImpl.H() != rowHash) {
                    n0.a_2.v(rowHash, composerImpl, rowHash, setHash)
                }
                Z.b_2.x(setModifier, composerImpl, rowContent)
                composerImpl.T(-896095400)
                // IntentValueAction(5, intentAcceptor) is the checkbox handler and is rebuilt with
                // the other intentAcceptor handlers.
                var onPolicyCheckValue = composerImpl.H()
                if (acceptorChanged || onPolicyCheckValue === empty) {
                    onPolicyCheckValue = IntentValueAction(5, intentAcceptor)
                    composerImpl.e0(onPolicyCheckValue)
                }
                val onPolicyChecked = onPolicyCheckValue as Function1<*, *>
                composerImpl.p(false)
                // The checkbox shows state.isPolicyAccepted and gets fieldsEnabled, so it follows
                // the same loading rule as the fields.
                U.L_2.a(state.isPolicyAccepted, onPolicyChecked, null, fieldsEnabled, null, composerImpl, 0, 52)
                val policyStyle = (composerImpl.k(O3_2.a) as Typography).bodyLarge
                composerImpl.T(-896086740)
                // The link handler depends on the built text and uriHandler only, so it is rebuilt
                // when either changes, not when the acceptor changes.
                val linkHandlerChanged = composerImpl.g(policyText) or composerImpl.i(uriHandler)
                var onPolicyClickValue = composerImpl.H()
                if (linkHandlerChanged || onPolicyClickValue === empty) {
                    onPolicyClickValue = PolicyLinkClickHandler(1, policyText, uriHandler)
                    composerImpl.e0(onPolicyClickValue)
                }
                val onPolicyClick = onPolicyClickValue as Function1<*, *>
                composerImpl.p(false)
                e0_2.e(policyText, null, policyStyle, false, 0, 0, null, onPolicyClick, composerImpl, 0)
                composerImpl.p(true)
                C.d_2.b(composerImpl, A_2.b(modifierCompanion))
                composerImpl.T(-793391341)
                // The error line and the spacer after it appear only for a non-blank errorMessage,
                // in the scheme's error color with size Buttons.toSp(24).
                val errorMessage = state.errorMessage
                if (!errorMessage.isNullOrBlank()) {
                    val errorFontSize = Buttons.toSp(24)
                    val errorColor = (composerImpl.k(colorSchemeLocal) as ColorScheme).error.value.toLong()
                    I3_2.b(
                        state.errorMessage, null, errorColor, errorFontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 3072, 0, 131058
                    )
                    C.d_2.b(composerImpl, A_2.b(modifierCompanion))
                }
                composerImpl.p(false)
                // This call gets fieldsEnabled and the next one state.isLoading; since
                // fieldsEnabled is !state.isLoading, the two flags are always opposite.
                // ProfileActionsContent receives all four field states, so the texts held here are
                // available to it alongside state.
                androidx.compose.animation.b_2.c(
                    fieldsEnabled, null, u.C_2.b(null, 3), u.C_2.c(null, 3), null,
                    h0.c_2.d(
                        -144953240,
                        ProfileActionsContent(state, intentAcceptor, emailState, loginState, passwordState, confirmationState, 0),
                        composerImpl
                    ),
                    composerImpl, 1600518
                )
                val loadingEnter = u.C_2.b(null, 3)
                val loadingExit = u.C_2.c(null, 3)
                val loadingContent = ProfileLoadingSingletons.loadingContent
                androidx.compose.animation.b_2.c(
                    state.isLoading, null, loadingEnter, loadingExit, null, loadingContent, composerImpl, 1600518
                )
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifierCompanion, fieldPadding))
                composerImpl.p(true)
                composerImpl.p(true)
            }
            // ProfileContentRestart carries all four arguments and the original changed.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ProfileContentRestart(state, modifier, intentAcceptor, privacyPolicyUrl, changed, 1)
            }
        }

        // Emits one layout node with measure policy O.H_2.a and the materialized modifier, then
        // invokes content with the fixed flag 6 before closing the node with p(true).
        @JvmStatic
        fun box(modifier: Modifier, content: h0.b_2, composer: Composer, changed: Int) {
            val composerImpl = composer as o
            composerImpl.V(-2105228848)
            val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            // One slot for modifier; 18 means bits 1 and 4 set with bit 0 clear, e.g. changed = 16
            // and an unchanged modifier give 2 | 16 = 18, and with skipping true only N() runs.
            if (((dirty and 0x13) != 18) || !composerImpl.skipping) {
                val measurePolicy = O.H_2.a
                val hash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = m0.a_2.c(composerImpl, modifier)
                val constructor = L0.i.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.useNode()
                }
                Z.b_2.x(L0.i.f, composerImpl, measurePolicy)
                Z.b_2.x(L0.i.e, composerImpl, locals)
                val setHash = L0.i.i
                if (composerImpl.O || composerImpl.H() != hash) {
                    n0.a_2.v(hash, composerImpl, hash, setHash)
                }
                Z.b_2.x(L0.i.c, composerImpl, materialized)
                content.invoke(composerImpl, Integer.valueOf(6))
                composerImpl.p(true)
            } else {
                composerImpl.N()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = w_2(modifier, content, changed, 8)
            }
        }

        // Forwards to u.K_2.d with the arguments reordered to value, flag, other.
        @JvmStatic
        fun packFlags(flag: Boolean, value: Int, other: Int): Int {
            return u.K_2.d(value, flag, other)
        }

        @JvmStatic
        fun rememberHolder(composer: Composer): SnackbarHostState {
            // A fresh SnackbarHostState is made and stored on every call; no earlier one is looked up.
            val holder = SnackbarHostState()
            (composer as o).e0(holder)
            // The stored instance is the one returned, so the caller and the slot written by e0
            // hold one object.
            return holder
        }

        // Returns true when some element's service equals provider, false for a null or empty
        // list. Elements are cast to SocialAccount one by one up to the first match, and a null
        // provider matches an account whose service is null.
        @JvmStatic
        fun hasSocialAccount(list: List<*>?, provider: OauthServiceProvider?): Boolean {
            var found: Any? = null
            if (list != null) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if ((next as SocialAccount).service == provider) {
                        found = next
                        break
                    }
                }
                found = found as SocialAccount?
            }
            return found != null
        }

        // Throws IllegalArgumentException naming the index and the found character when str[i1] is
        // not '-', e.g. ("abc", 1) reports 'b'; an i1 outside str throws from str[i1] before the
        // check.
        @JvmStatic
        fun requireHyphenAt(
            i1: Int,
            str: String
        ) {
            require(str[i1] == '-') {
                "Expected '-' (hyphen) at index $i1, but was '${str[i1]}'"
            }
        }

        // Writes the i2 low-order bytes of l into bs as i2 two-byte table pairs, filling bs[i1]
        // through bs[i1 + 2*i2 - 1] from the end backwards, so the lowest byte of l lands in the
        // last pair.
        @JvmStatic
        fun readCoordPair(
            l1: Long,
            bs: ByteArray,
            i1: Int,
            i2: Int
        ) {
            var l = l1
            // Example: i1 = 0 and i2 = 2 start at i = 4; the first pass writes bs[3] then bs[2]
            // from l's low byte, the second writes bs[1] then bs[0] from the next byte, and higher
            // bytes of l are ignored.
            var i = i2 * 2 + i1
            var byteCount = 0
            while (byteCount < i2) {
                // Each table entry holds two hex digit characters.
                val pair = S9.e_2.a[(l and 0xFFL).toInt()]
                // The pair's low byte goes to the higher index and its high byte to the lower one.
                bs[i - 1] = pair.toByte()
                i -= 2
                bs[i] = (pair shr 8).toByte()
                l = l shr 8
                byteCount++
            }
        }

        // Attaching an exception to itself is skipped. When w8.a_2.a is non-null and below 19,
        // v8.a_2.a is invoked if present and nothing happens otherwise; in every other case, a
        // null w8.a_2.a included, Throwable.addSuppressed is called.
        @JvmStatic
        fun addSuppressedCompat(e: Throwable, suppressed: Throwable) {
            if (e === suppressed) return
            val javaSdkVersion = w8.a_2.a
            if (javaSdkVersion != null && javaSdkVersion < 19) {
                v8.a_2.a?.invoke(e, suppressed)
            } else {
                e.addSuppressed(suppressed)
            }
        }

        // Animates alpha to 1 or 0, over 300 ms when defaults has its 2 bit set and 50 ms
        // otherwise, e.g. defaults = 2 gives 300 and defaults = 1 gives 50. ImageFadeRunnable
        // kinds 0 and 1 wrap separate FadeAction(25) objects for start and end.
        @JvmStatic
        fun fadeImage(view: ImageView, visible: Boolean, defaults: Int) {
            val duration = if ((defaults and 2) != 0) 300L else 50L
            val startAction = FadeAction(25)
            val endAction = FadeAction(25)
            view.animate().alpha(if (visible) 1.0f else 0.0f)
                .withStartAction(ImageFadeRunnable(visible, view, startAction, 0))
                .withEndAction(ImageFadeRunnable(visible, view, endAction, 1))
                .setDuration(duration).start()
        }

        // Same as fadeImage for any View, with a fixed 300 ms duration and ViewFadeRunnable
        // wrappers.
        @JvmStatic
        fun fadeView(view: View, visible: Boolean) {
            val startAction = FadeAction(25)
            val endAction = FadeAction(25)
            view.animate().alpha(if (visible) 1.0f else 0.0f)
                .withStartAction(ViewFadeRunnable(visible, view, startAction, 0))
                .withEndAction(ViewFadeRunnable(visible, view, endAction, 1))
                .setDuration(300L).start()
        }

        // Creates path as an empty file only when it does not exist yet; the sink is closed at
        // once with nothing written, and the exists check keeps an existing file from being opened
        // at all.
        @JvmStatic
        fun ensureFileExists(system: FileSystem, path: Path) {
            if (system.exists(path)) return

            val closeable: Closeable = system.sink(path)
            // A RuntimeException from close is rethrown and any other exception from close is
            // dropped; a failure in sink itself is not caught here.
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // Checked failures while closing are ignored.
            }
        }

        // Deletes everything under path depth first but leaves path itself in place. Every child
        // is tried even after a failure; the first IOException is kept and thrown once all
        // children have been tried.
        @JvmStatic
        fun deleteRecursively(system: FileSystem, path: Path) {
            var firstException: IOException? = null
            try {
                // A path that does not exist makes list throw FileNotFoundException, which is
                // ignored, so clearing a missing directory returns normally.
                val children = system.list(path)
                for (child in children) {
                    try {
                        // A directory's contents go first because okio's delete fails on a
                        // non-empty directory; a failure deep inside surfaces here as the
                        // recursive call's IOException, and only the first one is kept.
                        if (system.metadata(child).isDirectory) {
                            deleteRecursively(system, child)
                        }
                        system.delete(child)
                    } catch (e: IOException) {
                        if (firstException == null) {
                            firstException = e
                        }
                    }
                }
            } catch (_: FileNotFoundException) {
                // Nothing to do.
            }

            if (firstException != null) {
                throw firstException
            }
        }

        // value.toString() comes first, so a null value reads "null cannot be saved ..." and the
        // rest of the text is fixed.
        @JvmStatic
        fun cannotBeSavedMessage(value: Any?): String {
            return value.toString() +
                " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        // Builds the "Filled.Add" vector once, with size values of 24 and fill t0.q_2.b, stores it
        // in addIconCache and returns that same instance on later calls.
        @JvmStatic
        fun addIcon(): androidx.compose.ui.graphics.vector.ImageVector {
            val cached = addIconCache
            if (cached != null) {
                return cached
            }
            val builder = z0.e_2("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = t0.M_2(t0.q_2.b)
            val path = M4.b_2(2)
            path.h(19.0f, 13.0f)
            path.e(-6.0f)
            path.k(6.0f)
            path.e(-2.0f)
            path.k(-6.0f)
            path.d(5.0f)
            path.k(-2.0f)
            path.e(6.0f)
            path.j(5.0f)
            path.e(2.0f)
            path.k(6.0f)
            path.e(6.0f)
            path.k(2.0f)
            path.a()
            z0.e_2.a(builder, path.a, fill)
            val icon = builder.b()
            addIconCache = icon
            return icon
        }

        // Calls android.text.EmojiConsistency.getEmojiConsistencySet through reflection, so the
        // code also runs where that class is absent. Any failure, a null result or any element
        // that is not an IntArray yields the empty set; only a set made wholly of IntArray values
        // is returned.
        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            try {
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet").invoke(null)
                    ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next() !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.EMPTY_SET
            }
        }

        // Returns the value for key or null when the configuration lacks it, so an absent key and
        // a stored null look the same to callers.
        @JvmStatic
        fun findValue(configuration: androidx.compose.ui.semantics.SemanticsConfiguration, key: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): Any? {
            return configuration.getOrNull(key)
        }
    }
}
