/*
 * Holds one Function2 class whose kind field picks one of five bodies, each casting payload to a
 * different type. Kinds 0, 1 and 2 and the default branch treat the two invoke arguments as a
 * Composer and an Int change mask, share the same early-return check, and otherwise build UI from
 * payload: a text line, a brand-themed screen sized from the current window bounds, content driven
 * by a view model whose navigateToBankList method is bound as a callback, or web-view content tied
 * to loading progress. Kinds 1 and 2 cache the objects they create in composer slots, reading with
 * H() and writing with e0(), and each T() call is matched by a p(false). Kind 3 builds no UI; it
 * picks one auth-type state from an array.
 */
package Tb

import Ad.BrandScreenContent
import B6.UiHelpers
import Cc.FunctionRefAdapter
import Eb.Brand
import Ef.ScreenLambda as ComposeLambda
import G9.Constants
import I8.g_2
import Kf.ActionHandler
import M0.H_2
import M0.u0_2
import U.I3_2
import U.N_2
import Ub.BrandFragment
import Ub.StyleSync
import Vb.ThemeTypography
import androidx.compose.runtime.MutableState
import Z.k_2
import Z.o
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import j1.h_2
import kotlin.jvm.functions.Function0
import n8.D_2
import ru.evtatia.sdk.auth.router.account.e_2
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.b_2
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.c_2
import ru.evtatia.sdk.kassa.payments.model.M_2
import ru.evtatia.sdk.kassa.payments.model.z_2
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewFragment
import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt
import t0.G_2
import t0.q_2

/**
 * A two-argument function whose behaviour is fixed at construction by kind: 0, 1, 2 and 3 have
 * their own branches, and every other value runs the web-view branch. The payload must match the
 * type that branch casts it to, or invoke throws ClassCastException.
 */
class ScreenLambda(payload: Any?, kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Input to the branch: a String for kind 0, a BrandFragment for 1, a c_2 view model for 2, a
     * Constants for 3 and a WebViewFragment otherwise.
     */
    @JvmField
    val payload: Any? = payload
    @JvmField
    val kind: Int = kind

    /**
     * The no-argument form builds the kind 3 selector over a new Constants, so it never produces
     * UI.
     */
    constructor() : this(Constants(), 3)

    /**
     * Returns UNIT_RESULT from the UI branches and an M_2 from kind 3. In the UI branches, a
     * change mask whose low two bits equal 2, with impl.x() true, makes the branch call impl.N()
     * and return before any work. A mask of 6 can take that path; a mask of 7 never does.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val emptyMarker = k_2.a
        val UNIT_RESULT = D_2.a
        when (kind) {
            0 -> {
                val composer = composer as Composer
                // Skip when nothing changed and the composer allows skipping
                if (((changed as Number).toInt() and 3) == 2) {
                    val impl = composer as o
                    if (impl.x()) {
                        impl.N()
                        return UNIT_RESULT
                    }
                }
                // The text colour is q_2.b applied to the ColorScheme read through impl.k(N_2.a)
                // with the factor 0.75f. The payload is cast to String only after the early-return
                // check.
                val color = q_2.b(((composer as o).k(N_2.a) as androidx.compose.material3.ColorScheme).b, 0.75f)
                I3_2.b(payload as String, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                return UNIT_RESULT
            }

            1 -> {
                val composer = composer as Composer
                if ((3 and (changed as Number).toInt()) == 2) {
                    val impl = composer as o
                    if (impl.x()) {
                        impl.N()
                        return UNIT_RESULT
                    }
                }
                val impl = composer as o
                impl.T(1238778442)
                // The brand state is created once with Z.b_2.s(null) and stored with e0. Later
                // passes reuse the same MutableState because H() no longer returns emptyMarker.
                var brandStateSlot = impl.H()
                if (brandStateSlot === emptyMarker) {
                    brandStateSlot = Z.b_2.s(null)
                    impl.e0(brandStateSlot)
                }
                val currentBrandState = brandStateSlot as MutableState<Any?>
                impl.p(false)
                impl.T(1238782263)
                val fragment = payload as BrandFragment
                // A new StyleSync is built on the first pass and whenever impl.i reports the
                // fragment as changed, so the effect object always holds the current fragment
                // together with the same brand state.
                val fragmentChanged = impl.i(fragment)
                var effectSlot = impl.H()
                if (fragmentChanged || effectSlot === emptyMarker) {
                    effectSlot = StyleSync(fragment, currentBrandState, null)
                    impl.e0(effectSlot)
                }
                val brandEffect = effectSlot as Function2<Any?, Any?, Any?>
                impl.p(false)
                // Z.b_2.f receives brandEffect with UNIT_RESULT as its last argument, and that
                // value is the same on every pass.
                Z.b_2.f(brandEffect, impl, UNIT_RESULT)
                // While the state holds no Brand, a fixed default brand is used, so the screen is
                // themed even before any value is stored.
                val storedBrand = currentBrandState.value as Brand?
                val brand = storedBrand ?: Brand.VOLKSWAGEN
                val activity = fragment.requireActivity()
                impl.k(AndroidCompositionLocals_androidKt.a)
                val density = impl.k(u0_2.h) as j1.c_2

                // Current window bounds, resolved per API level
                val sdkInt = Build.VERSION.SDK_INT
                // Each API range yields a Rect, and bounds is assigned exactly once in every
                // branch.
                val bounds: Rect
                if (sdkInt >= 30) {
                    bounds = activity.windowManager.currentWindowMetrics.bounds
                } else if (sdkInt >= 29) {
                    val configuration = activity.resources.configuration
                    // On API 29 the bounds are read by reflection from Configuration's
                    // windowConfiguration field and its getBounds method, then copied into a new
                    // Rect. Any of the four reflection failures logs a warning under tag "b" and
                    // falls back to UiHelpers.legacyWindowBounds, the same helper that API 28
                    // calls directly.
                    bounds = try {
                        val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                        declaredField.isAccessible = true
                        val windowConfiguration = declaredField.get(configuration)
                        val rect = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration) as Rect
                        Rect(rect)
                    } catch (e: NoSuchFieldException) {
                        Log.w("b", e)
                        UiHelpers.legacyWindowBounds(activity)
                    } catch (e: NoSuchMethodException) {
                        Log.w("b", e)
                        UiHelpers.legacyWindowBounds(activity)
                    } catch (e: IllegalAccessException) {
                        Log.w("b", e)
                        UiHelpers.legacyWindowBounds(activity)
                    } catch (e: java.lang.reflect.InvocationTargetException) {
                        Log.w("b", e)
                        UiHelpers.legacyWindowBounds(activity)
                    }
                } else if (sdkInt >= 28) {
                    bounds = UiHelpers.legacyWindowBounds(activity)
                } else {
                    // Below API 28 the display's rect size is the starting point. Outside
                    // multi-window mode, the navigation bar height is added to the bottom or right
                    // edge only when that makes the edge equal the real display size.
                    bounds = Rect()
                    val defaultDisplay = activity.windowManager.defaultDisplay
                    defaultDisplay.getRectSize(bounds)
                    if (!activity.isInMultiWindowMode) {
                        // Add the navigation bar back when it sits at the bottom or right edge
                        val point = Point()
                        defaultDisplay.getRealSize(point)
                        val resources = activity.resources
                        // A missing navigation_bar_height resource gives identifier 0 and a height
                        // of 0, so neither edge can move.
                        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        val navigationBarHeight = if (identifier > 0) {
                            resources.getDimensionPixelSize(identifier)
                        } else {
                            0
                        }
                        // Example: bottom 1794, bar height 126 and real height 1920 give 1920, so
                        // the bottom is extended. In landscape with right 1794 and real width
                        // 1920, the bottom test fails and the right edge is extended instead.
                        val extendedBottom = bounds.bottom + navigationBarHeight
                        if (extendedBottom == point.y) {
                            bounds.bottom = extendedBottom
                        } else {
                            val extendedRight = bounds.right + navigationBarHeight
                            if (extendedRight == point.x) {
                                bounds.right = extendedRight
                            }
                        }
                    }
                }
                // The final bounds are copied into a new Rect and turned, through G_2.A(...).c()
                // and density.s, into the size whose width and height drive the size-class search.
                val windowSize = density.s(G_2.A(Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)).c())

                val widthClasses = Y.b_2.b
                val heightClasses = Y.a_2.b
                val width = h_2.b(windowSize)
                val zero = 0f
                // A negative width or an empty supported set throws IllegalArgumentException
                // before the search starts.
                if (java.lang.Float.compare(width, zero) < 0) {
                    throw IllegalArgumentException("Width must not be negative")
                }
                if (widthClasses.isEmpty()) {
                    throw IllegalArgumentException("Must support at least one size class")
                }
                // First supported width class whose breakpoint the width reaches
                val widthOrder = Y.b_2.c
                val widthCount = widthOrder.size
                var index = 0
                var lastSupported = 0
                var widthClass: Int
                while (true) {
                    if (index >= widthCount) {
                        widthClass = lastSupported
                        break
                    }
                    widthClass = (widthOrder[index] as Y.b_2).a
                    if (widthClasses.contains(Y.b_2(widthClass))) {
                        if (java.lang.Float.compare(width, f3.f_2.n(widthClass)) >= 0) {
                            break
                        }
                        lastSupported = widthClass
                    }
                    index++
                }
                // Height gets the same checks as width and throws IllegalArgumentException when
                // negative or when the supported set is empty. The loop then stops at the first
                // supported class whose e5.d_2.u threshold the height reaches.
                val height = h_2.a(windowSize)
                if (java.lang.Float.compare(height, zero) < 0) {
                    throw IllegalArgumentException("Width must not be negative")
                }
                if (heightClasses.isEmpty()) {
                    throw IllegalArgumentException("Must support at least one size class")
                }
                val heightOrder = Y.a_2.c
                val heightCount = heightOrder.size
                for (heightIndex in 0 until heightCount) {
                    val heightClass = (heightOrder[heightIndex] as Y.a_2).a
                    if (heightClasses.contains(Y.a_2(heightClass)) && java.lang.Float.compare(height, e5.d_2.u(heightClass)) >= 0) {
                        break
                    }
                }
                // BrandScreenContent receives the fragment and a flag that is true only when
                // widthClass equals 2. It is wrapped by h0.c_2.d and themed with the chosen brand.
                ThemeTypography.Provide(
                    brand,
                    h0.c_2.d(-323290664, BrandScreenContent(fragment, widthClass == 2, 2), impl),
                    impl,
                    48
                )
                return UNIT_RESULT
            }

            2 -> {
                val composer = composer as Composer
                if ((3 and (changed as Number).toInt()) == 2) {
                    val impl = composer as o
                    if (impl.x()) {
                        impl.N()
                        return UNIT_RESULT
                    }
                }
                val impl = composer as o
                impl.T(-890506979)
                // The bound reference to navigateToBankList(String, String) is created on the
                // first pass or when impl.i reports the view model as changed, and reused
                // otherwise.
                val viewModel = payload as c_2
                val viewModelChanged = impl.i(viewModel)
                var navigateSlot = impl.H()
                if (viewModelChanged || navigateSlot === emptyMarker) {
                    val reference = FunctionRefAdapter(
                        2,
                        viewModel,
                        c_2::class.java,
                        "navigateToBankList",
                        "navigateToBankList(Ljava/lang/String;Ljava/lang/String;)V",
                        0,
                        9
                    )
                    impl.e0(reference)
                    navigateSlot = reference
                }
                val navigateToBankList = navigateSlot as g_2
                impl.p(false)

                // viewModel.d must hold a String, and viewModel.a and viewModel.b must both be
                // set. A null in either throws UninitializedPropertyAccessException before e_2.f
                // is called.
                val value = viewModel.d.value as String
                val viewModelFactory = viewModel.a
                    ?: throw UninitializedPropertyAccessException("lateinit property viewModelFactory has not been initialized")
                val errorFormatter = viewModel.b
                    ?: throw UninitializedPropertyAccessException("lateinit property errorFormatter has not been initialized")

                val navigateCallback = navigateToBankList as Function2<Any?, Any?, Any?>
                impl.T(-890503040)
                val viewModelChangedAgain = impl.i(viewModel)
                var callbackSlot = impl.H()
                // The b_2(viewModel, 0) callback follows the same create-or-reuse rule in its own
                // group, so both cached objects are rebuilt together when the view model changes.
                if (viewModelChangedAgain || callbackSlot === emptyMarker) {
                    callbackSlot = b_2(viewModel, 0)
                    impl.e0(callbackSlot)
                }
                val fragmentCallback = callbackSlot as Function0<*>
                impl.p(false)

                // e_2.f receives the navigation reference, the b_2 callback, the String from
                // viewModel.d, viewModel.b and viewModel.a, in that order.
                e_2.f(navigateCallback, fragmentCallback, value, errorFormatter, viewModelFactory, impl, 0)
                return UNIT_RESULT
            }

            3 -> {
                // Here the arguments are not a Composer and a mask: the first is the default z_2
                // auth type and the second an array of M_2 states.
                val defaultAuthType = composer as z_2
                @Suppress("UNCHECKED_CAST")
                val authTypeStates = changed as Array<M_2>
                var matched: M_2? = null
                // Prefer the state of the default auth type when it is one of the known types
                val candidates = if (o8.m_2.a0((payload as Constants).authTypes as Array<z_2>, defaultAuthType)) {
                    authTypeStates
                } else {
                    null
                }
                if (candidates != null) {
                    for (state in candidates) {
                        if (state.a() == defaultAuthType) {
                            matched = state
                            break
                        }
                    }
                    if (matched != null) {
                        return matched
                    }
                }
                // Fallback: the states go through R9.g_2 with the f_2 object, the R9.n_2.b0 result
                // is passed to o8.t_2.N0 with the H_2 comparator built from the ActionHandler
                // selector, and the first element is returned. If nothing remains,
                // NoSuchElementException is thrown.
                val stateSequence = o8.m_2.Y(authTypeStates)
                val filter = ru.evtatia.sdk.auth.utils.f_2(this, 4)
                val filtered = R9.g_2(stateSequence, true, filter)
                val selector = ActionHandler(this, 12)
                val comparator = H_2(selector, 3)
                val sorted = R9.n_2.b0(filtered)
                o8.t_2.N0(sorted, comparator)
                val iterator = sorted.iterator()
                if (!iterator.hasNext()) {
                    throw NoSuchElementException("Sequence is empty.")
                }
                return iterator.next() as M_2
            }

            else -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val impl = composer as o
                    if (impl.x()) {
                        impl.N()
                        return UNIT_RESULT
                    }
                }
                // Runs for every kind other than 0 to 3. Progress is collected from
                // fragment.progress with false as the starting value, read as a nullable Boolean
                // and captured with the fragment in ComposeLambda(13, ...), so the inner content
                // gets the value read on this pass.
                val fragment = payload as WebViewFragment
                val progress = UiHelpers.collectAsState(fragment.progress, false, composer, 48).value as Boolean?
                FragmentComposeViewKt.MoneyPaymentComposeContent(
                    false,
                    h0.c_2.d(-1381971020, ComposeLambda(13, fragment, progress), composer),
                    composer,
                    48,
                    1
                )
                return UNIT_RESULT
            }
        }
    }
}
