/*
 * Implements a single Compose content lambda of the form (scope or padding, composer, changed)
 * that draws one of ten screens or sheet bodies, selected by the integer variant fixed at
 * construction. The four untyped payload fields state, callback, action and extra are cast inside
 * each branch to the types that branch needs, so a variant paired with the wrong payload fails
 * with ClassCastException the first time it composes. Each branch first checks the changed mask to
 * see whether it can skip. It then either emits layout nodes directly through the composer's
 * reusable-node calls or calls other composables. Remembered values and conditional content are
 * wrapped in replace groups. The constructors differ only in parameter order, and the last one
 * fixes the variant at 5.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.flow3

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import auxscreens.AuxTokenScreens
import blockdata.BlockItem
import blockdata.BlockSettings
import blocks.BlockGridState
import blocks.BlockSheetState
import blocksettings.BlockSettingsSheetContent
import buttons.PrimaryButton
import checks.Checks
import clicks.CombinedAction
import kotlin.Function2 as BinaryTransformer
import kotlin.Function3 as TriTransformer
import kotlin.Function1 as UnaryTransformer
import input.InputFieldState
import java.util.Locale
import androidx.compose.foundation.layout.PaddingValues as InnerPadding
import androidx.compose.foundation.layout.ColumnScope as SheetColumnScope
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber as ParsedPhone
import com.google.i18n.phonenumbers.PhoneNumberUtil
import richtext.RichText
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import sheets.SheetItem
import support.SupportAction
import support.SupportHelper
import textstyle.StyleSpec
import textui.LabelText
import app.theme.ProfileText
import theme.ThemeTokens as Dimensions
import theme.ThemeLocals
import androidx.compose.ui.unit.Dp as DpBox
import views.ViewProvider
import runtime.ComposeOps
import app.model2.AndroidWidget as WidgetBlock
import app.widget2.UpdateWidgetSizeLambda as UpdateWidgetSize

/**
 * A three-argument function whose invoke result is always Unit. All behaviour is selected by the
 * variant field, and the same object is both the data holder and the composable body.
 */
class ComposeLambda2 : TriTransformer<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 to 8 each have their own case, and every other value,
     * including negatives, runs the else branch for the SMS confirmation screen.
     */
    @JvmField
    val variant: Int

    /**
     * The first of four untyped payload slots. Their meaning changes per variant. For example,
     * state is a BlockSheetState in variant 0, a BlockItem in 1, the widget model in 2, a nullable
     * RemoteConfig in 3 and the email click handler in 5. Nothing is checked until invoke casts
     * it.
     */
    @JvmField
    val state: Any?

    @JvmField
    val callback: Any?

    @JvmField
    val action: Any?

    @JvmField
    val extra: Any?

    constructor(state: Any?, callback: UnaryTransformer<*, *>?, action: Any?, extra: Any?, variant: Int) {
        // Stores the arguments as given; nothing is copied or validated here, so type mismatches
        // only surface inside invoke.
        this.variant = variant
        this.state = state
        this.callback = callback
        this.action = action
        this.extra = extra
    }

    /**
     * `first` is the scope or padding, `second` the composer, and `third` the `changed` bit mask.
     * The result is always `Unit`.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Composer.Empty is the sentinel that rememberedValue returns when nothing has been stored
        // in the slot yet. Every remember block below compares against it by identity to decide
        // whether to create the value.
        val empty = Composer.Empty
        val baseModifier = Modifier
        val unit = Unit
        // Each case performs the same skip check, then its own body, and then returns Unit.
        // Because all branches share one method, any key passed to startReplaceGroup must stay
        // distinct within a branch so that switching content replaces groups rather than reusing
        // them.
        when (variant) {
            0 -> {
                first as SheetColumnScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // For scope-based sheet content, the scope is not compared. The body is skipped
                // only when bit 0 of changed is clear and bit 4 is set, and the composer also
                // reports skipping. Example: changed = 16 gives 16 and 0x11 = 16, so it may skip.
                // changed = 17 forces the body to run.
                if ((changed and 0x11) == 16) {
                    val composerState = composer
                    if (composerState.skipping) {
                        composerState.skipToGroupEnd()
                        return unit
                    }
                }
                // The content size change is animated with a 180 ms tween. A second 180 ms float
                // tween is created below for the sheet state call.
                val modifier = baseModifier.animateContentSize(tween(180))
                val measureRule = C.r_2.d(m0.c_2.a, false)
                val composerState = composer
                val keyHash = composerState.compoundKeyHash
                val localMap = composerState.currentCompositionLocalMap
                val materialized = m0.a_2.c(composer, modifier)
                val factory = L0.i.b
                // startReusableNode must be matched by the endNode at the end of this branch. The
                // node is created only while the composer is inserting; on recomposition, the
                // existing node is reused instead.
                composerState.startReusableNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.useNode()
                }
                Z.b_2.x(L0.i.f, composer, measureRule)
                Z.b_2.x(L0.i.e, composer, localMap)
                val setKeyHash = L0.i.i
                // The compound key hash is only pushed again when the node is new or the value
                // stored in the slot differs from the current hash, so unchanged recompositions
                // leave it alone.
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    n0.a_2.v(keyHash, composerState, keyHash, setKeyHash)
                }
                Z.b_2.x(L0.i.c, composer, materialized)
                val tween = tween<Float>(180)
                // Payload casts for this variant: extra must be BlockSettings, callback a
                // one-argument function and action a no-argument function. Both functions are
                // forwarded to BlockSettingsSheetContent as its change and dismiss handlers.
                val settings = extra as BlockSettings
                val onChange = callback as UnaryTransformer<*, *>
                val onDismiss = action as Function0<*>
                // The sheet body is wrapped by h0.c_2.d under a fixed integer key together with
                // the composer. It is built fresh on each pass of this branch and handed on as
                // content rather than called here.
                val content = h0.c_2.d(
                    -1807019923,
                    BlockSettingsSheetContent(onDismiss, settings, onChange),
                    composer,
                )
                // The cast requires state to be a BlockSheetState. The fixed string
                // "block_settings_content" and the float tween are passed alongside the wrapped
                // content.
                ru.evtatia.sdk.auth.ui.compose.e_2.a(
                    state as BlockSheetState, null, tween, "block_settings_content", content,
                    composer, 28032, 2,
                )
                // Closes the node opened by startReusableNode; the sheet content emitted above
                // becomes its child.
                composerState.endNode()
                return unit
            }

            1 -> {
                val scope = first as BoxWithConstraintsScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // When the scope slot (changed and 6) is still zero, the composer is asked whether
                // the scope changed, and 4 (changed) or 2 (same) is ORed in. Skipping requires the
                // masked value 0x13 to equal 18. Example: changed = 16 with an unchanged scope
                // gives 18, so the body may skip. changed = 0 gives 2 and always runs.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerState = composer
                    if (composerState.skipping) {
                        composerState.skipToGroupEnd()
                        return unit
                    }
                }
                val widthLocal = PanelLocals.availableWidth
                // The incoming width constraint is the upper bound of the surrounding box, read in
                // Dp as a float. For example, a 360 dp wide box yields 360.0.
                val maxWidth = scope.maxWidth.value
                // Pairs the box's maximum width with PanelLocals.availableWidth, so the panel
                // content below sees the measured width rather than a fixed one.
                val providedWidth = widthLocal.provides(DpBox(maxWidth))
                val grid = action as BlockGridState
                val panelLayout = extra as PanelLayout
                val item = state as BlockItem
                val onEvent = callback as UnaryTransformer<*, *>
                // PanelContentLambda receives the item, event callback, grid state and layout from
                // this object's payload. The wrapped content is composed under the provided width
                // value.
                ComposeOps.provide(
                    providedWidth,
                    h0.c_2.d(-1385740000, PanelContentLambda(item, onEvent, grid, panelLayout, 0), composer),
                    composer,
                    56,
                )
                return unit
            }

            2 -> {
                val scope = first as BoxWithConstraintsScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerState = composer
                    if (composerState.skipping) {
                        composerState.skipToGroupEnd()
                        return unit
                    }
                }
                val maxWidth = scope.maxWidth.value
                // Starts as the box's maximum height. It is replaced by the provider's minimum
                // height below only when the widget is not stretched and that minimum is known.
                var height = scope.maxHeight.value
                val composerState = composer
                // This outer group wraps the optional lookup so that switching stretch on or off
                // cleanly replaces the inner remembered slot. It is closed after the if/else,
                // whichever branch ran.
                composerState.startReplaceGroup(1310640193)
                val widget = state as WidgetBlock
                val minHeight: DpBox?
                if (!widget.stretch) {
                    composerState.startReplaceGroup(1310647681)
                    val appWidgetId = widget.appWidgetId
                    val idChanged = composerState.changed(appWidgetId)
                    val context = callback as Context
                    var remembered = composerState.rememberedValue()
                    // The lookup reruns only when appWidgetId changes or the slot is empty. A
                    // stored null is not the Empty sentinel, so an unknown minimum stays
                    // remembered until the id changes.
                    if (idChanged || remembered === empty) {
                        // Minimum height declared by the widget provider; failures count as unknown
                        var result: Any?
                        try {
                            val appWidgetInfo: AppWidgetProviderInfo? = AppWidgetManager.getInstance(context)
                                .getAppWidgetInfo(appWidgetId)
                            result = if (appWidgetInfo != null) {
                                appWidgetInfo.minHeight
                            } else {
                                null
                            }
                        } catch (e: Throwable) {
                            // Any Throwable from AppWidgetManager, such as an unbound id or
                            // service failure, is captured as a Result failure instead of escaping
                            // composition.
                            result = createFailure(e)
                        }
                        // Both a missing provider info and a captured failure collapse to null,
                        // which means "use the box height".
                        remembered = (if (result is Result.Failure) null else result) as Int?
                        composerState.updateRememberedValue(remembered)
                    }
                    // AppWidgetProviderInfo.minHeight is in pixels, so it is converted to Dp just
                    // below.
                    val widgetMinHeight = remembered as Int?
                    composerState.endReplaceGroup()
                    minHeight = if (widgetMinHeight != null) {
                        // Pixels divided by display density give Dp. Example: 220 px at density
                        // 2.75 becomes 80 dp.
                        DpBox(widgetMinHeight / context.resources.displayMetrics.density)
                    } else {
                        null
                    }
                } else {
                    minHeight = null
                }
                // Closes the outer group opened before the stretch check; start and end must stay
                // balanced on every path.
                composerState.endReplaceGroup()
                val expanded = widget.stretch
                // Example: a box of 300 dp height, with a non-stretched widget whose provider
                // declares 80 dp, is laid out at 80 dp. If the minimum is unknown, it stays at 300
                // dp.
                if (!expanded && minHeight != null) {
                    height = minHeight.value
                }
                val widthBox = DpBox(maxWidth)
                val heightBox = DpBox(height)
                composerState.startReplaceGroup(1310668959)
                val view = extra as AppWidgetHostView
                // changedInstance compares the host view by identity, while the two sizes are
                // compared by value. A new UpdateWidgetSize is built whenever any of them differs,
                // and otherwise the remembered one is reused.
                val sizeChanged = composerState.changedInstance(view) or composerState.changed(maxWidth) or
                    composerState.changed(height)
                var sizeEffect = composerState.rememberedValue()
                if (sizeChanged || sizeEffect === empty) {
                    sizeEffect = UpdateWidgetSize(view, maxWidth, height, null)
                    composerState.updateRememberedValue(sizeEffect)
                }
                val effect = sizeEffect as BinaryTransformer<*, *, *>
                composerState.endReplaceGroup()
                // The host view, the width and height as Dp, and the remembered size updater are
                // handed to ComposeOps.launchEffect together. This runs on every pass, after the
                // remember group is closed.
                ComposeOps.launchEffect(view, widthBox, heightBox, effect, composerState)
                composerState.startReplaceGroup(1310687385)
                val viewChanged = composerState.changedInstance(view)
                var factoryValue = composerState.rememberedValue()
                // The view provider is recreated only for a different host view instance, so the
                // same AppWidgetHostView is not wrapped twice across recompositions.
                if (viewChanged || factoryValue === empty) {
                    factoryValue = ViewProvider(view, 20)
                    composerState.updateRememberedValue(factoryValue)
                }
                val viewFactory = factoryValue as UnaryTransformer<*, *>
                composerState.endReplaceGroup()
                // The stretched case uses a single shared modifier value. Otherwise, d_2.c with
                // 1.0f is combined with the computed height through d_2.d.
                val modifier = if (expanded) {
                    androidx.compose.foundation.layout.d_2.c
                } else {
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f),
                        height,
                    )
                }
                composerState.startReplaceGroup(1310713210)
                val onViewAction = action as Function0<*>
                // ViewCallback is rebuilt only when the action changes by equality, giving the
                // view interop call a stable update function across recompositions.
                val actionChanged = composerState.changed(onViewAction)
                var updateValue = composerState.rememberedValue()
                if (actionChanged || updateValue === empty) {
                    updateValue = ViewCallback(2, onViewAction)
                    composerState.updateRememberedValue(updateValue)
                }
                val onUpdate = updateValue as UnaryTransformer<*, *>
                composerState.endReplaceGroup()
                // Receives the remembered view factory, the chosen modifier and the remembered
                // update callback. The final two zero arguments are passed as given.
                androidx.compose.ui.viewinterop.a_2.b(viewFactory, modifier, onUpdate, composerState, 0, 0)
                return unit
            }

            3 -> {
                val padding = first as InnerPadding
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // This uses the same skip rule as the box-scope variants, but applied to the
                // scaffold padding value: an unchanged padding with bit 4 set and bit 0 clear
                // allows skipping.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerState = composer
                    if (composerState.skipping) {
                        composerState.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.d_2.c,
                    padding,
                )
                val arrangement = Arrangement.Top
                val horizontal = m0.c_2.m
                val columnRule = C.y_2.a(arrangement, horizontal, composer, 0)
                val composerState = composer
                val keyHash = composerState.compoundKeyHash
                val localMap = composerState.currentCompositionLocalMap
                val materialized = m0.a_2.c(composer, modifier)
                val factory = L0.i.b
                // A second node is opened inside the first. The first endNode below closes this
                // inner node, and the later one closes the outer node.
                composerState.startReusableNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.useNode()
                }
                Z.b_2.x(L0.i.f, composer, columnRule)
                Z.b_2.x(L0.i.e, composer, localMap)
                val setKeyHash = L0.i.i
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    n0.a_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = L0.i.c
                Z.b_2.x(setModifier, composer, materialized)
                if (!(1.0f > 0.0f)) {
                    Checks.requireFailed("invalid weight; must be greater than zero")
                }
                // The inner node is sized by a LayoutWeightElement with weight 1.0 and fill set to
                // true, combined through p_2.x with a value taken from the composer.
                val weightedModifier = ru.evtatia.sdk.auth.router.account.p_2.x(
                    LayoutWeightElement(1.0f, true),
                    ru.evtatia.sdk.auth.router.account.p_2.u(composer),
                )
                val innerColumnRule = C.y_2.a(arrangement, horizontal, composer, 0)
                val innerKeyHash = composerState.compoundKeyHash
                val innerLocalMap = composerState.currentCompositionLocalMap
                val innerMaterialized = m0.a_2.c(composer, weightedModifier)
                composerState.startReusableNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.useNode()
                }
                Z.b_2.x(L0.i.f, composer, innerColumnRule)
                Z.b_2.x(L0.i.e, composer, innerLocalMap)
                val innerSetKeyHash = L0.i.i
                if (composerState.inserting || composerState.rememberedValue() != innerKeyHash) {
                    n0.a_2.v(innerKeyHash, composer, innerKeyHash, innerSetKeyHash)
                }
                Z.b_2.x(setModifier, composer, innerMaterialized)
                val titleModifier = androidx.compose.foundation.layout.a_2.m(
                    baseModifier,
                    ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e, 0.0f, 2,
                )
                // The config may be null. The title, description and button text then all fall
                // back to empty strings rather than failing.
                val config = state as RemoteConfig?
                val acceptTermsScreenTitle = config?.acceptTermsScreenTitle ?: ""
                LabelText.text(
                    acceptTermsScreenTitle, titleModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    ru.evtatia.sdk.auth.ui.compose.e_2.q(composer).g, composer, 0, 0, 65532,
                )
                val descriptionTop = ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e
                val descriptionModifier = androidx.compose.foundation.layout.a_2.o(
                    baseModifier,
                    ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e, descriptionTop,
                    ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e, 0.0f, 8,
                )
                val acceptTermsScreenDescription = config?.acceptTermsScreenDescription ?: ""
                RichText.show(
                    descriptionModifier, acceptTermsScreenDescription,
                    StyleSpec.copy(
                        ru.evtatia.sdk.auth.ui.compose.e_2.q(composer).k,
                        ru.evtatia.sdk.auth.ui.compose.e_2.o(composer).a.b, 0L, null, null, 0L, 0L, null, null,
                        16777214,
                    ),
                    null, 0, null, composer, 0, 56,
                )
                // Unlike state, callback is cast to a non-null Config, so a null callback throws
                // here even when the remote config is absent.
                val partnerCardsSdkVersion = (callback as Config).partnerCardsSdkVersion
                // The version line is optional, so it sits in its own replace group. This keeps
                // slots aligned when the version appears or disappears between compositions.
                composerState.startReplaceGroup(-1129553217)
                // The version is formatted into the auth_sdk_version string resource as its single
                // argument, and the line is only shown when it is non-null.
                if (partnerCardsSdkVersion != null) {
                    val versionTop = ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).i
                    val versionModifier = androidx.compose.foundation.layout.a_2.o(
                        baseModifier,
                        ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e, versionTop,
                        ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e, 0.0f, 8,
                    )
                    val versionText = com.bumptech.glide.e_2.N(
                        R.string.auth_sdk_version,
                        arrayOf<Any?>(partnerCardsSdkVersion), composer,
                    )
                    val versionStyle = ru.evtatia.sdk.auth.ui.compose.e_2.q(composer).n
                    LabelText.text(
                        versionText, versionModifier, ru.evtatia.sdk.auth.ui.compose.e_2.o(composer).a.j, 0L, 0L,
                        null, 0L, 0, false, 0, 0, null, versionStyle, composer, 0, 0, 65528,
                    )
                }
                composerState.endReplaceGroup()
                // Closes the weighted inner node, so the button that follows becomes a sibling of
                // it inside the outer node, not a child.
                composerState.endNode()
                val buttonTop = ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).f
                val buttonBottom = ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e
                val buttonModifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.n(
                        baseModifier,
                        ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e, buttonTop,
                        ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e, buttonBottom,
                    ),
                    1.0f,
                )
                // extra must be the acceptTerms presentation type whose field a is passed as the
                // button's third argument. action supplies the click handler.
                val acceptTermsScreenActionText = config?.acceptTermsScreenActionText ?: ""
                PrimaryButton.show(
                    acceptTermsScreenActionText, buttonModifier,
                    (extra as ru.evtatia.sdk.auth.acceptTerms.presentation.e_2).a, false, action as Function0<*>,
                    composer, 0, 8,
                )
                // Closes the outer node opened at the start of this branch.
                composerState.endNode()
                return unit
            }

            4 -> {
                val padding = first as InnerPadding
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerState = composer
                    if (composerState.skipping) {
                        composerState.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.j(baseModifier, padding)
                    .then(androidx.compose.foundation.layout.d_2.c)
                val columnRule = C.y_2.a(Arrangement.Top, m0.c_2.m, composer, 0)
                val composerState = composer
                val keyHash = composerState.compoundKeyHash
                val localMap = composerState.currentCompositionLocalMap
                val materialized = m0.a_2.c(composer, modifier)
                val factory = L0.i.b
                composerState.startReusableNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.useNode()
                }
                Z.b_2.x(L0.i.f, composer, columnRule)
                Z.b_2.x(L0.i.e, composer, localMap)
                val setKeyHash = L0.i.i
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    n0.a_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                Z.b_2.x(L0.i.c, composer, materialized)
                // Any subtype other than the three handled below reaches the final throw.
                val screenState = state as ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenViewState
                // Each state subtype is composed in its own replace group with a distinct key, so
                // moving between content, loading and error replaces the previous subtree.
                if (screenState is ru.evtatia.sdk.auth.auxToken.presentation.ContentState) {
                    composerState.startReplaceGroup(219492396)
                    AuxTokenScreens.contentScreen(screenState, action as Function0<*>, extra as Function0<*>, composer, 6)
                    composerState.endReplaceGroup()
                } else if (screenState is ru.evtatia.sdk.auth.auxToken.presentation.LoadingState) {
                    composerState.startReplaceGroup(219498540)
                    AuxTokenScreens.progressScreen(composer, 0)
                    composerState.endReplaceGroup()
                } else {
                    // An unrecognized state throws whatever G0_2.d returns, after it has been
                    // given the group key and the composer.
                    if (screenState !is ru.evtatia.sdk.auth.auxToken.presentation.ErrorState) {
                        throw androidx.fragment.app.G0_2.d(219490584, composerState, false)
                    }
                    composerState.startReplaceGroup(219500707)
                    AuxTokenScreens.failureScreen(screenState, callback as Function0<*>, composer, 0)
                    composerState.endReplaceGroup()
                }
                composerState.endNode()
                return unit
            }

            5 -> {
                first as SheetColumnScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerState = composer
                    if (composerState.skipping) {
                        composerState.skipToGroupEnd()
                        return unit
                    }
                }
                // The title is upper-cased with Locale.ROOT, so the result does not depend on the
                // device language.
                val supportTitle = com.bumptech.glide.e_2.O(composer, R.string.auth_yandex_acquire_registration_support)
                    .uppercase(Locale.ROOT)
                com.bumptech.glide.d_2.HeaderText(supportTitle, null, 0, composer, 0)
                val emailText = com.bumptech.glide.e_2.O(composer, R.string.auth_contact_dialog_email)
                val composerState = composer
                // The email handler combines onDismiss and onEmailClick in a CombinedAction with
                // mode 2. It is re-created only when either function changes by equality.
                composerState.startReplaceGroup(-44933086)
                val onDismiss = action as Function0<*>
                val dismissChanged = composerState.changed(onDismiss)
                val onEmailClick = state as Function0<*>
                val emailChanged = dismissChanged or composerState.changed(onEmailClick)
                var emailAction = composerState.rememberedValue()
                if (emailChanged || emailAction === empty) {
                    emailAction = CombinedAction(2, onDismiss, onEmailClick)
                    composerState.updateRememberedValue(emailAction)
                }
                val emailClick = emailAction as Function0<*>
                composerState.endReplaceGroup()
                SheetItem.show(emailText, null, null, 0L, false, emailClick, composerState, 0, 2046)
                composerState.startReplaceGroup(-943981937)
                // Reads the theme tokens from ThemeLocals inside a small group. Their itemSpacing
                // is passed as the fourth value to a_2.o for the phone item's modifier.
                val dimensions = composerState.consume(ThemeLocals.tokens) as Dimensions
                composerState.endReplaceGroup()
                val phoneModifier = androidx.compose.foundation.layout.a_2.o(
                    baseModifier, 0.0f, 0.0f, 0.0f, dimensions.itemSpacing, 7,
                )
                // The cast requires extra to be a String; a null phone fails here.
                val phone = extra as String
                var formatted: Any?
                try {
                    // Any Throwable from parsing, such as a number without a recognisable country
                    // prefix when no default region is given, is captured instead of thrown.
                    formatted = ru.evtatia.sdk.auth.utils.phoneNumberUtil.parse(phone, null)
                } catch (e: Throwable) {
                    formatted = createFailure(e)
                }
                if (formatted !is Result.Failure) {
                    // International formatting of the parsed number (libphonenumber's format, which R8 inlined here)
                    formatted = ru.evtatia.sdk.auth.utils.phoneNumberUtil.format(
                        formatted as ParsedPhone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL,
                    )
                }
                // Formatted text is used only when both parsing and formatting succeeded.
                // Otherwise, the raw phone string from extra is inserted into the
                // auth_contact_dialog_phone resource unchanged.
                val phoneText = com.bumptech.glide.e_2.N(
                    R.string.auth_contact_dialog_phone,
                    arrayOf<Any?>((if (formatted !is Result.Failure) formatted else phone) as String), composerState,
                )
                composerState.startReplaceGroup(-44921502)
                val dismissChangedAgain = composerState.changed(onDismiss)
                val onPhoneClick = callback as Function0<*>
                val phoneChanged = dismissChangedAgain or composerState.changed(onPhoneClick)
                var phoneAction = composerState.rememberedValue()
                // This mirrors the email action but uses CombinedAction mode 3 with onPhoneClick
                // from callback, again keyed on both functions.
                if (phoneChanged || phoneAction === empty) {
                    phoneAction = CombinedAction(3, onDismiss, onPhoneClick)
                    composerState.updateRememberedValue(phoneAction)
                }
                val phoneClick = phoneAction as Function0<*>
                composerState.endReplaceGroup()
                SheetItem.show(phoneText, phoneModifier, null, 0L, false, phoneClick, composerState, 0, 2044)
                return unit
            }

            6 -> {
                val padding = first as InnerPadding
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerState = composer
                    if (composerState.skipping) {
                        composerState.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.j(baseModifier, padding)
                val measureRule = C.r_2.d(m0.c_2.a, false)
                val composerState = composer
                val keyHash = composerState.compoundKeyHash
                val localMap = composerState.currentCompositionLocalMap
                val materialized = m0.a_2.c(composer, modifier)
                val factory = L0.i.b
                composerState.startReusableNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.useNode()
                }
                Z.b_2.x(L0.i.f, composer, measureRule)
                Z.b_2.x(L0.i.e, composer, localMap)
                val setKeyHash = L0.i.i
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    n0.a_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                Z.b_2.x(L0.i.c, composer, materialized)
                // Payload for the nickname screen: state is the view state, extra the title
                // string, callback receives text changes and action handles the submit click.
                val onChange = callback as UnaryTransformer<*, *>
                val onSubmit = action as Function0<*>
                // NicknameScreens.content is app/util/ComposeUtils.kt's NicknameInputContent (state, title,
                // onNicknameChanged, onActionClick: the same four in order), called here through its lowered form.
                val nicknameContent: @androidx.compose.runtime.Composable () -> Unit = {
                    app.util.ComposeUtils.NicknameInputContent(
                        state as ru.evtatia.sdk.auth.nickname.presentation.NicknameViewState, extra as String,
                        onChange as (String) -> Unit, onSubmit as () -> Unit,
                    )
                }
                (nicknameContent as (Composer, Int) -> Unit)(composer, 0)
                // Closes the node opened for the padded container; the nickname content is its
                // only child.
                composerState.endNode()
                return unit
            }

            7 -> {
                first as SheetColumnScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerState = composer
                    if (composerState.skipping) {
                        composerState.skipToGroupEnd()
                        return unit
                    }
                }
                // Both the text and the button take the full width through d_2.c with 1.0f, and
                // then get paddings built from the theme token e.
                val widthModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
                val startPadding = ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e
                val endPadding = ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e
                val textModifier = androidx.compose.foundation.layout.a_2.n(
                    widthModifier, startPadding,
                    ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e, endPadding,
                    ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e,
                )
                val sheetData = state as ru.evtatia.sdk.auth.passport.presentation.bottomSheets.c_2
                val textStyle = StyleSpec.copy(
                    ru.evtatia.sdk.auth.ui.compose.e_2.q(composer).k,
                    ru.evtatia.sdk.auth.ui.compose.e_2.o(composer).a.b, 0L, null, null, 0L, 0L, null, null,
                    16777214,
                )
                ProfileText.render(
                    sheetData.a, textModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    0, 0, 65532,
                )
                val buttonModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f),
                    ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e, 0.0f,
                    ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e,
                    ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).e, 2,
                )
                val buttonText = com.bumptech.glide.e_2.O(composer, R.string.auth_email_confirm_support_button)
                val composerState = composer
                composerState.startReplaceGroup(-847991937)
                val onDismiss = action as Function0<*>
                val dismissChanged = composerState.changed(onDismiss)
                val context = extra as Context
                // The support action is rebuilt when onDismiss changes by equality, or when the
                // context or SupportHelper is a different instance, since changedInstance compares
                // identity.
                val contextChanged = dismissChanged or composerState.changedInstance(context)
                val supportHelper = callback as SupportHelper
                val helperChanged = contextChanged or composerState.changedInstance(supportHelper)
                var supportAction = composerState.rememberedValue()
                // SupportAction receives the dismiss handler, context and helper, plus the value 6
                // passed as given.
                if (helperChanged || supportAction === empty) {
                    supportAction = SupportAction(onDismiss, context, supportHelper, 6)
                    composerState.updateRememberedValue(supportAction)
                }
                val onSupportClick = supportAction as Function0<*>
                composerState.endReplaceGroup()
                // Unlike variant 3, the third argument is always false here, and the handler is
                // the remembered support action.
                PrimaryButton.show(buttonText, buttonModifier, false, false, onSupportClick, composerState, 0, 12)
                return unit
            }

            8 -> {
                val padding = first as InnerPadding
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerState = composer
                    if (composerState.skipping) {
                        composerState.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.d_2.c,
                    padding,
                )
                val measureRule = C.r_2.d(m0.c_2.e, false)
                val composerState = composer
                val keyHash = composerState.compoundKeyHash
                val localMap = composerState.currentCompositionLocalMap
                val materialized = m0.a_2.c(composer, modifier)
                val factory = L0.i.b
                composerState.startReusableNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.useNode()
                }
                Z.b_2.x(L0.i.f, composer, measureRule)
                Z.b_2.x(L0.i.e, composer, localMap)
                val setKeyHash = L0.i.i
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    n0.a_2.v(keyHash, composerState, keyHash, setKeyHash)
                }
                Z.b_2.x(L0.i.c, composer, materialized)
                // The screen model is dispatched over three subtypes, each in its own replace
                // group. Any other subtype throws.
                val screen = state as ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenModel
                if (screen is ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.k_2) {
                    composerState.startReplaceGroup(1775196385)
                    ru.evtatia.sdk.auth.ui.compose.h_2.b(composer, 0)
                    composerState.endReplaceGroup()
                } else if (screen is ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.j_2) {
                    composerState.startReplaceGroup(1775304327)
                    val onResend = action as Function0<*>
                    val onBack = extra as Function0<*>
                    ru.evtatia.sdk.auth.router.account.p_2.m(
                        screen, callback as UnaryTransformer<*, *>, onResend, onBack, composer, 0,
                    )
                    composerState.endReplaceGroup()
                } else {
                    // The l_2 branch forwards screen fields b, c, a and d to h_2.c in that order.
                    // The else variant below passes f_2 fields b, c, a and d in the same order.
                    if (screen !is ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.l_2) {
                        throw androidx.fragment.app.G0_2.d(1719831137, composerState, false)
                    }
                    composerState.startReplaceGroup(1775627192)
                    val heading = screen.b
                    val body = screen.c
                    val onAction = screen.d
                    ru.evtatia.sdk.auth.ui.compose.h_2.c(heading, body, screen.a, onAction, composer, 0)
                    composerState.endReplaceGroup()
                }
                composerState.endNode()
                return unit
            }

            else -> {
                // This is the fallback for every variant outside 0 to 8. Its layout setup is the
                // same as variant 8, but it dispatches the SMS confirmation model instead.
                val padding = first as InnerPadding
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerState = composer
                    if (composerState.skipping) {
                        composerState.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.d_2.c,
                    padding,
                )
                val measureRule = C.r_2.d(m0.c_2.e, false)
                val composerState = composer
                val keyHash = composerState.compoundKeyHash
                val localMap = composerState.currentCompositionLocalMap
                val materialized = m0.a_2.c(composer, modifier)
                val factory = L0.i.b
                composerState.startReusableNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.useNode()
                }
                Z.b_2.x(L0.i.f, composer, measureRule)
                Z.b_2.x(L0.i.e, composer, localMap)
                val setKeyHash = L0.i.i
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    n0.a_2.v(keyHash, composerState, keyHash, setKeyHash)
                }
                Z.b_2.x(L0.i.c, composer, materialized)
                // The e_2 subtype calls the same h_2.b as the k_2 case of variant 8. Anything
                // other than e_2, f_2 or d_2 throws.
                val screen = state as ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.g_2
                if (screen is ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.e_2) {
                    composerState.startReplaceGroup(-1604920167)
                    ru.evtatia.sdk.auth.ui.compose.h_2.b(composer, 0)
                    composerState.endReplaceGroup()
                } else if (screen is ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.f_2) {
                    composerState.startReplaceGroup(1787153739)
                    val errorValue = screen.a
                    val onAction = screen.d
                    ru.evtatia.sdk.auth.ui.compose.h_2.c(screen.b, screen.c, errorValue, onAction, composer, 0)
                    composerState.endReplaceGroup()
                } else {
                    if (screen !is ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.d_2) {
                        throw androidx.fragment.app.G0_2.d(-1604921477, composerState, false)
                    }
                    composerState.startReplaceGroup(-1604908874)
                    val onChange = callback as UnaryTransformer<*, *>
                    val onSubmit = action as Function0<*>
                    // Only this subtype uses the payload callbacks: extra must be an
                    // InputFieldState, callback handles input changes and action handles submit.
                    ru.evtatia.sdk.auth.ui.compose.f_2.f(extra as InputFieldState, screen, onChange, onSubmit, composer, 0)
                    composerState.endReplaceGroup()
                }
                composerState.endNode()
                return unit
            }
        }
    }

    /**
     * The same five fields as the first constructor, accepted in a different order, with the
     * variant still supplied by the caller.
     */
    constructor(state: Any?, extra: Any?, callback: UnaryTransformer<*, *>?, action: Function0<*>?, variant: Int) {
        this.variant = variant
        this.state = state
        this.extra = extra
        this.callback = callback
        this.action = action
    }

    constructor(state: Any?, extra: Any?, action: Function0<*>?, callback: Any?, variant: Int) {
        this.variant = variant
        this.state = state
        this.extra = extra
        this.action = action
        this.callback = callback
    }

    constructor(state: Any?, action: Function0<*>?, extra: Any?, callback: Any?, variant: Int) {
        this.variant = variant
        this.state = state
        this.action = action
        this.extra = extra
        this.callback = callback
    }

    /**
     * Fixes variant 5, the support contact sheet: action is onDismiss, state is the email click,
     * extra is the raw phone string and callback is the phone click, exactly as that branch casts
     * them.
     */
    constructor(action: Function0<*>?, state: Function0<*>?, extra: String?, callback: Function0<*>?) {
        this.variant = 5
        this.action = action
        this.state = state
        this.extra = extra
        this.callback = callback
    }
}
