// VerticalAlignElement, the element RowScope.align makes, is internal to foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package listitems

import C.f0_2
import androidx.compose.ui.layout.MeasurePolicy
import C.r_2

import L0.B_2

import P.v0_2
import P.w0_2

import S6.u0_2

import Z.*

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

import badge.Badge

import badgeviews.BadgeViews

import callbacks.ClickLambda

import app.composables.ComposeUtilsKt

import effects.Effects

import m0.p_2

import androidx.compose.ui.graphics.Shape

/**
 * Draws a list item as a row. The row holds a clickable root with background and shape, an
 * optional leading badge box, and a text box. The compact flag picks theme value Z over Y for the
 * row and text heights, and e over c for the badge's top and bottom padding. The composer calls
 * must keep their order: each T(...) call is paired with a later p(false), and each node started
 * with X() is finished by p(true).
 */
public class ListItemContent(
    val modifier: Modifier,
    val onClick: Function0<*>?,
    val backgroundColor: Long,
    val shape: Shape,
    val compact: Boolean,
    val icon: Badge?,
    val text: Effects,
    val textStyle: ComposeUtilsKt?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two bits of p2 equal 2 and x() holds, only N() runs and nothing is built.
        // p2 = 6 gives 6 and 3 = 2 and takes this path; p2 = 7 gives 3 and draws.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as Z.o).x()) {
            composer.N()
        } else {
            val rootModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.ui.platform.a_2.a(modifier, "ListItem.root"), 1.0f
            )
            val composerImpl = composer as Z.o
            composerImpl.T(-998932898)
            val remembered = composerImpl.H()
            val empty: S = Z.k_2.a
            // H() returning the Z.k_2.a marker means nothing is stored yet, so a source is made
            // with u.K_2.f. Otherwise the stored one is reused.
            val interactionSource = (if (remembered === empty) u.K_2.f(composerImpl) else remembered) as androidx.compose.foundation.interaction.MutableInteractionSource
            composerImpl.p(false)
            val ripple: w0_2 = v0_2.a(7, false)
            val click = onClick
            // A null onClick still yields a handler and a clickable modifier, but with enabled
            // false.
            val enabled = click != null
            composerImpl.T(-998929268)
            val clickChanged = composerImpl.g(click)
            var clickHandler = composerImpl.H()
            // A new ClickLambda is built and stored with e0 only when g(click) is true or nothing
            // was stored. Otherwise the stored handler is reused across calls.
            if (clickChanged || clickHandler === empty) {
                clickHandler = ClickLambda(1, click)
                composerImpl.e0(clickHandler)
            }
            val clickFunction = clickHandler as Function0<*>
            composerImpl.p(false)
            val clickableModifier = androidx.compose.foundation.a_2.d(
                rootModifier, interactionSource, ripple, enabled, null, clickFunction, 24
            )
            // Background and shape are applied after the clickable modifier, then padding from
            // theme value e.
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.a_2.b(clickableModifier, backgroundColor, shape),
                ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).e, 0.0f, 0.0f, 0.0f, 14
            )
            val rowHeight: Float
            // compact picks Z over Y here; the text box below repeats the same choice for its own
            // height.
            if (compact) {
                composerImpl.T(-998919640)
                rowHeight = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).Z
                composerImpl.p(false)
            } else {
                composerImpl.T(-998917750)
                rowHeight = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).Y
                composerImpl.p(false)
            }
            val rowModifier = androidx.compose.foundation.layout.d_2.h(paddedModifier, rowHeight)
            val rowAlignment = m0.c_2.k
            val rowPolicy: MeasurePolicy = f0_2.a(C.k_2.a, rowAlignment, composerImpl, 48)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = m0.a_2.c(composerImpl, rowModifier)
            val factory: B_2 = L0.i.b
            // Node setup order, repeated for each box below: X(), then l(factory) when O is true
            // or h0() otherwise, then measure policy, locals, key hash and modifier.
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = L0.i.f
            Z.b_2.x(setMeasurePolicy, composerImpl, rowPolicy)
            val setLocals = L0.i.e
            Z.b_2.x(setLocals, composerImpl, rowLocals)
            val setKeyHash = L0.i.i
            // The key hash is written only when O is set or the stored value differs from it.
            if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                n0.a_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = L0.i.c
            Z.b_2.x(setModifier, composerImpl, rowMaterialized)
            // This T(-410094432) is closed by the p(false) after the badge block, whether or not a
            // badge is drawn.
            composerImpl.T(-410094432)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val boxAlignment = m0.c_2.a
            val emptyModifier: Modifier = p_2.b
            val badge = icon
            // Leading badge box, shown only when an icon is set
            if (badge != null) {
                // End padding is always e. A single p(false) after each if-else closes whichever T
                // branch ran.
                val endPadding = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).e
                val topPadding: Float
                if (compact) {
                    composerImpl.T(-410087780)
                    topPadding = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).e
                } else {
                    composerImpl.T(-410086883)
                    topPadding = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).c
                }
                composerImpl.p(false)
                val bottomPadding: Float
                if (compact) {
                    composerImpl.T(-410084484)
                    bottomPadding = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).e
                } else {
                    composerImpl.T(-410083587)
                    bottomPadding = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).c
                }
                composerImpl.p(false)
                val badgePadding = androidx.compose.foundation.layout.a_2.o(
                    emptyModifier, 0.0f, topPadding, endPadding, bottomPadding, 1
                )
                val badgeAlignment = m0.c_2.j
                // The badge box gets its own vertical placement, m0.c_2.j, through
                // VerticalAlignElement.
                val badgeModifier = badgePadding.then(VerticalAlignElement(badgeAlignment))
                val badgePolicy: androidx.compose.ui.layout.MeasurePolicy = r_2.d(boxAlignment, false)
                val badgeKeyHash = composerImpl.P
                val badgeLocals = composerImpl.m()
                val badgeMaterialized = m0.a_2.c(composerImpl, badgeModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                Z.b_2.x(setMeasurePolicy, composerImpl, badgePolicy)
                Z.b_2.x(setLocals, composerImpl, badgeLocals)
                if (composerImpl.O || composerImpl.H() != badgeKeyHash) {
                    n0.a_2.v(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
                }
                Z.b_2.x(setModifier, composerImpl, badgeMaterialized)
                // BadgeView is drawn first, so a non-null painter is laid over it inside the same
                // box.
                BadgeViews.BadgeView(badge, composerImpl, 0)
                val painter: Painter? = badge.painter()
                composerImpl.T(-219865592)
                // With a null painter, only the T(-219865592) and p(false) pair runs.
                if (painter != null) {
                    ru.evtatia.sdk.auth.router.account.e_2.c(
                        painter, null,
                        boxScope.a(
                            androidx.compose.foundation.layout.d_2.m(
                                u0_2.Q(emptyModifier, J.e_2.a),
                                ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).R
                            ),
                            m0.c_2.i
                        ),
                        null, J0.j_2.a, 0.0f, null, composerImpl,
                        24624, 104
                    )
                }
                composerImpl.p(false)
                // Finishes the badge node started with X(); without a badge, neither call runs.
                composerImpl.p(true)
            }
            composerImpl.p(false)
            // Text box filling the rest of the row
            val textFill = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
            val textHeight: Float
            if (compact) {
                composerImpl.T(-410053561)
                textHeight = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).Z
                composerImpl.p(false)
            } else {
                composerImpl.T(-410051543)
                textHeight = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).Y
                composerImpl.p(false)
            }
            val textModifier = androidx.compose.foundation.layout.d_2.h(textFill, textHeight)
            val textPolicy: androidx.compose.ui.layout.MeasurePolicy = r_2.d(boxAlignment, false)
            val textKeyHash = composerImpl.P
            val textLocals = composerImpl.m()
            val textMaterialized = m0.a_2.c(composerImpl, textModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.h0()
            }
            Z.b_2.x(setMeasurePolicy, composerImpl, textPolicy)
            Z.b_2.x(setLocals, composerImpl, textLocals)
            if (composerImpl.O || composerImpl.H() != textKeyHash) {
                n0.a_2.v(textKeyHash, composerImpl, textKeyHash, setKeyHash)
            }
            Z.b_2.x(setModifier, composerImpl, textMaterialized)
            // The text and the optional style are passed through unchanged, with 6 as the changed
            // value.
            com.bumptech.glide.d_2.ListItem(this.text, textStyle, composerImpl, 6)
            composerImpl.T(-219829674)
            // Closing order: p(false) ends T(-219829674), the next p(true) finishes the text node,
            // and the last finishes the row.
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        // Returns Unit on both paths, including when only N() ran.
        return Unit
    }
}
