/*
 * Acts as a composable body: p1 carries a scope, renderer or padding, p2 the Composer and p3 a
 * changed bitmask, and the kind field picks one of eight bodies. The untyped fields onAction,
 * payload and state are cast differently per kind, for example to a modifier, refresh callback and
 * list state in kind 0, or to a screen state and two callbacks in kinds 4 and up. Most bodies test
 * the changed bits to skip, else open a reusable layout node, push its policy, locals, key hash
 * and modifier, and emit children inside replace groups. Each startReplaceGroup closes with
 * endGroup(false), each startReusableNode with endGroup(true).
 */
package app.profile

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.IndexedCallback
import callbacks.OptionCallback
import errors.UnmatchedStateException
import functional.TriFunction
import functional.UnaryFunction
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.BoxPolicies
import app.ui.compose.ButtonScope
import layout.ColumnPolicies
import layout.ContentPadding
import layout.MenuScope
import layout.RefreshBoxScope
import ru.evtatia.sdk.auth.login.presentation.LoginContent
import material.DropdownItems
import material.Indicators
import material.StyleLocals
import material.TextStyles
import material.Texts
import menu.MenuLabels
import menu.OptionLabel
import models.ScreenModel
import node.NodeFactories
import node.UiNodes
import options.Option
import renderers.ScreenRenderer
import results.Done
import runtime.GroupComposer
import runtime.NodeUpdates
import runtime.Slots
import runtime.StateHolder
import setup.NodeSetup
import shared.SharedComposables
import support.KeyHashes
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierRoots
import widgets.ActionWidgets
import widgets.ListWidgets
import java.util.Locale

/**
 * Composable content shared by several screens; [kind] selects which body runs.
 */
class ScreenLambda(
    @JvmField val onAction: Any?,
    @JvmField val payload: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int
) : TriFunction {

    /**
     * Builds the menu body, kind 2. The list goes to onAction, the select callback to payload and
     * the expanded holder to state, matching the casts made in that branch.
     */
    constructor(payload: UnaryFunction?, onAction: List<*>?, state: StateHolder?) : this(onAction, payload, state, 2)

    /**
     * Builds the renderer body, kind 1. The fallback callback goes to onAction, the ScreenModel to
     * state and the callback forwarded to the renderer to payload.
     */
    constructor(onAction: Function0<*>?, state: ScreenModel?, payload: UnaryFunction?) : this(onAction, payload, state, 1)

    /**
     * p2 must be a Composer and p3 a Number in every branch, or the casts throw. Each branch
     * returns Done.VALUE whether it composed or skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 0 to 6 have their own branch, and any other kind value, including negative ones,
        // runs the phone-call body in the else branch.
        when (kind) {
            0 -> {
                val scope = p1 as RefreshBoxScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skipping requires changed masked with 0x11 to equal 16, meaning bit 0x10 is set
                // and bit 0x01 is clear, and the composer must allow it. For example, changed 16
                // can skip, while 17 or 0 always recompose.
                if ((changed and 0x11) == 16 && (composer as GroupComposer).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val fill = androidx.compose.foundation.layout.d_2.c
                    // In this kind onAction holds the caller's modifier. It comes first in the
                    // chain, with fill appended after it.
                    val modifier = (onAction as Modifier).then(fill)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
                    val node = composer as GroupComposer
                    // The key hash and locals are read before startReusableNode, so they describe
                    // the position where the new node sits.
                    val hash = node.compoundKeyHash
                    val locals = node.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val constructor = NodeFactories.nodeConstructor
                    // Opens the node group that endGroup(true) at the end of this branch closes. A
                    // node is constructed only while inserting, and on recomposition the existing
                    // node at this slot is reused.
                    node.startReusableNode()
                    if (node.inserting) {
                        node.createNode(constructor)
                    } else {
                        node.useNode()
                    }
                    val setPolicy = NodeFactories.setMeasurePolicy
                    NodeUpdates.set(setPolicy, composer, columnPolicy)
                    val setLocals = NodeFactories.setLocals
                    NodeUpdates.set(setLocals, composer, locals)
                    val setKeyHash = NodeFactories.setCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs, so an unchanged recomposition does no write.
                    if (node.inserting || node.rememberedValue() != hash) {
                        KeyHashes.update(hash, node, hash, setKeyHash)
                    }
                    val setModifier = NodeFactories.setModifier
                    NodeUpdates.set(setModifier, composer, materialized)
                    // This replace group holds only the remembered refresh callback, keeping its
                    // slot position stable.
                    node.startReplaceGroup(2057439181)
                    val onRefresh = payload as UnaryFunction
                    // The IndexedCallback is rebuilt only when onRefresh changed or the slot is
                    // still empty. Otherwise the remembered instance is handed back on each
                    // recomposition.
                    val refreshChanged = node.changed(onRefresh)
                    var rememberedRefresh = node.rememberedValue()
                    if (refreshChanged || rememberedRefresh === Slots.EMPTY) {
                        rememberedRefresh = IndexedCallback(12, onRefresh)
                        node.updateRememberedValue(rememberedRefresh)
                    }
                    val refresh = rememberedRefresh as Function0<*>
                    node.endGroup(false)
                    // The action button is emitted before the loading check, so it appears in both
                    // the loading and the list states.
                    ActionWidgets.actionButton(refresh, composer, 6)
                    // state must be a ListScreenState, and any other type makes the cast throw.
                    val screenState = state as ListScreenState
                    if (screenState.loading) {
                        // The two branches use different group keys, so switching loading on or
                        // off replaces one subtree with the other instead of reusing its slots.
                        node.startReplaceGroup(-643777895)
                        val boxPolicy = BoxPolicies.boxPolicy(Alignments.centerAlignment, false)
                        val boxHash = node.compoundKeyHash
                        val boxLocals = node.currentLocals()
                        val boxModifier = ComposedModifiers.materialize(composer, fill)
                        node.startReusableNode()
                        if (node.inserting) {
                            node.createNode(constructor)
                        } else {
                            node.useNode()
                        }
                        NodeUpdates.set(setPolicy, composer, boxPolicy)
                        NodeUpdates.set(setLocals, composer, boxLocals)
                        if (node.inserting || node.rememberedValue() != boxHash) {
                            KeyHashes.update(boxHash, node, boxHash, setKeyHash)
                        }
                        NodeUpdates.set(setModifier, composer, boxModifier)
                        // The centered box holds only a circular indicator, with null and zero
                        // values passed for its leading arguments.
                        Indicators.circular(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                        // endGroup(true) closes the box node and endGroup(false) closes its
                        // replace group, in reverse order of opening.
                        node.endGroup(true)
                        node.endGroup(false)
                    } else {
                        node.startReplaceGroup(-643490928)
                        // When not loading, the list receives the same state object and onRefresh
                        // itself, not the remembered wrapper.
                        ListWidgets.listContent(screenState, onRefresh, androidx.compose.foundation.layout.a_2.k(fill, 12), composer, 384)
                        node.endGroup(false)
                    }
                    // Closes the column node opened by startReusableNode at the top of this
                    // branch.
                    node.endGroup(true)
                }
                return Done.VALUE
            }
            1 -> {
                // A null renderer is allowed here because the branch below handles it.
                val renderer = p1 as ScreenRenderer?
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Without a renderer, only the fallback callback from onAction is passed to d_2.l,
                // so state and payload go unused on this path.
                if (renderer == null) {
                    val node = composer as GroupComposer
                    node.startReplaceGroup(-2052050351)
                    com.bumptech.glide.d_2.l(onAction as Function0<*>, node, 0)
                    node.endGroup(false)
                } else {
                    val node = composer as GroupComposer
                    node.startReplaceGroup(-2051619482)
                    // changed shl 9 and 0x1c00 moves the caller's bits 1 to 3 into bits 10 to 12.
                    // For example, changed 6 becomes 3072 (0xC00), while changed 1 becomes 512 and
                    // masks to 0. This branch forwards the flags but never tests them for
                    // skipping.
                    renderer.render((state as ScreenModel).refreshing, payload as UnaryFunction, onAction as Function0<*>, node, changed shl 9 and 0x1c00)
                    node.endGroup(false)
                }
                return Done.VALUE
            }
            2 -> {
                val scope = p1 as MenuScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same skip rule as kind 0: bit 0x10 must be set and bit 0x01 clear.
                if ((changed and 0x11) == 16 && (composer as GroupComposer).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val headerLabel = MenuLabels.headerLabel
                    val node = composer as GroupComposer
                    node.startReplaceGroup(-1571296894)
                    // In this kind payload is the select callback and state is the expanded
                    // holder. Both are captured by every remembered item action.
                    val onSelect = payload as UnaryFunction
                    val selectChanged = node.changed(onSelect)
                    var rememberedHeader = node.rememberedValue()
                    val empty = Slots.EMPTY
                    val expanded = state as StateHolder
                    // The header action is rebuilt only when onSelect changes or the slot is
                    // empty. A change in expanded alone keeps the old MenuAction.
                    if (selectChanged || rememberedHeader === empty) {
                        rememberedHeader = MenuAction(onSelect, expanded, 1)
                        node.updateRememberedValue(rememberedHeader)
                    }
                    val headerAction = rememberedHeader as Function0<*>
                    node.endGroup(false)
                    // The header item always comes first, so an empty option list still shows one
                    // item.
                    DropdownItems.item(headerLabel, headerAction, null, false, null, null, node, 6)
                    // The cast to List<Option> is unchecked. An element that is not an Option only
                    // fails when the loop reads it.
                    for (option in onAction as List<Option>) {
                        val optionLabel = ComposableBlocks.remember(1697856805, OptionLabel(option, 0), node)
                        node.startReplaceGroup(127818708)
                        // The non-short-circuiting or runs both change checks on every iteration,
                        // so each option reads the same number of slots. The action is rebuilt if
                        // either onSelect or that option instance changed.
                        val optionChanged = node.changed(onSelect) or node.changedInstance(option)
                        var rememberedOption = node.rememberedValue()
                        if (optionChanged || rememberedOption === empty) {
                            rememberedOption = OptionCallback(onSelect, option, expanded, 3)
                            node.updateRememberedValue(rememberedOption)
                        }
                        val optionAction = rememberedOption as Function0<*>
                        node.endGroup(false)
                        DropdownItems.item(optionLabel, optionAction, null, false, null, null, node, 6)
                    }
                }
                return Done.VALUE
            }
            3 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If the caller left both bits of mask 6 clear, the composer compares scope: 4
                // marks it changed and 2 unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as GroupComposer).changed(scope)) 4 else 2)
                }
                // Skipping needs mask 0x13 to equal 18: bit 0x10 set, bit 0x02 set for an
                // unchanged scope, and bit 0x01 clear. For example, 16 with an unchanged scope
                // becomes 18 and may skip, while a changed scope gives 20 and recomposes.
                if ((changed and 0x13) == 18 && (composer as GroupComposer).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val node = composer as GroupComposer
                    node.startReplaceGroup(1651302393)
                    // The optional leading slot in onAction receives the scope and only the scope
                    // bits, changed and 0xe. A null slot emits nothing but still opens and closes
                    // its replace group.
                    val leading = onAction as TriFunction?
                    if (leading != null) {
                        leading.apply(scope, node, changed and 0xe)
                    }
                    node.endGroup(false)
                    // payload must be a String. Locale.ROOT keeps the uppercasing independent of
                    // the device locale, so "i" always becomes "I".
                    val label = (payload as String).uppercase(Locale.ROOT)
                    // The label style is read from StyleLocals at composition time, so a different
                    // provided style changes the text without changing payload.
                    Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (node.consume(StyleLocals.textStyles) as TextStyles).label, node, 0, 0, 65534)
                    // The optional trailing slot in state is called with the same arguments as the
                    // leading slot, but outside any replace group.
                    val trailing = state as TriFunction?
                    if (trailing != null) {
                        trailing.apply(scope, node, changed and 0xe)
                    }
                }
                return Done.VALUE
            }
            4 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // dirty applies the kind 3 rule to padding. The caller's bits are kept when mask 6
                // is already set, and otherwise 4 or 2 is added from the composer's comparison.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as GroupComposer).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as GroupComposer).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // This body starts from the empty modifier root with only the padding applied,
                    // while kinds 5 and up start from fill.
                    val modifier = androidx.compose.foundation.layout.a_2.j(ModifierRoots.EMPTY, padding)
                    val policy = BoxPolicies.boxPolicy(Alignments.defaultAlignment, false)
                    val node = composer as GroupComposer
                    val hash = node.compoundKeyHash
                    val locals = node.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factories = UiNodes.factories
                    val constructor = NodeFactories.nodeConstructor
                    node.startReusableNode()
                    if (node.inserting) {
                        node.createNode(constructor)
                    } else {
                        node.useNode()
                    }
                    // applyPolicyAndLocals writes the box policy and locals to the node and
                    // returns the key-hash setter used just below.
                    val setKeyHash = NodeSetup.applyPolicyAndLocals(factories, composer, policy, composer, locals)
                    if (node.inserting || node.rememberedValue() != hash) {
                        SharedComposables.updateKeyHash(hash, composer, hash, setKeyHash)
                    }
                    NodeUpdates.set(NodeFactories.setModifier, composer, materialized)
                    node.startReplaceGroup(2087185638)
                    // onAction must be an e_2. Only the c_2 subtype draws content, with payload
                    // and state as its two callbacks, and any other subtype leaves the box empty.
                    val failureState = onAction as ru.evtatia.sdk.auth.finishing.failure.presentation.e_2
                    if (failureState is ru.evtatia.sdk.auth.finishing.failure.presentation.c_2) {
                        com.bumptech.glide.e_2.o(failureState, payload as Function0<*>, state as Function0<*>, composer, 0)
                    }
                    node.endGroup(false)
                    node.endGroup(true)
                }
                return Done.VALUE
            }
            5 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as GroupComposer).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as GroupComposer).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 5, 6 and the else body all build the same fill-plus-padding modifier.
                    // They differ in layout policy and in how they pick content.
                    val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, padding)
                    val policy = BoxPolicies.boxPolicy(Alignments.defaultAlignment, false)
                    val node = composer as GroupComposer
                    val hash = node.compoundKeyHash
                    val locals = node.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factories = UiNodes.factories
                    val constructor = NodeFactories.nodeConstructor
                    node.startReusableNode()
                    if (node.inserting) {
                        node.createNode(constructor)
                    } else {
                        node.useNode()
                    }
                    val setKeyHash = NodeSetup.applyPolicyAndLocals(factories, composer, policy, composer, locals)
                    if (node.inserting || node.rememberedValue() != hash) {
                        SharedComposables.updateKeyHash(hash, composer, hash, setKeyHash)
                    }
                    NodeUpdates.set(NodeFactories.setModifier, composer, materialized)
                    // g_2 shows the loading content. f_2 shows failure content with payload and
                    // state as callbacks.
                    val loadingState = onAction as ru.evtatia.sdk.auth.loading.presentation.h_2
                    if (loadingState is ru.evtatia.sdk.auth.loading.presentation.g_2) {
                        node.startReplaceGroup(-1826509727)
                        SharedComposables.loadingContent(composer, 6)
                        node.endGroup(false)
                    } else {
                        // Any other subtype throws the result of G0_2.d before a replace group
                        // opens, leaving the node group from startReusableNode unclosed.
                        if (loadingState !is ru.evtatia.sdk.auth.loading.presentation.f_2) {
                            throw androidx.fragment.app.G0_2.d(-1826511535, node, false)
                        }
                        node.startReplaceGroup(-1826507581)
                        // Each branch has its own group key, so switching between loading and
                        // failure replaces the subtree.
                        SharedComposables.loadingFailureContent(loadingState, payload as Function0<*>, state as Function0<*>, composer, 0)
                        node.endGroup(false)
                    }
                    node.endGroup(true)
                }
                return Done.VALUE
            }
            6 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as GroupComposer).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as GroupComposer).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // A column is used here instead of a box, so LoginContent's children stack
                    // vertically.
                    val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, padding)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
                    val node = composer as GroupComposer
                    val hash = node.compoundKeyHash
                    val locals = node.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factories = UiNodes.factories
                    val constructor = NodeFactories.nodeConstructor
                    node.startReusableNode()
                    if (node.inserting) {
                        node.createNode(constructor)
                    } else {
                        node.useNode()
                    }
                    val setKeyHash = NodeSetup.applyPolicyAndLocals(factories, composer, columnPolicy, composer, locals)
                    if (node.inserting || node.rememberedValue() != hash) {
                        SharedComposables.updateKeyHash(hash, composer, hash, setKeyHash)
                    }
                    NodeUpdates.set(NodeFactories.setModifier, composer, materialized)
                    node.startReplaceGroup(-1421177638)
                    // d_2 emits nothing inside the group, c_2 draws LoginContent with payload as a
                    // one-argument callback and state as a no-argument one, and any other subtype
                    // throws UnmatchedStateException.
                    val loginState = onAction as ru.evtatia.sdk.auth.login.presentation.e_2
                    if (loginState !is ru.evtatia.sdk.auth.login.presentation.d_2) {
                        if (loginState !is ru.evtatia.sdk.auth.login.presentation.c_2) {
                            throw UnmatchedStateException()
                        }
                        LoginContent.content(loginState, payload as UnaryFunction, state as Function0<*>, composer, 6)
                    }
                    node.endGroup(false)
                    node.endGroup(true)
                }
                return Done.VALUE
            }
            else -> {
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as GroupComposer).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as GroupComposer).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The else body centers its child in a box. Unlike kinds 4 to 6, it sets
                    // policy, locals and key hash one by one, the same way kind 0 does.
                    val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, padding)
                    val policy = BoxPolicies.boxPolicy(Alignments.centerAlignment, false)
                    val node = composer as GroupComposer
                    val hash = node.compoundKeyHash
                    val locals = node.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val constructor = NodeFactories.nodeConstructor
                    node.startReusableNode()
                    if (node.inserting) {
                        node.createNode(constructor)
                    } else {
                        node.useNode()
                    }
                    // Policy and locals are set before the key hash and modifier, in the same
                    // order as kind 0.
                    NodeUpdates.set(NodeFactories.setMeasurePolicy, composer, policy)
                    NodeUpdates.set(NodeFactories.setLocals, composer, locals)
                    val setKeyHash = NodeFactories.setCompositeKeyHash
                    if (node.inserting || node.rememberedValue() != hash) {
                        KeyHashes.update(hash, node, hash, setKeyHash)
                    }
                    NodeUpdates.set(NodeFactories.setModifier, composer, materialized)
                    // f_2, g_2 and e_2 each get their own group key. Any other subtype throws the
                    // result of G0_2.d.
                    val callState = onAction as ru.evtatia.sdk.two_fa.phoneCall.presentation.h_2
                    if (callState is ru.evtatia.sdk.two_fa.phoneCall.presentation.f_2) {
                        node.startReplaceGroup(-779150753)
                        ru.evtatia.sdk.auth.ui.compose.h_2.b(composer, 0)
                        node.endGroup(false)
                    } else if (callState is ru.evtatia.sdk.two_fa.phoneCall.presentation.g_2) {
                        node.startReplaceGroup(1616200805)
                        val content = callState
                        val first = content.a
                        val action = content.d
                        // The g_2 fields are passed in the order b, c, a, d, so changing the h_2.c
                        // parameters means reordering this call.
                        ru.evtatia.sdk.auth.ui.compose.h_2.c(content.b, content.c, first, action, composer, 0)
                        node.endGroup(false)
                    } else {
                        if (callState !is ru.evtatia.sdk.two_fa.phoneCall.presentation.e_2) {
                            throw androidx.fragment.app.G0_2.d(-779152115, node, false)
                        }
                        node.startReplaceGroup(1616476023)
                        // e_2 is drawn with payload as a one-argument callback and state as a
                        // no-argument callback, matching kinds 4 to 6.
                        ru.evtatia.sdk.auth.ui.compose.e_2.i(callState, payload as UnaryFunction, state as Function0<*>, composer, 0)
                        node.endGroup(false)
                    }
                    node.endGroup(true)
                }
                return Done.VALUE
            }
        }
    }
}
