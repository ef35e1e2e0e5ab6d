/*
 * Draws one row of a lazy list for the profile screen. The row is picked by position from items
 * and drawn according to kind: 0 for settings rows, 1 for ScreenContract entries, and any other
 * value for ContactItem entries. Each branch first works out change flags from the composer
 * arguments, then either emits the row or skips to the group end. Click handlers wrap onItemAction
 * and are kept in the composer's remembered slots, so they are rebuilt only when onItemAction or
 * the bound item changes. Every startReplaceGroup is closed by a matching endGroup within the same
 * branch, which keeps the composer's slot groups balanced.
 */
package app.profile

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.actions.BoundAction
import app.banner.VerificationBanners
import app.compose.support.AppComposeUtils
import app.contacts.ContactItem
import app.descriptors.ScreenContract
import app.flow3.ChainStep
import app.graphics.Colors
import app.keys.KeyHashes
import app.layout.ColumnPolicies
import app.layout.Gaps
import app.layout.Stacking
import app.node.UiNodeOps
import app.runtime.NodeUpdater
import app.runtime.SlotComposer
import app.runtime.SlotMarkers
import app.store.StoreFactory
import app.text.TextAlignment
import app.theme.LoadingIndicators
import app.theme.ProfileText
import app.theme.ProfileTextStyles
import app.theme.ProfileTextStylesLocal
import app.ui.UiHelpers
import app.ui.compose4.UiComponents
import app.ui.items.AddPurchaseUiItem
import app.ui.items.ChangePasswordUiItem
import app.ui.items.DeleteAccountUiItem
import app.ui.items.DividerUiItem
import app.ui.items.EmailVerificationBannerUiItem
import app.ui.items.EmptyPurchasesUiItem
import app.ui.items.LogoutUiItem
import app.ui.items.ProfileInfoUiItem
import app.ui.items.PurchaseUiItem
import app.ui.items.PurchasesLoadingUiItem
import app.ui.items.SectionTitleUiItem
import app.ui.items.SettingsUiItem
import app.uicore.Alignments
import app.uicore.ModifierMaterializer
import app.uicore.ModifierRoot
import functional.QuadTransformer
import functional.Transformer
import ru.cyleno.vaglauncher.R

/**
 * Holds the rows to draw, the callback that every click is routed to, and the kind that picks the
 * branch in invoke. As a four-argument Lambda and QuadTransformer, it is called with the lazy item
 * scope, the row index, the composer and the changed bits.
 */
class ProfileItemsContent(
    val items: List<Any>,
    val onItemAction: Transformer,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any>(4), QuadTransformer {

    /**
     * Takes every argument as Any and casts it. A caller that passes another scope type, a
     * non-numeric index or a composer that is not a SlotComposer fails with ClassCastException.
     * The row is emitted only through calls on the composer, and the method always returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any,
        position: Any,
        composerArg: Any,
        changedArg: Any,
    ): Any {
        // kind is fixed at construction, so one instance draws only one family of rows. items must
        // hold that family's type, because each branch casts items[index] without checking it.
        when (kind) {
            0 -> {
                val item = scope as androidx.compose.foundation.lazy.a_2
                val index = (position as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Mark which of the scope and index arguments changed since the last composition
                var flags: Int
                // When the caller left the scope bits (mask 6) clear, the composer is asked
                // whether the scope changed, giving 4 if it did and 2 if not. Otherwise the
                // caller's bits are kept as given.
                if ((changed and 6) == 0) {
                    flags = (if ((composer as SlotComposer).changed(item)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                // The same is done for the index under mask 0x30, adding 32 when it changed and 16
                // when it did not.
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((composer as SlotComposer).changedInt(index)) 32 else 16)
                }
                // shouldRun is false only when bits 2, 16 and 128 are set and bit 1 is clear. With
                // changed = 128 and neither argument changed, flags = 128 or 2 or 16 = 146, and
                // masking keeps 146, so shouldRun is false. With changed = 0 the same case gives
                // 18, so shouldRun is true.
                val shouldRun = (flags and 0x93) != 146
                val skipBit = flags and 1
                val slots = composer as SlotComposer
                // If shouldExecute says the row must run, the branch below emits it; otherwise
                // skipToGroupEnd is called instead of emitting anything.
                if (slots.shouldExecute(skipBit, shouldRun)) {
                    // index must be within items. An entry that is not a SettingsUiItem throws
                    // here, before any group is opened.
                    val settingsItem = items[index] as SettingsUiItem
                    slots.startReplaceGroup(-1275031072)
                    // Every settings branch builds its modifier starting from this empty modifier.
                    val baseModifier = ModifierRoot.empty
                    // DividerUiItem is matched by type and drawn without any click handler, so
                    // dividers never reach onItemAction.
                    if (settingsItem is DividerUiItem) {
                        slots.startReplaceGroup(1759982413)
                        UiHelpers.resolveCarLightImages(
                            androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f),
                            false,
                            slots,
                            6,
                            2
                        )
                        slots.endGroup(false)
                    } else {
                        // The logout, change password, delete account, empty purchases, loading
                        // and add purchase rows are matched by equality with a single value. The
                        // divider, banner, profile info, purchase and section title rows are
                        // matched by type.
                        val isLogout = settingsItem == LogoutUiItem
                        // A remembered value identical to SlotMarkers.empty is treated as unset,
                        // so the first pass always builds the handler.
                        val empty = SlotMarkers.empty
                        val onAction = onItemAction
                        if (isLogout) {
                            slots.startReplaceGroup(-1275006738)
                            val modifier: Modifier = androidx.compose.foundation.lazy.a_2.a(
                                item,
                                androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
                            )
                            val title = com.bumptech.glide.e_2.O(slots, R.string.feature_profile_ui_logout)
                            slots.startReplaceGroup(1759986830)
                            // The logout handler is kept in the composer's remembered slot and
                            // rebuilt only when onItemAction changed or the slot is still unset.
                            // Reusing it keeps the same onClick instance across passes over the
                            // same row.
                            val actionChanged = slots.changed(onAction)
                            var action = slots.rememberedValue()
                            if (actionChanged || action === empty) {
                                // Each clickable row passes its own tag to ActiveEntry along with
                                // the same onItemAction: 0 here, 1 for the banner, 2 for change
                                // password, 3 for delete account and 4 for add purchase.
                                action = ActiveEntry(0, onAction)
                                slots.updateRememberedValue(action)
                            }
                            // The remembered value is cast to a no-argument function, so
                            // ActiveEntry must be usable as () -> Unit.
                            val onClick = action as () -> Unit
                            slots.endGroup(false)
                            // The logout, change password and delete account rows share actionRow.
                            // They differ only in their title, their handler and their ActiveState
                            // start and end values.
                            StoreFactory.actionRow(
                                title,
                                onClick,
                                modifier,
                                false,
                                ActiveState.logoutStart,
                                ActiveState.logoutEnd,
                                slots,
                                221184,
                                8
                            )
                            slots.endGroup(false)
                        } else if (settingsItem is EmailVerificationBannerUiItem) {
                            slots.startReplaceGroup(-1274260754)
                            // The banner's modifier applies the item scope straight to
                            // baseModifier, skipping the d_2.c call that the action rows make.
                            val modifier: Modifier = androidx.compose.foundation.lazy.a_2.a(item, baseModifier)
                            // The text, hint, action label and enabled flag all come from the item
                            // itself, and the fourth argument to VerificationBanners.show is
                            // always null here.
                            val message = settingsItem.text
                            slots.startReplaceGroup(1760019258)
                            val actionChanged = slots.changed(onAction)
                            var action = slots.rememberedValue()
                            if (actionChanged || action === empty) {
                                action = ActiveEntry(1, onAction)
                                slots.updateRememberedValue(action)
                            }
                            val onClick = action as () -> Unit
                            slots.endGroup(false)
                            VerificationBanners.show(
                                message,
                                modifier,
                                settingsItem.hint,
                                null,
                                settingsItem.actionText,
                                settingsItem.actionEnabled,
                                onClick,
                                slots,
                                0,
                                8
                            )
                            slots.endGroup(false)
                        } else if (settingsItem == ChangePasswordUiItem) {
                            slots.startReplaceGroup(-1273826785)
                            // Same shape as the logout row, but it uses tag 2 and the change
                            // password title and ActiveState values.
                            val modifier: Modifier = androidx.compose.foundation.lazy.a_2.a(
                                item,
                                androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
                            )
                            val title = com.bumptech.glide.e_2.O(slots, R.string.feature_profile_ui_change_password)
                            slots.startReplaceGroup(1760024982)
                            val actionChanged = slots.changed(onAction)
                            var action = slots.rememberedValue()
                            if (actionChanged || action === empty) {
                                action = ActiveEntry(2, onAction)
                                slots.updateRememberedValue(action)
                            }
                            val onClick = action as () -> Unit
                            slots.endGroup(false)
                            StoreFactory.actionRow(
                                title,
                                onClick,
                                modifier,
                                false,
                                ActiveState.changePasswordStart,
                                ActiveState.changePasswordEnd,
                                slots,
                                221184,
                                8
                            )
                            slots.endGroup(false)
                        } else if (settingsItem == DeleteAccountUiItem) {
                            slots.startReplaceGroup(-1273163912)
                            // Same shape again, with tag 3 and the delete account title and
                            // ActiveState values.
                            val modifier: Modifier = androidx.compose.foundation.lazy.a_2.a(
                                item,
                                androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
                            )
                            val title = com.bumptech.glide.e_2.O(slots, R.string.feature_profile_ui_delete_account)
                            slots.startReplaceGroup(1760046357)
                            val actionChanged = slots.changed(onAction)
                            var action = slots.rememberedValue()
                            if (actionChanged || action === empty) {
                                action = ActiveEntry(3, onAction)
                                slots.updateRememberedValue(action)
                            }
                            val onClick = action as () -> Unit
                            slots.endGroup(false)
                            StoreFactory.actionRow(
                                title,
                                onClick,
                                modifier,
                                false,
                                ActiveState.deleteAccountStart,
                                ActiveState.deleteAccountEnd,
                                slots,
                                221184,
                                8
                            )
                            slots.endGroup(false)
                        } else if (settingsItem is ProfileInfoUiItem) {
                            slots.startReplaceGroup(1760066656)
                            // The profile info and purchase rows pass the item straight to
                            // UiComponents and need no click handler from this class.
                            UiComponents.profileInfo(
                                settingsItem,
                                androidx.compose.foundation.lazy.a_2.a(item, baseModifier),
                                slots,
                                0
                            )
                            slots.endGroup(false)
                        } else if (settingsItem is PurchaseUiItem) {
                            slots.startReplaceGroup(1760072516)
                            UiComponents.purchase(
                                settingsItem,
                                androidx.compose.foundation.lazy.a_2.a(item, baseModifier),
                                slots,
                                0
                            )
                            slots.endGroup(false)
                        } else if (settingsItem == EmptyPurchasesUiItem) {
                            slots.startReplaceGroup(-1272132449)
                            val text = com.bumptech.glide.e_2.O(slots, R.string.feature_profile_ui_empty_purchases)
                            // The value consumed from ProfileTextStylesLocal must be a
                            // ProfileTextStyles, or the cast fails. The empty purchases text uses
                            // its bodyStyle with Colors.textColor.
                            val style = (slots.consume(ProfileTextStylesLocal.local) as ProfileTextStyles).bodyStyle
                            val color = Colors.textColor
                            ProfileText.show(
                                text,
                                androidx.compose.foundation.lazy.a_2.a(item, baseModifier),
                                color,
                                0L,
                                null,
                                0L,
                                TextAlignment(3),
                                0L,
                                0,
                                false,
                                0,
                                0,
                                style,
                                slots,
                                384,
                                0,
                                65016
                            )
                            slots.endGroup(false)
                        } else if (settingsItem == PurchasesLoadingUiItem) {
                            slots.startReplaceGroup(1760091312)
                            val modifier: Modifier = androidx.compose.foundation.lazy.a_2.a(
                                item,
                                androidx.compose.foundation.layout.a_2.m(
                                    androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f),
                                    0.0f,
                                    8,
                                    1
                                )
                            )
                            // Column node holding the progress indicator and the loading text
                            val alignment = Alignments.centerHorizontally
                            // The loading row is built as a single layout node with a top-stacked,
                            // horizontally centered column policy, which places the indicator and
                            // the text below it.
                            val policy = ColumnPolicies.policyFor(Stacking.top, alignment, slots, 48)
                            val keyHash = slots.compoundKeyHash
                            val localMap = slots.currentCompositionLocalMap()
                            val materialized: Modifier = ModifierMaterializer.materialize(slots, modifier)
                            val factory = UiNodeOps.create
                            // A node is created only while the composer is inserting. On later
                            // passes the existing node is used, and the setters below update it.
                            slots.startReusableNode()
                            if (slots.inserting) {
                                slots.createNode(factory)
                            } else {
                                slots.useNode()
                            }
                            // The measure policy and the composition local map are pushed to the
                            // node on every pass through NodeUpdater.set.
                            NodeUpdater.set(UiNodeOps.setMeasurePolicy, slots, policy)
                            NodeUpdater.set(UiNodeOps.setLocalMap, slots, localMap)
                            val keySetter = UiNodeOps.setKeyHash
                            // The key hash is written only on insertion, or when the remembered
                            // value differs from the current compoundKeyHash.
                            if (slots.inserting || slots.rememberedValue() != keyHash) {
                                KeyHashes.update(keyHash, slots, keyHash, keySetter)
                            }
                            NodeUpdater.set(UiNodeOps.setModifier, slots, materialized)
                            // The indicator and the loading text are emitted between the node
                            // start and its closing endGroup(true), so they are placed inside that
                            // node.
                            LoadingIndicators.show(null, 0L, 0.0f, 0L, 0, slots, 0, 31)
                            val text = com.bumptech.glide.e_2.O(slots, R.string.feature_profile_ui_purchases_loading)
                            val style = (slots.consume(ProfileTextStylesLocal.local) as ProfileTextStyles).bodyStyle
                            ProfileText.show(
                                text,
                                null,
                                Colors.textColor,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                style,
                                slots,
                                384,
                                0,
                                65530
                            )
                            // endGroup(true) closes the node opened by startReusableNode and must
                            // come before endGroup(false) closes the loading replace group.
                            // Swapping or dropping either call unbalances the composer's groups.
                            slots.endGroup(true)
                            slots.endGroup(false)
                        } else if (settingsItem == AddPurchaseUiItem) {
                            slots.startReplaceGroup(-1271101172)
                            // The add purchase row emits three pieces in order: a caption in
                            // captionStyle, a gap built from d_2.d with 8, and an actionRow.
                            val description = com.bumptech.glide.e_2.O(
                                slots,
                                R.string.feature_profile_ui_add_purchase_description
                            )
                            val style = (slots.consume(ProfileTextStylesLocal.local) as ProfileTextStyles).captionStyle
                            ProfileText.show(
                                description,
                                null,
                                Colors.textColor,
                                0L,
                                null,
                                0L,
                                TextAlignment(3),
                                0L,
                                0,
                                false,
                                0,
                                0,
                                style,
                                slots,
                                384,
                                0,
                                65018
                            )
                            Gaps.gap(slots, androidx.compose.foundation.layout.d_2.d(baseModifier, 8))
                            val title = com.bumptech.glide.e_2.O(slots, R.string.feature_profile_ui_add_purchase)
                            slots.startReplaceGroup(1760128691)
                            val actionChanged = slots.changed(onAction)
                            var action = slots.rememberedValue()
                            if (actionChanged || action === empty) {
                                action = ActiveEntry(4, onAction)
                                slots.updateRememberedValue(action)
                            }
                            val onClick = action as () -> Unit
                            slots.endGroup(false)
                            // Unlike the other action rows, this actionRow gets no modifier and no
                            // ActiveState values, only the title and the handler.
                            StoreFactory.actionRow(title, onClick, null, false, null, null, slots, 0, 60)
                            slots.endGroup(false)
                        } else {
                            // Any SettingsUiItem not matched above must be a SectionTitleUiItem;
                            // anything else ends in a throw, so a new SettingsUiItem type needs
                            // its own branch here.
                            if (settingsItem !is SectionTitleUiItem) {
                                throw androidx.fragment.app.G0_2.d(1759985283, slots, false)
                            }
                            slots.startReplaceGroup(-1270434083)
                            val text = settingsItem.text
                            // Section titles use titleStyle and take their text from the item
                            // rather than from an R.string id.
                            val style = (slots.consume(ProfileTextStylesLocal.local) as ProfileTextStyles).titleStyle
                            val color = Colors.textColor
                            ProfileText.show(
                                text,
                                androidx.compose.foundation.lazy.a_2.a(
                                    item,
                                    androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
                                ),
                                color,
                                0L,
                                null,
                                0L,
                                TextAlignment(3),
                                0L,
                                0,
                                false,
                                0,
                                0,
                                style,
                                slots,
                                384,
                                0,
                                65016
                            )
                            slots.endGroup(false)
                        }
                    }
                    slots.endGroup(false)
                } else {
                    slots.skipToGroupEnd()
                }
            }

            // kind 1 draws ScreenContract entries, with the same flag and skip handling as kind 0.
            1 -> {
                val item = scope as androidx.compose.foundation.lazy.a_2
                val index = (position as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = (if ((composer as SlotComposer).changed(item)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((composer as SlotComposer).changedInt(index)) 32 else 16)
                }
                val shouldRun = (flags and 0x93) != 146
                val skipBit = flags and 1
                val slots = composer as SlotComposer
                if (slots.shouldExecute(skipBit, shouldRun)) {
                    val screenItem = items[index] as ScreenContract
                    slots.startReplaceGroup(-296439640)
                    // The value passed to ChainStep as its title comes from screenItem.iconRes.
                    // The painter comes from painterResource called with screenItem.priority.
                    val title = com.bumptech.glide.e_2.O(slots, screenItem.iconRes)
                    val painter: Painter = AppComposeUtils.painterResource(screenItem.priority, slots, 0)
                    slots.startReplaceGroup(128991308)
                    val onAction = onItemAction
                    // Both onItemAction and the screen item are checked, the item through
                    // changedInstance, so a handler bound to an old item is replaced when the row
                    // shows a new one.
                    val actionChanged = slots.changed(onAction) or slots.changedInstance(screenItem)
                    var action = slots.rememberedValue()
                    if (actionChanged || action === SlotMarkers.empty) {
                        // BoundAction receives tag 11, the callback and the item, which binds each
                        // click to this row's entry.
                        action = BoundAction(11, onAction, screenItem)
                        slots.updateRememberedValue(action)
                    }
                    val onClick = action as () -> Unit
                    slots.endGroup(false)
                    ChainStep.show(title, painter, onClick, null, slots, 0)
                    slots.endGroup(false)
                } else {
                    slots.skipToGroupEnd()
                }
            }

            else -> {
                // Any other kind draws ContactItem entries, with the same flag and skip handling.
                val item = scope as androidx.compose.foundation.lazy.a_2
                val index = (position as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = (if ((composer as SlotComposer).changed(item)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((composer as SlotComposer).changedInt(index)) 32 else 16)
                }
                val shouldRun = (flags and 0x93) != 146
                val skipBit = flags and 1
                val slots = composer as SlotComposer
                if (slots.shouldExecute(skipBit, shouldRun)) {
                    val contact = items[index] as ContactItem
                    slots.startReplaceGroup(-1334859060)
                    slots.startReplaceGroup(788226697)
                    val onAction = onItemAction
                    // Here the contact is checked with changed rather than changedInstance.
                    val actionChanged = slots.changed(onAction) or slots.changed(contact)
                    var action = slots.rememberedValue()
                    if (actionChanged || action === SlotMarkers.empty) {
                        // The handler is a BoundAction with tag 17, bound to this contact.
                        action = BoundAction(17, onAction, contact)
                        slots.updateRememberedValue(action)
                    }
                    val onClick = action as () -> Unit
                    slots.endGroup(false)
                    com.bumptech.glide.d_2.b(contact, onClick, null, slots, 0)
                    slots.endGroup(false)
                } else {
                    slots.skipToGroupEnd()
                }
            }
        }

        // Every branch reaches this return; the row exists only as the composer calls made above.
        return Unit
    }
}
