/*
 * Renders one of six composable bodies chosen by kind, all driven by a single shared state. Each
 * body first checks whether it may skip. If it cannot, it opens a replace group, stores a click
 * handler wrapping the state in a remembered slot only once, closes the group, and then emits its
 * UI. Kinds 0, 1 and the default show an icon action whose icon follows the state's boolean. Kind
 * 2 builds a column with confirmation text and a checkbox row. Kind 3 shows clickable accent text,
 * and kind 4 shows a text action with shared button content.
 */
package app.consent

import account.delete.StateSetterAction
import androidx.compose.runtime.Composer
import app.profile.CheckedChangeAction
import app.theme.CheckBoxes
import app.theme.ColorPalette
import app.theme.ModalBottomSheet
import app.theme.PaletteLocal
import app.theme.ProfileText
import app.theme.ProfileTextStyles
import app.theme.ProfileTextStylesLocal
import composition.NodeUpdater
import composition.SlotComposer
import composition.SlotMarkers
import composition.StateHolder
import functional.BiTransformer
import functional.Transformer
import kotlin.jvm.functions.Function0
import lambdas.SharedContent
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import primaryicons.ActiveIcon
import ru.cyleno.vaglauncher.R
import runtime.ComposeHelpers
import secondaryicons.InactiveIcon
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import uihelpers.KeyHashUpdater
import uinode.NodeSetters

/**
 * flaggedContentValue is read as a Boolean in kinds 0, 1, 2 and the default, so a non-Boolean
 * value throws ClassCastException there; kinds 3 and 4 only hand it to StateSetterAction.
 */
class ScreenContentLambda(
    @JvmField val flaggedContentValue: StateHolder<*>,
    @JvmField val kind: Int,
) : BiTransformer<Any, Any, Any> {
    /**
     * Returns Unit on every path. A body may skip only when the two low bits of p2 equal 2, and
     * only if the composer also reports skipping. For example, p2 = 6 gives 6 and 3 = 2, so it may
     * skip, while p2 = 7 gives 3 and the body always runs.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        val composer = p1 as Composer
        when (kind) {
            0 -> {
                // Skips the body when the composer reports nothing to recompose
                if (((p2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = flaggedContentValue
                    // The icon is chosen on every pass outside the remembered group, so a change
                    // in the state swaps the icon even though the click handler stays the same
                    // instance.
                    val icon = if (state.value as Boolean) ActiveIcon.get() else InactiveIcon.get()
                    val slots = composer as SlotComposer
                    // Each kind uses its own literal group key, which keeps its remembered handler
                    // in a separate slot from the other kinds.
                    slots.startReplaceGroup(-896133837)
                    // Remembered click handler, created once
                    var onClick = slots.rememberedValue()
                    // The identity check against SlotMarkers.empty means only a pass that finds no
                    // stored value creates a handler; later passes reuse the stored instance.
                    if (onClick === SlotMarkers.empty) {
                        // The second argument selects the handler variant: kind 0 uses 1, kind 1
                        // uses 2, kind 2 uses 4, kind 3 uses 10 and kind 4 uses 11.
                        onClick = StateSetterAction(state, 1)
                        slots.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<Unit>
                    // This endGroup(false) closes the startReplaceGroup above before any UI is
                    // emitted, keeping each start and end pair balanced.
                    slots.endGroup(false)
                    // The icon is wrapped in WrappedComposable with index 0 and passed as a
                    // composable lambda under a fixed key, alongside the remembered handler.
                    ModalBottomSheet.iconAction(function, null, false, null, ComposeHelpers.composableLambda(-531986275, WrappedComposable(icon, 0), slots), slots, 196614, 30)
                }
                return Unit
            }

            1 -> {
                if (((p2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = flaggedContentValue
                    val icon = if (state.value as Boolean) ActiveIcon.get() else InactiveIcon.get()
                    val slots = composer as SlotComposer
                    slots.startReplaceGroup(-896198777)
                    var onClick = slots.rememberedValue()
                    if (onClick === SlotMarkers.empty) {
                        onClick = StateSetterAction(state, 2)
                        slots.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<Unit>
                    slots.endGroup(false)
                    // This matches kind 0 except that the handler variant is 2 and
                    // WrappedComposable gets index 1.
                    ModalBottomSheet.iconAction(function, null, false, null, ComposeHelpers.composableLambda(1883454398, WrappedComposable(icon, 1), slots), slots, 196614, 30)
                }
                return Unit
            }

            2 -> {
                if (((p2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Column holding the confirmation text and a clickable checkbox row
                    val modifierBase = EmptyModifier.instance
                    // The column's measure policy, key hash, local map and materialized modifier
                    // are all computed before startNode and applied to the node after it opens.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnDefault, Alignments.columnAlignment, composer, 0)
                    val slots = composer as SlotComposer
                    val keyHash = slots.compoundKeyHash
                    val locals = slots.currentLocalMap()
                    val modifier = ModifierMaterializer.materialize(composer, modifierBase)
                    val factory = NodeSetters.create
                    slots.startNode()
                    // On first insertion the node is built from factory; on later passes useNode
                    // reuses the existing node.
                    if (slots.inserting) {
                        slots.createNode(factory)
                    } else {
                        slots.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // Each NodeUpdater.update sets one property on the open node, in the order
                    // measure policy, locals, key hash, modifier; the row below repeats this
                    // order.
                    NodeUpdater.update(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.update(setLocals, composer, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only when inserting or when the stored value
                    // differs, so an unchanged hash on recomposition skips KeyHashUpdater.
                    if (slots.inserting || slots.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, slots, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.update(setModifier, composer, modifier)
                    val text = com.bumptech.glide.e_2.O(composer, R.string.feature_profile_ui_logout_confirmation_dialog_text)
                    val stylesLocal = ProfileTextStylesLocal.current
                    // The body style is read from ProfileTextStylesLocal through consume, so the
                    // text follows whatever styles the composition provides.
                    ProfileText.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (slots.consume(stylesLocal) as ProfileTextStyles).bodyText, composer, 0, 0, 65534)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, 16))
                    slots.startReplaceGroup(-950259985)
                    var onClick = slots.rememberedValue()
                    val empty = SlotMarkers.empty
                    // The row click handler (variant 4) and the checkbox's CheckedChangeAction are
                    // both built around this same state.
                    val state = flaggedContentValue
                    if (onClick === empty) {
                        onClick = StateSetterAction(state, 4)
                        slots.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<Unit>
                    slots.endGroup(false)
                    // The remembered row handler goes into a_2.e together with the empty modifier
                    // to form the row's modifier.
                    val rowModifier = androidx.compose.foundation.a_2.e(modifierBase, false, null, null, function, 7)
                    val rowAlignment = Alignments.rowAlignment
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.rowDefault, rowAlignment, composer, 48)
                    val rowKeyHash = slots.compoundKeyHash
                    val rowLocals = slots.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    // The row node uses the same factory as the column and is emitted while the
                    // column node is still open, so it nests inside it.
                    slots.startNode()
                    if (slots.inserting) {
                        slots.createNode(factory)
                    } else {
                        slots.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, composer, rowPolicy)
                    NodeUpdater.update(setLocals, composer, rowLocals)
                    if (slots.inserting || slots.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.update(rowKeyHash, slots, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(setModifier, composer, rowMaterialized)
                    // checked is read again on each pass while the toggle is remembered once, so
                    // the box shows the current value without recreating its handler.
                    val checked = state.value as Boolean
                    slots.startReplaceGroup(-205145617)
                    var onCheckedChange = slots.rememberedValue()
                    if (onCheckedChange === empty) {
                        onCheckedChange = CheckedChangeAction(state, 0)
                        slots.updateRememberedValue(onCheckedChange)
                    }
                    // CheckedChangeAction is cast to a Transformer taking Boolean, so it receives
                    // the new checked flag from the checkbox.
                    val toggle = onCheckedChange as Transformer<Boolean, Unit>
                    slots.endGroup(false)
                    CheckBoxes.checkBox(checked, toggle, null, false, null, composer, 48, 60)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.q(modifierBase, 8))
                    ProfileText.text(com.bumptech.glide.e_2.O(composer, R.string.feature_profile_ui_logout_unbind_device_checkbox), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (slots.consume(stylesLocal) as ProfileTextStyles).labelText, composer, 0, 0, 65534)
                    // These two endGroup(true) calls close the row node and then the column node,
                    // matching the two startNode calls above.
                    slots.endGroup(true)
                    slots.endGroup(true)
                }
                return Unit
            }

            3 -> {
                if (((p2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The text comes from R.string.feature_refuel_ui_edit, and its modifier chain
                    // applies the click handler through a_2.e before passing the result to a_2.k
                    // with 4.
                    val text = com.bumptech.glide.e_2.O(composer, R.string.feature_refuel_ui_edit)
                    val modifierBase = EmptyModifier.instance
                    val slots = composer as SlotComposer
                    slots.startReplaceGroup(1735775138)
                    var onClick = slots.rememberedValue()
                    if (onClick === SlotMarkers.empty) {
                        onClick = StateSetterAction(flaggedContentValue, 10)
                        slots.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<Unit>
                    slots.endGroup(false)
                    // The colour is the accent of the ColorPalette consumed from PaletteLocal, and
                    // the style argument is null here, unlike kind 2.
                    ProfileText.text(text, androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(modifierBase, false, null, null, function, 7), 4), (slots.consume(PaletteLocal.current) as ColorPalette).accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, slots, 0, 0, 131064)
                }
                return Unit
            }

            4 -> {
                if (((p2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val slots = composer as SlotComposer
                    slots.startReplaceGroup(1735798275)
                    var onClick = slots.rememberedValue()
                    if (onClick === SlotMarkers.empty) {
                        onClick = StateSetterAction(flaggedContentValue, 11)
                        slots.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<Unit>
                    slots.endGroup(false)
                    // Kind 4 builds no local UI: its label is SharedContent.buttonContent, and
                    // only the remembered handler (variant 11) belongs to this kind.
                    ModalBottomSheet.textAction(function, null, false, null, null, null, SharedContent.buttonContent, slots, 805306374, 510)
                }
                return Unit
            }

            else -> {
                if (((p2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = flaggedContentValue
                    val icon = if (state.value as Boolean) ActiveIcon.get() else InactiveIcon.get()
                    val slots = composer as SlotComposer
                    slots.startReplaceGroup(932184248)
                    var onClick = slots.rememberedValue()
                    if (onClick === SlotMarkers.empty) {
                        // The default branch differs from kinds 0 and 1 only in its handler, built
                        // by g_2 with 16 instead of a StateSetterAction, and in using
                        // WrappedComposable index 2.
                        onClick = ru.evtatia.sdk.auth.passport.presentation.g_2(state, 16)
                        slots.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<Unit>
                    slots.endGroup(false)
                    ModalBottomSheet.iconAction(function, null, false, null, ComposeHelpers.composableLambda(2059175243, WrappedComposable(icon, 2), slots), slots, 196614, 30)
                }
                return Unit
            }
        }
    }
}
