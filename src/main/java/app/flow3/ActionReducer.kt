/*
 * Bundles twelve bodies behind one Function2 whose integer kind picks the body. Kinds 0 and 6 and
 * a fallback for any other value emit composable content: a panel with an optional sheet, a
 * service-logo list item, and a view built by e_2.k. Kinds 1 to 5 and 7 to 10 reduce actions for
 * the auxToken, login, password.finish, qrAuth.info, select, confirmation.sbp, paymentOptionList,
 * tokenize and unbind packages. The four untyped fields are read differently per kind, and the
 * secondary constructors fix which field order goes with which kind. Most reducers wrap a next
 * state in a Vf.r_2 builder, register items through W2.A_2.v or W2.A_2.x, and return
 * Vf.s_2(builder.b, builder.a); a pair a state does not handle returns the same state with
 * n0.a_2.u(source).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") package app.flow3

import K.I0_2
import P.p1_2
import Z.*
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.fragment.app.G0_2
import app.descriptors.DescriptorRegistry
import app.layout.Filled
import app.layout.Panel
import app.layout.PanelContent
import app.layout.Unavailable
import spay.payment.Oc_2
import ru.evtatia.sdk.auth.analytics.LoginChoiceAccount
import ru.evtatia.sdk.auth.analytics.LoginChoiceAccountTapOnAccountFromList
import ru.evtatia.sdk.auth.analytics.ProfileChangePasswordSuccess
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordChoiceAccount
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordChoiceAccountTapOnAccountFromList
import ru.evtatia.sdk.auth.analytics.RegistrationChoiceAccount
import ru.evtatia.sdk.auth.analytics.RegistrationChoiceAccountTapOnAccountFromList
import ru.evtatia.sdk.auth.analytics.RegistrationChoiceAccountTapOnCreateNewAccount
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.Service
import ru.evtatia.sdk.auth.events.BusinessLogicEvent
import ru.evtatia.sdk.kassa.payments.model.AbstractWallet
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.PaymentIdCscConfirmation
import ru.evtatia.sdk.kassa.payments.model.SBP
import ru.evtatia.sdk.kassa.payments.model.SberBank
import ru.evtatia.sdk.kassa.payments.model.Wallet

/**
 * Two-argument function shared by several composables and state reducers;
 * [kind] selects which body runs and how [first]..[fourth] are read.
 */
class ActionReducer(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Emits the kind-6 list item: a full-width clickable row holding the header from second, then
     * a full-width box in which a text row shows the title from third and a logo box overlaps one
     * image per entry of fourth. When the low two bits of p2 equal 2 and x() returns true, only
     * N() runs and nothing is emitted. For p2 = 6 the masked value is 2, so the body is skipped
     * when x() holds; p2 = 7 masks to 3 and always emits. Either way the method returns n8.D_2.a.
     */
    private fun renderServiceLogos(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && (composer as Z.o).x()) {
            (composer as Z.o).N()
        } else {
            // baseModifier is the bare starting modifier reused for every node below; the root
            // wraps it with the string "ListItem.root" through ui.platform a_2.a and then d_2.c
            // with 1.0f.
            val baseModifier = m0.p_2.b
            val rootModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.ui.platform.a_2.a(baseModifier, "ListItem.root"), 1.0f
            )
            val composerImpl = composer as Z.o
            composerImpl.T(1619434824)
            // The interaction source is the value read by H, and u.K_2.f makes a new one only when
            // that value is the sentinel Z.k_2.a.
            val interactionSlot = composerImpl.H()
            val emptySlot = Z.k_2.a
            val interactionSource =
                (if (interactionSlot === emptySlot) u.K_2.f(composerImpl) else interactionSlot) as androidx.compose.foundation.interaction.MutableInteractionSource
            composerImpl.p(false)
            // first is cast to a nullable Function0 and passed with the interaction source to
            // foundation a_2.d, so the onClick given to the kind-6 constructor applies to the
            // whole root. a_2.o then adds the theme value e in its first float slot with mask 14,
            // and d_2.h applies the theme value Y.
            val rowModifier = androidx.compose.foundation.layout.d_2.h(
                androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.a_2.d(
                        rootModifier, interactionSource, P.v0_2.a(7, false), true, null, first as Function0<*>?, 24
                    ),
                    ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).e, 0.0f, 0.0f, 0.0f, 14
                ),
                ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).Y
            )
            val centerVertically = m0.c_2.k
            val arrangementStart = C.k_2.a

            // Row holding the title and the logos
            val rowPolicy = C.f0_2.a(arrangementStart, centerVertically, composerImpl, 48)
            val rowKey = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = m0.a_2.c(composerImpl, rowModifier)
            val nodeCompanion = L0.j_2.M
            val nodeConstructor = L0.i.b
            // This node order repeats for the box, the text row and the logo box. Read key P and
            // locals m(), materialize the modifier, call X(), then l(nodeConstructor) when O is
            // true or h0() otherwise, then set policy and locals, key and modifier. The four
            // p(true) calls at the end match these four X() calls by count, so adding or removing
            // a node means changing both.
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.h0()
            }
            val setRowKey = z5.a_2.n(nodeCompanion, composerImpl, rowPolicy, composerImpl, rowLocals)
            // The key setter runs only when O is true or H returns something other than rowKey, so
            // an existing node whose key did not change is not written again.
            if (composerImpl.O || composerImpl.H() != rowKey) {
                zb.a_2.d(rowKey, composerImpl, rowKey, setRowKey)
            }
            val setModifier = L0.i.c
            Z.b_2.x(setModifier, composerImpl, rowMaterialized)
            val rowScope = C.i0_2.a
            // The header from second is emitted first inside the row; the cast accepts null and
            // hands the value to f_2.c unchanged, with flags 6.
            ru.evtatia.sdk.auth.ui.compose.f_2.c(second as String?, composerImpl, 6)

            // Box that spans the full width
            val boxModifier = androidx.compose.foundation.layout.d_2.h(
                androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f),
                ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).Y
            )
            // The box policy uses alignment m0.c_2.a and false, and its modifier repeats full
            // width and d_2.h with theme value Y, as the row did.
            val boxPolicy = C.r_2.d(m0.c_2.a, false)
            val boxKey = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxMaterialized = m0.a_2.c(composerImpl, boxModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.h0()
            }
            val setBoxKey = z5.a_2.n(nodeCompanion, composerImpl, boxPolicy, composerImpl, boxLocals)
            if (composerImpl.O || composerImpl.H() != boxKey) {
                zb.a_2.d(boxKey, composerImpl, boxKey, setBoxKey)
            }
            Z.b_2.x(setModifier, composerImpl, boxMaterialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            composerImpl.T(1904173355)
            // maxLogosWidth is made from Float.MAX_VALUE through Z.b_2.s only when H returns the
            // sentinel, and is stored with e0. Later passes take the stored object from H instead
            // of making a new one, so its value carries over and starts at Float.MAX_VALUE.
            var widthSlot = composerImpl.H()
            if (widthSlot === emptySlot) {
                widthSlot = Z.b_2.s(Float.MAX_VALUE)
                composerImpl.e0(widthSlot)
            }
            val maxLogosWidth = widthSlot as androidx.compose.runtime.MutableState<Any?>
            composerImpl.p(false)
            val density = composerImpl.k(androidx.compose.ui.platform.LocalDensity).density
            val textRowBaseModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.o(
                    baseModifier, 0.0f, 0.0f, ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).e, 0.0f, 11
                ),
                1.0f
            )
            composerImpl.T(1904183480)
            // onMeasured is rebuilt when d(density) reports a change or the slot holds the
            // sentinel. Gf.b_2 builds it from the current density and the same maxLogosWidth
            // object the logo box reads below, so a density change yields a new callback carrying
            // the new density.
            val densityChanged = composerImpl.d(density)
            var measureSlot = composerImpl.H()
            if (densityChanged || measureSlot === emptySlot) {
                measureSlot = Gf.b_2(density, maxLogosWidth, 2)
                composerImpl.e0(measureSlot)
            }
            val onMeasured = measureSlot as Function1<Any?, Any?>
            composerImpl.p(false)
            // The callback is attached to the text row modifier through ui.layout a_2.d, and the
            // result is aligned to centerStart within the box scope.
            val measuredModifier = androidx.compose.ui.layout.a_2.d(textRowBaseModifier, onMeasured)
            val centerStart = m0.c_2.e
            val textRowModifier = boxScope.a(measuredModifier, centerStart)

            // Row with the title text
            val textRowPolicy = C.f0_2.a(arrangementStart, centerVertically, composerImpl, 48)
            val textRowKey = composerImpl.P
            val textRowLocals = composerImpl.m()
            val textRowMaterialized = m0.a_2.c(composerImpl, textRowModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.h0()
            }
            val setTextRowKey = z5.a_2.n(nodeCompanion, composerImpl, textRowPolicy, composerImpl, textRowLocals)
            if (composerImpl.O || composerImpl.H() != textRowKey) {
                zb.a_2.d(textRowKey, composerImpl, textRowKey, setTextRowKey)
            }
            Z.b_2.x(setModifier, composerImpl, textRowMaterialized)
            // The title modifier applies the row scope's i0_2.a to baseModifier, then Pa.d_2.l
            // with 1.0f. Colour and style come from the theme objects read through e_2.o and
            // e_2.q.
            val textModifier = Pa.d_2.l(C.i0_2.a(rowScope, baseModifier), 1.0f)
            val textColor = ru.evtatia.sdk.auth.ui.compose.e_2.o(composerImpl).a.a
            val textStyle = ru.evtatia.sdk.auth.ui.compose.e_2.q(composerImpl).l
            // third is cast to a non-null String, so a null title throws here, after the row, box
            // and text row nodes have already been opened.
            p1_2.b(
                third as String, textModifier, textColor, 0L, 0L, null, 0L, 2, false, 1, 0, null, textStyle,
                composerImpl, 0, 3120, 55288
            )

            // Box with the overlapping service logos
            val logosBaseModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.r(
                    Pa.d_2.l(
                        androidx.compose.foundation.layout.d_2.d(
                            baseModifier, ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).V
                        ),
                        1.0f
                    ),
                    0.0f, (maxLogosWidth.value as Number).toFloat(), 1
                ),
                ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).c, 0.0f, 0.0f, 0.0f, 14
            )
            val verticalCenter = m0.c_2.j
            // VerticalAlignElement with m0.c_2.j is appended after the padding, and the box policy
            // aligns children to centerStart, so logos differ in placement only by the index-based
            // value given to a_2.o below.
            val logosModifier = logosBaseModifier.then(VerticalAlignElement(verticalCenter))
            val logosPolicy = C.r_2.d(centerStart, false)
            val logosKey = composerImpl.P
            val logosLocals = composerImpl.m()
            val logosMaterialized = m0.a_2.c(composerImpl, logosModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.h0()
            }
            val setLogosKey = z5.a_2.n(nodeCompanion, composerImpl, logosPolicy, composerImpl, logosLocals)
            if (composerImpl.O || composerImpl.H() != logosKey) {
                zb.a_2.d(logosKey, composerImpl, logosKey, setLogosKey)
            }
            Z.b_2.x(setModifier, composerImpl, logosMaterialized)
            composerImpl.T(706771323)
            // fourth must be a non-null List whose elements are all Service; a null list or
            // another element type throws inside the open groups. An empty list still emits the
            // logo box, with no images.
            val services = fourth as List<*>
            // Logos are drawn from the last service to the first, each one shifted by its index
            services.asReversed().forEachIndexed { index, service ->
                val logoUrl = (service as Service).logoUrl
                val contentScale = J0.j_2.a
                composerImpl.T(-943981937)
                val dimensLocal = xf.g_2.b
                val offsetDimens = composerImpl.k(dimensLocal) as xf.b_2
                composerImpl.p(false)
                // With services [A, B, C], the reversed view gives C index 0 and value 0, B index
                // 1 and h, and A index 2 and 2h. Here h comes from the xf.b_2 read from local
                // xf.g_2.b. That product goes in the third float slot of a_2.o with mask 11, and
                // each logo is then sized with K from a second read of the same local.
                val offsetModifier = androidx.compose.foundation.layout.a_2.o(
                    baseModifier, 0.0f, 0.0f, offsetDimens.h * index, 0.0f, 11
                )
                composerImpl.T(-943981937)
                val sizeDimens = composerImpl.k(dimensLocal) as xf.b_2
                composerImpl.p(false)
                val logoModifier = S6.u0_2.Q(
                    androidx.compose.foundation.layout.d_2.m(offsetModifier, sizeDimens.K), J.e_2.a
                )
                composerImpl.U(-941517612)
                val fit = k3.b_2.g
                // Each logo is loaded from its logoUrl with the painter from X2.t_2.N, fit
                // k3.b_2.g, alignment centerStart and J0.j_2.a, with flags 12583480.
                V4.h0_2.c(
                    logoUrl, X2.t_2.N(k3.s_2.a, composerImpl), logoModifier, fit, null, centerStart, contentScale,
                    composerImpl, 12583480, 0
                )
                composerImpl.p(false)
            }
            // p(false) pairs with the T(706771323) call made before the loop, and the four p(true)
            // calls that follow are one per X() made for the row, box, text row and logo box.
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        return n8.D_2.a
    }

    /**
     * Reports metrics for a payment option list action, then always hands state and action to the
     * reducer in second and returns its Vf.s_2. Reporting comes first, so an exception thrown
     * while building a report, such as an unmatched option type, also stops the reduction. first
     * is the reporter, third returns the user auth type and fourth returns a nullable tokenize
     * scheme, as the kind-8 constructor stores them.
     */
    private fun reportPaymentOptionMetrics(p1: Any?, p2: Any?): Any? {
        val state = p1 as ru.evtatia.sdk.kassa.payments.paymentOptionList.v_2
        val action = p2 as ru.evtatia.sdk.kassa.payments.paymentOptionList.g_2
        val getUserAuthType = third as Function0<*>
        val reporter = first as ru.evtatia.sdk.kassa.payments.metrics.h_2
        // For l0_2 a screenError report is sent. When the scheme from fourth is non-null, the
        // parameters hold both the auth type and the scheme through o8.p_2.E0; otherwise only the
        // auth type is wrapped by S6.u0_2.t0.
        if (action is ru.evtatia.sdk.kassa.payments.paymentOptionList.l0_2) {
            val tokenizeScheme = (fourth as Function0<*>).invoke() as ru.evtatia.sdk.kassa.payments.metrics.n_2?
            reporter.a(
                "screenError",
                if (tokenizeScheme != null) {
                    o8.p_2.E0(
                        arrayOf<ru.evtatia.sdk.kassa.payments.metrics.e_2>(
                            getUserAuthType.invoke() as ru.evtatia.sdk.kassa.payments.metrics.e_2,
                            tokenizeScheme
                        )
                    )
                } else {
                    S6.u0_2.t0(getUserAuthType.invoke())
                }
            )
        } else if (action is ru.evtatia.sdk.kassa.payments.paymentOptionList.m0_2) {
            // m0_2 reports screenPaymentOptions only when action.b is true; when it is false
            // nothing is sent, but the action still reaches the reducer.
            if (action.b) {
                val options = action.a.b()
                val types = ArrayList<String>()
                // Each option maps to one type string: LinkedCard, AbstractWallet and Wallet map
                // to wallet; PaymentIdCscConfirmation and BankCardPaymentOption map to bank-card;
                // SberBank maps to sber-pay; SBP maps to sbp. The list keeps option order and
                // keeps repeats. Any other option type throws NoWhenBranchMatchedException.
                for (option in options) {
                    val type = when (option) {
                        is LinkedCard,
                        is AbstractWallet,
                        is Wallet -> "wallet"
                        is PaymentIdCscConfirmation,
                        is BankCardPaymentOption -> "bank-card"
                        is SberBank -> "sber-pay"
                        is SBP -> "sbp"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    types.add(type)
                }
                // Only the first BankCardPaymentOption is checked, and one more bank-card is
                // appended if it has payment instruments. For options [LinkedCard,
                // BankCardPaymentOption with two instruments, SBP], the list becomes wallet,
                // bank-card, sbp, bank-card before o8.o.b1 is applied.
                val bankCardOption = options.firstOrNull { it is BankCardPaymentOption } as BankCardPaymentOption?
                if (bankCardOption != null && bankCardOption.paymentInstruments.isNotEmpty()) {
                    types.add("bank-card")
                }
                // The list handed to metrics g_2 is the result of o8.o.b1 rather than the raw
                // list, and getUserAuthType is invoked again for this report.
                val reportedTypes = o8.o.b1(types)
                reporter.a(
                    "screenPaymentOptions",
                    o8.p_2.G0(
                        arrayOf<ru.evtatia.sdk.kassa.payments.metrics.e_2>(
                            getUserAuthType.invoke() as ru.evtatia.sdk.kassa.payments.metrics.e_2,
                            ru.evtatia.sdk.kassa.payments.metrics.g_2(reportedTypes)
                        )
                    )
                )
            }
        } else if (action is ru.evtatia.sdk.kassa.payments.paymentOptionList.d_2) {
            // d_2 and e_2 send the same actionUnbindBankCard event and differ only in the value 0
            // or 1 given to metrics q_2.
            reporter.a("actionUnbindBankCard", S6.u0_2.t0(ru.evtatia.sdk.kassa.payments.metrics.q_2(0)))
        } else if (action is ru.evtatia.sdk.kassa.payments.paymentOptionList.e_2) {
            reporter.a("actionUnbindBankCard", S6.u0_2.t0(ru.evtatia.sdk.kassa.payments.metrics.q_2(1)))
        }
        // Every action, with or without a report, is reduced by the x_2 in second; a null second
        // makes this cast fail after any report has already been sent.
        return (second as ru.evtatia.sdk.kassa.payments.paymentOptionList.x_2).invoke(state, action) as Vf.s_2
    }

    /**
     * Reduces tokenize actions over three state types, q_2, r_2 and s_2; any other state throws
     * NoWhenBranchMatchedException. Unhandled pairs return the unchanged state with
     * n0.a_2.u(source), where source comes from third. The items built here take this instance as
     * first argument, and the trailing index of tokenize d_2 is distinct per call site, 0 to 6.
     */
    private fun reduceTokenize(p1: Any?, p2: Any?): Any? {
        val state = p1 as ru.evtatia.sdk.kassa.payments.tokenize.a_2
        val action = p2 as ru.evtatia.sdk.kassa.payments.tokenize.l_2
        val source = third as Vf.d_2
        // From q_2 only action i moves on: a new r_2 is built from action.a, and d_2 items 0 then
        // 1 are added with W2.A_2.v in that order.
        if (state is ru.evtatia.sdk.kassa.payments.tokenize.q_2) {
            if (action is ru.evtatia.sdk.kassa.payments.tokenize.i) {
                val builder = Vf.r_2(ru.evtatia.sdk.kassa.payments.tokenize.r_2(action.a))
                W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.tokenize.d_2(this, builder, null, 0))
                W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.tokenize.d_2(this, builder, null, 1))
                return Vf.s_2(builder.b, builder.a)
            }
            return Vf.s_2(n0.a_2.u(source), state)
        }
        // r_2 handles five actions. g_2 and h_2 keep the state and add source first. f_2 keeps it
        // and adds d_2 index 3, then Oc_2 with 18. j_2 moves to s_2, built from state.a and the
        // error.
        if (state is ru.evtatia.sdk.kassa.payments.tokenize.r_2) {
            if (action is ru.evtatia.sdk.kassa.payments.tokenize.g_2) {
                val builder = Vf.r_2(state)
                W2.A_2.v(builder, source)
                W2.A_2.x(builder, ru.evtatia.sdk.kassa.payments.tokenize.e_2(this, action, builder, null))
                return Vf.s_2(builder.b, builder.a)
            }
            if (action is ru.evtatia.sdk.kassa.payments.tokenize.h_2) {
                val builder = Vf.r_2(state)
                W2.A_2.v(builder, source)
                W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.tokenize.d_2(this, builder, null, 2))
                return Vf.s_2(builder.b, builder.a)
            }
            if (action is ru.evtatia.sdk.kassa.payments.tokenize.f_2) {
                val builder = Vf.r_2(state)
                W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.tokenize.d_2(this, builder, null, 3))
                W2.A_2.x(builder, Oc_2(this, null, 18))
                return Vf.s_2(builder.b, builder.a)
            }
            // For k_2, the request o combines action.a with the flag from the current r_2's a.a().
            // The c_2 item carrying that request is added with W2.A_2.x before source.
            if (action is ru.evtatia.sdk.kassa.payments.tokenize.k_2) {
                val builder = Vf.r_2(state)
                val tokenizeInput = action.a
                val currentState = builder.a
                val flag = (currentState as ru.evtatia.sdk.kassa.payments.tokenize.r_2).a.a()
                val request = ru.evtatia.sdk.kassa.payments.tokenize.o(tokenizeInput, flag)
                W2.A_2.x(builder, ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, request, null, 24))
                W2.A_2.v(builder, source)
                // The result pairs builder.b with currentState, the builder.a value read before
                // the two W2.A_2 calls, instead of reading builder.a again.
                return Vf.s_2(builder.b, currentState)
            }
            if (action is ru.evtatia.sdk.kassa.payments.tokenize.j_2) {
                val error = action.a
                val builder = Vf.r_2(ru.evtatia.sdk.kassa.payments.tokenize.s_2(state.a, error))
                W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.tokenize.d_2(this, builder, null, 4))
                return Vf.s_2(builder.b, builder.a)
            }
            return Vf.s_2(n0.a_2.u(source), state)
        }
        // Past this check only s_2 remains. Like q_2, it reacts only to i, moving to r_2 from
        // action.a with d_2 indices 5 then 6.
        if (state !is ru.evtatia.sdk.kassa.payments.tokenize.s_2) {
            throw NoWhenBranchMatchedException()
        }
        if (action is ru.evtatia.sdk.kassa.payments.tokenize.i) {
            val builder = Vf.r_2(ru.evtatia.sdk.kassa.payments.tokenize.r_2(action.a))
            W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.tokenize.d_2(this, builder, null, 5))
            W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.tokenize.d_2(this, builder, null, 6))
            return Vf.s_2(builder.b, builder.a)
        }
        return Vf.s_2(n0.a_2.u(source), state)
    }

    /**
     * Reduces unbind actions. In k_2, a_2 picks one of two next states; i and l_2 react to b_2;
     * l_2 also handles d_2 and c_2. An unmatched state does not throw here: it reaches the last
     * line and is returned unchanged with n0.a_2.u(source), where source comes from third. The
     * impl.d_2 items use a per-site index from 0 to 7, each once.
     */
    private fun reduceUnbind(p1: Any?, p2: Any?): Any? {
        val state = p1 as ru.evtatia.sdk.kassa.payments.unbind.m_2
        val action = p2 as ru.evtatia.sdk.kassa.payments.unbind.e_2
        val source = third as Vf.d_2
        if (state is ru.evtatia.sdk.kassa.payments.unbind.k_2) {
            if (action is ru.evtatia.sdk.kassa.payments.unbind.a_2) {
                val linkedCard = action.a
                // A non-null linked card wins. When action.a and action.b are both set, only j_2
                // is reached; when both are null, the state stays k_2.
                if (linkedCard != null) {
                    val builder = Vf.r_2(ru.evtatia.sdk.kassa.payments.unbind.j_2(linkedCard))
                    W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.unbind.impl.d_2(this, builder, null, 4))
                    return Vf.s_2(builder.b, builder.a)
                }
                val instrument = action.b
                if (instrument != null) {
                    val builder = Vf.r_2(ru.evtatia.sdk.kassa.payments.unbind.i(instrument))
                    W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.unbind.impl.d_2(this, builder, null, 5))
                    return Vf.s_2(builder.b, builder.a)
                }
                return Vf.s_2(n0.a_2.u(source), state)
            }
            return Vf.s_2(n0.a_2.u(source), state)
        }
        // i and l_2 both turn b_2 into a fresh l_2 from state.a but add different d_2 pairs: 6 and
        // 7 from i, 0 and 1 from l_2.
        if (state is ru.evtatia.sdk.kassa.payments.unbind.i) {
            if (action is ru.evtatia.sdk.kassa.payments.unbind.b_2) {
                val builder = Vf.r_2(ru.evtatia.sdk.kassa.payments.unbind.l_2(state.a))
                W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.unbind.impl.d_2(this, builder, null, 6))
                W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.unbind.impl.d_2(this, builder, null, 7))
                return Vf.s_2(builder.b, builder.a)
            }
            return Vf.s_2(n0.a_2.u(source), state)
        }
        if (state is ru.evtatia.sdk.kassa.payments.unbind.l_2) {
            if (action is ru.evtatia.sdk.kassa.payments.unbind.b_2) {
                val builder = Vf.r_2(ru.evtatia.sdk.kassa.payments.unbind.l_2(state.a))
                W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.unbind.impl.d_2(this, builder, null, 0))
                W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.unbind.impl.d_2(this, builder, null, 1))
                return Vf.s_2(builder.b, builder.a)
            }
            // d_2 and c_2 keep the l_2 state, add a d_2 item first with W2.A_2.x (indices 2 and
            // 3), and then add source with W2.A_2.v.
            if (action is ru.evtatia.sdk.kassa.payments.unbind.d_2) {
                val builder = Vf.r_2(state)
                W2.A_2.x(builder, ru.evtatia.sdk.kassa.payments.unbind.impl.d_2(this, builder, null, 2))
                W2.A_2.v(builder, source)
                return Vf.s_2(builder.b, builder.a)
            }
            if (action is ru.evtatia.sdk.kassa.payments.unbind.c_2) {
                val builder = Vf.r_2(state)
                W2.A_2.x(builder, ru.evtatia.sdk.kassa.payments.unbind.impl.d_2(this, builder, null, 3))
                W2.A_2.v(builder, source)
                return Vf.s_2(builder.b, builder.a)
            }
            return Vf.s_2(n0.a_2.u(source), state)
        }
        return Vf.s_2(n0.a_2.u(source), state)
    }

    /**
     * Builds the result kind 7 uses for d_2 and b_2 actions: state k_2 holding the given error,
     * which may be null, plus one confirmation.sbp impl.a_2 item with index 1.
     */
    fun toErrorState(error: Throwable?): Vf.s_2 {
        val builder = Vf.r_2(ru.evtatia.sdk.kassa.payments.confirmation.sbp.k_2(error))
        W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.a_2(this, builder, null, 1))
        return Vf.s_2(builder.b, builder.a)
    }

    /**
     * Dispatches on kind. Kinds 2, 3, 5, 6, 7 and 8 have secondary constructors below. Kinds 0, 1,
     * 4, 9 and 10 and the fallback branch need the primary constructor, with fields in the order
     * each body casts them. Any kind above 10 or below 0 runs the fallback body, and a field of
     * the wrong type throws at its cast when a branch reads it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {

        // Kind 0 emits a panel: first is the Panel, second the event function, third the
        // DescriptorRegistry and fourth an optional CustomPageSheet. It picks one of three bodies
        // by panel.content, Empty, Filled or Unavailable, and may then add a sheet for that panel.
        // PanelCallback codes 0 to 8 each appear at exactly one site here, so moving a code moves
        // it to a different control.
        0 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as Z.o).x()) {
                (composer as Z.o).N()
            } else {
                val panel = first as Panel
                val content = panel.content
                // Empty is matched with == and handled first. Content that is neither Empty,
                // Filled nor Unavailable throws through G0_2.d.
                val isLoading = content == PanelContent.Empty
                val emptySlot = Z.k_2.a
                val registry = third as DescriptorRegistry
                val onEvent = second as Function1<Any?, Any?>

                if (isLoading) {
                    val composerImpl = composer as Z.o
                    composerImpl.T(-1282790153)
                    composerImpl.T(-1282788927)
                    // Each callback is rebuilt when g(onEvent) or i(panel) reports a change, or
                    // the slot holds the sentinel; otherwise the value from H is used. A new panel
                    // object therefore gets new callbacks with codes 0 and 6.
                    val retryChanged = composerImpl.g(onEvent) or composerImpl.i(panel)
                    var retrySlot = composerImpl.H()
                    if (retryChanged || retrySlot === emptySlot) {
                        retrySlot = PanelCallback(onEvent, panel, 0)
                        composerImpl.e0(retrySlot)
                    }
                    val onRetryBlock = retrySlot as Function0<*>
                    composerImpl.p(false)
                    composerImpl.T(-1282786073)
                    val closeChanged = composerImpl.g(onEvent) or composerImpl.i(panel)
                    var closeSlot = composerImpl.H()
                    if (closeChanged || closeSlot === emptySlot) {
                        closeSlot = PanelCallback(onEvent, panel, 6)
                        composerImpl.e0(closeSlot)
                    }
                    val onCloseBlock = closeSlot as Function0<*>
                    composerImpl.p(false)
                    // e_2.c receives the code-0 and code-6 callbacks in that order, plus d_2.c,
                    // with flags 384.
                    com.bumptech.glide.e_2.c(
                        onRetryBlock, onCloseBlock, androidx.compose.foundation.layout.d_2.c, composerImpl, 384
                    )
                    composerImpl.p(false)
                } else if (content is Filled) {
                    val composerImpl = composer as Z.o
                    composerImpl.T(-1111411807)
                    // The descriptor is looked up by the block's type id. A missing descriptor
                    // shows the e_2.l fallback with code 1 in place of the block.
                    val descriptor = registry.findByType(content.block.type.id)
                    if (descriptor != null) {
                        composerImpl.T(-1111311708)
                        // The found block sits in a node padded with 16.0f through a_2.k and
                        // wrapped by m0.a_2.a with I0_2 code 5, which takes the code-7 callback
                        // and the no-op below.
                        val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.d_2.c, 16.0f
                        )
                        composerImpl.T(-1282765933)
                        val selectChanged = composerImpl.g(onEvent) or composerImpl.i(panel)
                        var selectSlot = composerImpl.H()
                        if (selectChanged || selectSlot === emptySlot) {
                            selectSlot = PanelCallback(onEvent, panel, 7)
                            composerImpl.e0(selectSlot)
                        }
                        val onSelect = selectSlot as Function0<*>
                        // The no-op Be.i(25) has no change keys: it is created only when the slot
                        // from T0.t_2.h holds the sentinel, and is never rebuilt after that.
                        var noOpSlot = T0.t_2.h(-1282760210, composerImpl, false)
                        if (noOpSlot === emptySlot) {
                            noOpSlot = Be.i(25)
                            composerImpl.e0(noOpSlot)
                        }
                        val noOp = noOpSlot as Function0<*>
                        composerImpl.p(false)
                        val clickableModifier = m0.a_2.a(paddedModifier, I0_2(5, onSelect, noOp))
                        val measurePolicy = C.r_2.d(m0.c_2.a, false)
                        val compositeKey = composerImpl.P
                        val localMap = composerImpl.m()
                        val materialized = m0.a_2.c(composerImpl, clickableModifier)
                        val nodeConstructor = L0.i.b
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(nodeConstructor)
                        } else {
                            composerImpl.h0()
                        }
                        // This node writes policy, locals, key and modifier through separate L0.i
                        // setters in that order, and writes the key only when O is true or the key
                        // changed.
                        Z.b_2.x(L0.i.f, composerImpl, measurePolicy)
                        Z.b_2.x(L0.i.e, composerImpl, localMap)
                        val setCompositeKey = L0.i.i
                        if (composerImpl.O || composerImpl.H() != compositeKey) {
                            n0.a_2.v(compositeKey, composerImpl, compositeKey, setCompositeKey)
                        }
                        Z.b_2.x(L0.i.c, composerImpl, materialized)
                        // The code-8 callback is provided as the value of
                        // PanelLocals.localCallback around the content built by Ef.b_2 code 3 from
                        // the descriptor and the Filled content.
                        val localCallback = PanelLocals.localCallback
                        composerImpl.T(1454791434)
                        val providedChanged = composerImpl.g(onEvent) or composerImpl.i(panel)
                        var providedSlot = composerImpl.H()
                        if (providedChanged || providedSlot === emptySlot) {
                            providedSlot = PanelCallback(onEvent, panel, 8)
                            composerImpl.e0(providedSlot)
                        }
                        val providedCallback = providedSlot as Function0<*>
                        composerImpl.p(false)
                        Z.b_2.a(
                            localCallback provides providedCallback,
                            h0.c_2.d(-1561016290, Ef.b_2(3, descriptor, content), composerImpl),
                            composerImpl,
                            56
                        )
                        // p(true) pairs with the X() call for this node and p(false) with the
                        // T(-1111311708) call above.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        // When no descriptor is found, the same e_2.l view used for Unavailable is
                        // shown, with the code-1 callback.
                        composerImpl.T(-1109549947)
                        composerImpl.T(-1282706751)
                        val fallbackChanged = composerImpl.g(onEvent) or composerImpl.i(panel)
                        var fallbackSlot = composerImpl.H()
                        if (fallbackChanged || fallbackSlot === emptySlot) {
                            fallbackSlot = PanelCallback(onEvent, panel, 1)
                            composerImpl.e0(fallbackSlot)
                        }
                        val onFallback = fallbackSlot as Function0<*>
                        composerImpl.p(false)
                        com.bumptech.glide.e_2.l(
                            onFallback, androidx.compose.foundation.layout.d_2.c, composerImpl, 48
                        )
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                } else {
                    // Unavailable uses the same e_2.l view as a missing descriptor, but its
                    // callback carries code 2 instead of 1.
                    if (content !is Unavailable) {
                        throw G0_2.d(-1282789299, composer as Z.o, false)
                    }
                    val composerImpl = composer as Z.o
                    composerImpl.T(-1108956917)
                    composerImpl.T(-1282685439)
                    val unavailableChanged = composerImpl.g(onEvent) or composerImpl.i(panel)
                    var unavailableSlot = composerImpl.H()
                    if (unavailableChanged || unavailableSlot === emptySlot) {
                        unavailableSlot = PanelCallback(onEvent, panel, 2)
                        composerImpl.e0(unavailableSlot)
                    }
                    val onUnavailable = unavailableSlot as Function0<*>
                    composerImpl.p(false)
                    com.bumptech.glide.e_2.l(
                        onUnavailable, androidx.compose.foundation.layout.d_2.c, composerImpl, 48
                    )
                    composerImpl.p(false)
                }

                // A sheet is added only when fourth is non-null and its panelIndex equals
                // panel.index, after the content body; a sheet for another panel is skipped here.
                // Its subtype picks Actions, Picker or Settings, and any other subtype throws
                // through G0_2.d.
                val blockBadge = fourth as CustomPageSheet?
                if (blockBadge != null && blockBadge.panelIndex == panel.index) {
                    if (blockBadge is Actions) {
                        val composerImpl = composer as Z.o
                        composerImpl.T(-1282674504)
                        val badgeDescriptor = registry.findByType(blockBadge.block.type.id)
                        // isEnabled is false when the registry has no descriptor for the sheet
                        // block's type. The three action callbacks use codes 3, 4 and 5. The
                        // dismiss callback from Bd.q_2 code 13 is keyed only on onEvent, so a
                        // panel change does not rebuild it.
                        val isEnabled = if (badgeDescriptor != null) badgeDescriptor.isEnabled else false
                        composerImpl.T(-1282670015)
                        val firstChanged = composerImpl.g(onEvent) or composerImpl.i(panel)
                        var firstSlot = composerImpl.H()
                        if (firstChanged || firstSlot === emptySlot) {
                            firstSlot = PanelCallback(onEvent, panel, 3)
                            composerImpl.e0(firstSlot)
                        }
                        val firstCallback = firstSlot as Function0<*>
                        composerImpl.p(false)
                        composerImpl.T(-1282667069)
                        val secondChanged = composerImpl.g(onEvent) or composerImpl.i(panel)
                        var secondSlot = composerImpl.H()
                        if (secondChanged || secondSlot === emptySlot) {
                            secondSlot = PanelCallback(onEvent, panel, 4)
                            composerImpl.e0(secondSlot)
                        }
                        val secondCallback = secondSlot as Function0<*>
                        composerImpl.p(false)
                        composerImpl.T(-1282664159)
                        val thirdChanged = composerImpl.g(onEvent) or composerImpl.i(panel)
                        var thirdSlot = composerImpl.H()
                        if (thirdChanged || thirdSlot === emptySlot) {
                            thirdSlot = PanelCallback(onEvent, panel, 5)
                            composerImpl.e0(thirdSlot)
                        }
                        val thirdCallback = thirdSlot as Function0<*>
                        composerImpl.p(false)
                        composerImpl.T(-1282661256)
                        val eventChanged = composerImpl.g(onEvent)
                        var dismissSlot = composerImpl.H()
                        if (eventChanged || dismissSlot === emptySlot) {
                            dismissSlot = Bd.q_2(13, onEvent)
                            composerImpl.e0(dismissSlot)
                        }
                        val onDismiss = dismissSlot as Function0<*>
                        composerImpl.p(false)
                        X2.t_2.b(
                            isEnabled, firstCallback, secondCallback, thirdCallback, onDismiss,
                            androidx.compose.foundation.layout.d_2.c, composerImpl, 196608
                        )
                        composerImpl.p(false)
                    } else if (blockBadge is Picker) {
                        val composerImpl = composer as Z.o
                        // Picker builds four callbacks: Ef.b_2 code 2, keyed on onEvent and panel,
                        // and Bd.q_2 14, Bd.r_2 7 and Bd.q_2 15, keyed only on onEvent. The picker
                        // view receives third cast again as the registry.
                        composerImpl.T(-1282654978)
                        composerImpl.T(-1282652140)
                        val pickChanged = composerImpl.g(onEvent) or composerImpl.i(panel)
                        var pickSlot = composerImpl.H()
                        if (pickChanged || pickSlot === emptySlot) {
                            pickSlot = Ef.b_2(2, onEvent, panel)
                            composerImpl.e0(pickSlot)
                        }
                        val onPick = pickSlot as Function2<Any?, Any?, Any?>
                        composerImpl.p(false)
                        composerImpl.T(-1282646632)
                        val dismissChanged = composerImpl.g(onEvent)
                        var dismissSlot = composerImpl.H()
                        if (dismissChanged || dismissSlot === emptySlot) {
                            dismissSlot = Bd.q_2(14, onEvent)
                            composerImpl.e0(dismissSlot)
                        }
                        val onDismiss = dismissSlot as Function0<*>
                        composerImpl.p(false)
                        composerImpl.T(-1282643768)
                        val valueChanged = composerImpl.g(onEvent)
                        var valueSlot = composerImpl.H()
                        if (valueChanged || valueSlot === emptySlot) {
                            valueSlot = Bd.r_2(7, onEvent)
                            composerImpl.e0(valueSlot)
                        }
                        val onValue = valueSlot as Function1<Any?, Any?>
                        composerImpl.p(false)
                        composerImpl.T(-1282638664)
                        val extraChanged = composerImpl.g(onEvent)
                        var extraSlot = composerImpl.H()
                        if (extraChanged || extraSlot === emptySlot) {
                            extraSlot = Bd.q_2(15, onEvent)
                            composerImpl.e0(extraSlot)
                        }
                        val onExtra = extraSlot as Function0<*>
                        composerImpl.p(false)
                        a.a_2.b(third as DescriptorRegistry, onPick, onDismiss, onValue, onExtra, composerImpl, 8)
                        composerImpl.p(false)
                    } else {
                        if (blockBadge !is Settings) {
                            throw G0_2.d(-1282675534, composer as Z.o, false)
                        }
                        // Settings shows RegistryDialog for blockBadge.block, with Ff.i code 9
                        // keyed on onEvent and panel and Bd.q_2 code 16 keyed only on onEvent.
                        val composerImpl = composer as Z.o
                        composerImpl.T(-1282634415)
                        composerImpl.T(-1282629777)
                        val detailsChanged = composerImpl.g(onEvent) or composerImpl.i(panel)
                        var detailsSlot = composerImpl.H()
                        if (detailsChanged || detailsSlot === emptySlot) {
                            detailsSlot = Ff.i(9, onEvent, panel)
                            composerImpl.e0(detailsSlot)
                        }
                        val onDetails = detailsSlot as Function1<Any?, Any?>
                        composerImpl.p(false)
                        composerImpl.T(-1282624456)
                        val dismissChanged = composerImpl.g(onEvent)
                        var dismissSlot = composerImpl.H()
                        if (dismissChanged || dismissSlot === emptySlot) {
                            dismissSlot = Bd.q_2(16, onEvent)
                            composerImpl.e0(dismissSlot)
                        }
                        val onDismiss = dismissSlot as Function0<*>
                        composerImpl.p(false)
                        val details = blockBadge.block
                        com.bumptech.glide.d_2.RegistryDialog(third as DescriptorRegistry, details, onDetails, onDismiss, composerImpl, 72)
                        composerImpl.p(false)
                    }
                }
            }
            // Kind 0 returns n8.D_2.a whether it emitted content or skipped.
            n8.D_2.a
        }

        // Kind 1 reduces the auxToken flow over states o, l_2, m_2 and n_2, with source in third.
        // Any other state throws NoWhenBranchMatchedException, and unmatched actions keep the
        // state. auxToken impl.a_2 indices 0 to 4 and impl.b_2 indices 0 to 4 each appear once.
        1 -> {
            val state = p1 as ru.evtatia.sdk.auth.auxToken.p_2
            val action = p2 as ru.evtatia.sdk.auth.auxToken.h_2
            val source = third as Vf.d_2
            val result: Vf.s_2
            // From o, e_2 keeps o and adds source, then b_2 index 4. g_2 moves to l_2 with the
            // action's account and applicationInfo. f_2 moves to m_2 holding the failure.
            if (state is ru.evtatia.sdk.auth.auxToken.o) {
                if (action is ru.evtatia.sdk.auth.auxToken.e_2) {
                    val builder = Vf.r_2(state)
                    W2.A_2.v(builder, source)
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.auxToken.impl.b_2(this, action, null, 4))
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.auxToken.g_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.auxToken.l_2(action.account, action.applicationInfo))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.auxToken.impl.a_2(this, builder, null, 3))
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.auxToken.f_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.auxToken.m_2(action.failure))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.auxToken.impl.a_2(this, builder, null, 4))
                    result = Vf.s_2(builder.b, builder.a)
                } else {
                    result = Vf.s_2(n0.a_2.u(source), state)
                }
            } else if (state is ru.evtatia.sdk.auth.auxToken.l_2) {
                // l_2 accepts only d_2, moving to n_2 with the same account and applicationInfo
                // and adding a_2 index 1 before b_2 index 1.
                if (action is ru.evtatia.sdk.auth.auxToken.d_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.auxToken.n_2(state.account, state.applicationInfo))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.auxToken.impl.a_2(this, builder, null, 1))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.auxToken.impl.b_2(this, action, null, 1))
                    result = Vf.s_2(builder.b, builder.a)
                } else {
                    result = Vf.s_2(n0.a_2.u(source), state)
                }
            } else if (state is ru.evtatia.sdk.auth.auxToken.m_2) {
                // m_2 moves to LoadingAuxAuthorizationInfo.INSTANCE on e_2, the same action that
                // keeps o in place, adding a_2 index 0, then b_2 index 0.
                if (action is ru.evtatia.sdk.auth.auxToken.e_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.auxToken.LoadingAuxAuthorizationInfo.INSTANCE)
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.auxToken.impl.a_2(this, builder, null, 0))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.auxToken.impl.b_2(this, action, null, 0))
                    result = Vf.s_2(builder.b, builder.a)
                } else {
                    result = Vf.s_2(n0.a_2.u(source), state)
                }
            } else {
                if (state !is ru.evtatia.sdk.auth.auxToken.n_2) {
                    throw NoWhenBranchMatchedException()
                }
                // In n_2, c_2 keeps the state and adds b_2 index 2 with W2.A_2.x before source.
                // b_2 goes back to l_2 with the same account and applicationInfo, adding b_2 index
                // 3 with W2.A_2.x, then a_2 index 2.
                if (action is ru.evtatia.sdk.auth.auxToken.c_2) {
                    val builder = Vf.r_2(state)
                    W2.A_2.x(builder, ru.evtatia.sdk.auth.auxToken.impl.b_2(this, action, null, 2))
                    W2.A_2.v(builder, source)
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.auxToken.b_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.auxToken.l_2(state.account, state.applicationInfo))
                    W2.A_2.x(builder, ru.evtatia.sdk.auth.auxToken.impl.b_2(this, action, null, 3))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.auxToken.impl.a_2(this, builder, null, 2))
                    result = Vf.s_2(builder.b, builder.a)
                } else {
                    result = Vf.s_2(n0.a_2.u(source), state)
                }
            }
            result
        }

        // Kind 2 reduces the login flow over n_2 and o, with source in third, as the kind-2
        // constructor stores it. Other states throw NoWhenBranchMatchedException.
        2 -> {
            val state = p1 as ru.evtatia.sdk.auth.login.p_2
            val action = p2 as ru.evtatia.sdk.auth.login.h_2
            val source = third as Vf.d_2
            val result: Vf.s_2
            if (state is ru.evtatia.sdk.auth.login.n_2) {
                // d_2 replaces n_2 with a new n_2 built from action.a.
                if (action is ru.evtatia.sdk.auth.login.d_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.login.n_2(action.a))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.login.impl.a_2(this, builder, null, 0))
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.login.a_2) {
                    val builder = Vf.r_2(state)
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, action, null, 9))
                    W2.A_2.v(builder, source)
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.login.g_2) {
                    // g_2 moves to o carrying the current state.a. The login impl.b_2 item
                    // receives both the old n_2 state and the action.
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.login.o(state.a))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.login.impl.a_2(this, builder, null, 1))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.login.impl.b_2(this, state, action, null))
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.login.f_2) {
                    // f_2 and c_2 keep n_2 and add login impl.c_2 with indices 0 and 1 through
                    // W2.A_2.x, before source.
                    val builder = Vf.r_2(state)
                    W2.A_2.x(builder, ru.evtatia.sdk.auth.login.impl.c_2(this, null, 0))
                    W2.A_2.v(builder, source)
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.login.c_2) {
                    val builder = Vf.r_2(state)
                    W2.A_2.x(builder, ru.evtatia.sdk.auth.login.impl.c_2(this, null, 1))
                    W2.A_2.v(builder, source)
                    result = Vf.s_2(builder.b, builder.a)
                } else {
                    result = Vf.s_2(n0.a_2.u(source), state)
                }
            } else {
                if (state !is ru.evtatia.sdk.auth.login.o) {
                    throw NoWhenBranchMatchedException()
                }
                // Both handled actions in o return to an n_2 built from the same login value. They
                // differ in the impl item, d_2 for b_2 and e_2 for e_2, each given the action and
                // the o state, followed by a_2 indices 2 and 3.
                val login = state.a
                if (action is ru.evtatia.sdk.auth.login.b_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.login.n_2(login))
                    W2.A_2.x(builder, ru.evtatia.sdk.auth.login.impl.d_2(this, action, state, null))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.login.impl.a_2(this, builder, null, 2))
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.login.e_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.login.n_2(login))
                    W2.A_2.x(builder, ru.evtatia.sdk.auth.login.impl.e_2(this, action, state, null))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.login.impl.a_2(this, builder, null, 3))
                    result = Vf.s_2(builder.b, builder.a)
                } else {
                    result = Vf.s_2(n0.a_2.u(source), state)
                }
            }
            result
        }

        // Kind 3 reduces the password.finish flow over j_2 and i, with source in third and
        // optional analytics in fourth, as the kind-3 constructor stores them.
        3 -> {
            val state = p1 as ru.evtatia.sdk.auth.password.finish.k_2
            val action = p2 as ru.evtatia.sdk.auth.password.finish.e_2

            // ProfileChangePasswordSuccess is logged before reduction for any d_2 action whose
            // process type is not PASSWORD_RECOVERY, whatever the state. Neither state handles
            // d_2, so that action then returns the state unchanged. A null analytics skips
            // logging.
            val analytics = fourth as ru.evtatia.sdk.auth.email.confirm.impl.x_2?
            if (analytics != null && action is ru.evtatia.sdk.auth.password.finish.d_2 &&
                action.a != ProcessType.PASSWORD_RECOVERY
            ) {
                analytics.analyticsLogger.onNewEvent(ProfileChangePasswordSuccess)
            }

            val source = third as Vf.d_2
            val result: Vf.s_2
            if (state is ru.evtatia.sdk.auth.password.finish.j_2) {
                if (action is ru.evtatia.sdk.auth.password.finish.b_2) {
                    val builder = Vf.r_2(state)
                    W2.A_2.x(builder, ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, action, null, 12))
                    W2.A_2.v(builder, source)
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action == ru.evtatia.sdk.auth.password.finish.a_2.a) {
                    // a_2.a is matched by equality against the single a_2.a value and moves j_2 to
                    // i.a with password.finish impl.a_2 index 1.
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.password.finish.i.a)
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.password.finish.impl.a_2(this, builder, null, 1))
                    result = Vf.s_2(builder.b, builder.a)
                } else {
                    result = Vf.s_2(n0.a_2.u(source), state)
                }
            } else {
                if (state !is ru.evtatia.sdk.auth.password.finish.i) {
                    throw NoWhenBranchMatchedException()
                }
                // From i, c_2 moves to j_2.a, adding Oc_2 with 9 through W2.A_2.x before impl.a_2
                // index 0.
                if (action is ru.evtatia.sdk.auth.password.finish.c_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.password.finish.j_2.a)
                    W2.A_2.x(builder, Oc_2(this, null, 9))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.password.finish.impl.a_2(this, builder, null, 0))
                    result = Vf.s_2(builder.b, builder.a)
                } else {
                    result = Vf.s_2(n0.a_2.u(source), state)
                }
            }
            result
        }

        // Kind 4 reduces the qrAuth.info flow over s_2, p_2, r_2 and q_2, with source in third;
        // other states throw NoWhenBranchMatchedException. e_2 is handled in all four states and
        // keeps each one, differing only in the impl.c_2 index: 4 in s_2, 1 in p_2, 3 in r_2, 2 in
        // q_2.
        4 -> {
            val state = p1 as ru.evtatia.sdk.auth.qrAuth.info.t_2
            val action = p2 as ru.evtatia.sdk.auth.qrAuth.info.k_2
            val source = third as Vf.d_2
            val result: Vf.s_2
            if (state is ru.evtatia.sdk.auth.qrAuth.info.s_2) {
                // s_2 handles eight actions. b_2 and h_2 move to q_2 and r_2 with the failure, and
                // j_2 moves to p_2 with action.info. e_2, c_2, d_2, g_2 and i keep s_2, and g_2
                // alone adds source before its b_2 item.
                if (action is ru.evtatia.sdk.auth.qrAuth.info.e_2) {
                    val builder = Vf.r_2(state)
                    W2.A_2.x(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.c_2(this, null, 4))
                    W2.A_2.v(builder, source)
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.qrAuth.info.b_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.qrAuth.info.q_2(action.failure))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.a_2(this, builder, null, 3))
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.qrAuth.info.c_2) {
                    val builder = Vf.r_2(state)
                    W2.A_2.x(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.b_2(this, action, null, 3))
                    W2.A_2.v(builder, source)
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.qrAuth.info.d_2) {
                    val builder = Vf.r_2(state)
                    W2.A_2.x(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.c_2(this, null, 5))
                    W2.A_2.v(builder, source)
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.qrAuth.info.g_2) {
                    val builder = Vf.r_2(state)
                    W2.A_2.v(builder, source)
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.b_2(this, action, null, 4))
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.qrAuth.info.h_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.qrAuth.info.r_2(action.failure))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.a_2(this, builder, null, 4))
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.qrAuth.info.i) {
                    val builder = Vf.r_2(state)
                    W2.A_2.x(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.b_2(this, action, null, 5))
                    W2.A_2.v(builder, source)
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.auth.qrAuth.info.j_2) {
                    val builder = Vf.r_2(ru.evtatia.sdk.auth.qrAuth.info.p_2(action.info))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.a_2(this, builder, null, 5))
                    result = Vf.s_2(builder.b, builder.a)
                } else {
                    result = Vf.s_2(n0.a_2.u(source), state)
                }
            } else {
                // loadingState is the LoadingInfo value that p_2, r_2 and q_2 move to when they
                // start again.
                val loadingState = ru.evtatia.sdk.auth.qrAuth.info.LoadingInfo
                if (state is ru.evtatia.sdk.auth.qrAuth.info.p_2) {
                    // In p_2, a_2 moves to LoadingInfo with a_2 index 0 and b_2 index 0; f_2 keeps
                    // p_2 with c_2 index 0.
                    if (action is ru.evtatia.sdk.auth.qrAuth.info.a_2) {
                        val builder = Vf.r_2(loadingState)
                        W2.A_2.v(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.a_2(this, builder, null, 0))
                        W2.A_2.v(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.b_2(this, action, null, 0))
                        result = Vf.s_2(builder.b, builder.a)
                    } else if (action is ru.evtatia.sdk.auth.qrAuth.info.f_2) {
                        val builder = Vf.r_2(state)
                        W2.A_2.x(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.c_2(this, null, 0))
                        W2.A_2.v(builder, source)
                        result = Vf.s_2(builder.b, builder.a)
                    } else if (action is ru.evtatia.sdk.auth.qrAuth.info.e_2) {
                        val builder = Vf.r_2(state)
                        W2.A_2.x(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.c_2(this, null, 1))
                        W2.A_2.v(builder, source)
                        result = Vf.s_2(builder.b, builder.a)
                    } else {
                        result = Vf.s_2(n0.a_2.u(source), state)
                    }
                } else if (state is ru.evtatia.sdk.auth.qrAuth.info.r_2) {
                    // r_2 restarts on g_2, the action on which s_2 keeps itself, while p_2 and q_2
                    // restart on a_2.
                    if (action is ru.evtatia.sdk.auth.qrAuth.info.g_2) {
                        val builder = Vf.r_2(loadingState)
                        W2.A_2.v(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.a_2(this, builder, null, 2))
                        W2.A_2.v(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.b_2(this, action, null, 2))
                        result = Vf.s_2(builder.b, builder.a)
                    } else if (action is ru.evtatia.sdk.auth.qrAuth.info.e_2) {
                        val builder = Vf.r_2(state)
                        W2.A_2.x(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.c_2(this, null, 3))
                        W2.A_2.v(builder, source)
                        result = Vf.s_2(builder.b, builder.a)
                    } else {
                        result = Vf.s_2(n0.a_2.u(source), state)
                    }
                } else {
                    if (state !is ru.evtatia.sdk.auth.qrAuth.info.q_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    // q_2 matches p_2 for a_2, with indices 1 and 1, but has no f_2 case.
                    if (action is ru.evtatia.sdk.auth.qrAuth.info.a_2) {
                        val builder = Vf.r_2(loadingState)
                        W2.A_2.v(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.a_2(this, builder, null, 1))
                        W2.A_2.v(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.b_2(this, action, null, 1))
                        result = Vf.s_2(builder.b, builder.a)
                    } else if (action is ru.evtatia.sdk.auth.qrAuth.info.e_2) {
                        val builder = Vf.r_2(state)
                        W2.A_2.x(builder, ru.evtatia.sdk.auth.qrAuth.info.impl.c_2(this, null, 2))
                        W2.A_2.v(builder, source)
                        result = Vf.s_2(builder.b, builder.a)
                    } else {
                        result = Vf.s_2(n0.a_2.u(source), state)
                    }
                }
            }
            result
        }

        // Kind 5 reduces the select flow without checking the state type: every handled action
        // keeps the state. Fields follow the kind-5 constructor, so source is in second, not
        // third, and analytics is in fourth.
        5 -> {
            val state = p1 as ru.evtatia.sdk.auth.select.t_2
            val action = p2 as ru.evtatia.sdk.auth.select.k_2

            // Analytics fire before reduction and only when fourth is non-null; process types
            // outside the listed ones log nothing. ENROLLMENT and REGISTRATION share the
            // registration events, and a_2 logs only for those two.
            val analytics = fourth as ru.evtatia.sdk.auth.email.confirm.impl.x_2?
            if (analytics != null) {
                val logger = analytics.analyticsLogger
                if (action is ru.evtatia.sdk.auth.select.i) {
                    when (action.processType) {
                        ProcessType.LOGIN -> logger.onNewEvent(LoginChoiceAccount)
                        ProcessType.ENROLLMENT,
                        ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationChoiceAccount)
                        ProcessType.PASSWORD_RECOVERY -> logger.onNewEvent(RecoveryPasswordChoiceAccount)
                        else -> {}
                    }
                } else if (action is ru.evtatia.sdk.auth.select.a_2) {
                    when (action.processType) {
                        ProcessType.ENROLLMENT,
                        ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationChoiceAccountTapOnCreateNewAccount)
                        else -> {}
                    }
                } else if (action is ru.evtatia.sdk.auth.select.g_2) {
                    when (action.processType) {
                        ProcessType.LOGIN -> logger.onNewEvent(LoginChoiceAccountTapOnAccountFromList)
                        ProcessType.ENROLLMENT,
                        ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationChoiceAccountTapOnAccountFromList)
                        ProcessType.PASSWORD_RECOVERY -> logger.onNewEvent(RecoveryPasswordChoiceAccountTapOnAccountFromList)
                        else -> {}
                    }
                }
            }

            val source = second as Vf.d_2
            val result: Vf.s_2
            // a_2 and g_2 add their SelectActionHandler with W2.A_2.v, while c_2, f_2, h_2, e_2,
            // j_2, d_2 and b_2 use W2.A_2.x; source follows in each case. Handler indices 0 to 6
            // and SelectionEffect indices 0 and 1 each appear once.
            if (action is ru.evtatia.sdk.auth.select.a_2) {
                val builder = Vf.r_2(state)
                W2.A_2.v(builder, ru.evtatia.sdk.auth.select.impl.SelectActionHandler(0, this, action))
                W2.A_2.v(builder, source)
                result = Vf.s_2(builder.b, builder.a)
            } else if (action is ru.evtatia.sdk.auth.select.c_2) {
                val builder = Vf.r_2(state)
                W2.A_2.x(builder, ru.evtatia.sdk.auth.select.impl.SelectionEffect(0, this))
                W2.A_2.v(builder, source)
                result = Vf.s_2(builder.b, builder.a)
            } else if (action is ru.evtatia.sdk.auth.select.g_2) {
                val builder = Vf.r_2(state)
                W2.A_2.v(builder, ru.evtatia.sdk.auth.select.impl.SelectActionHandler(1, this, action))
                W2.A_2.v(builder, source)
                result = Vf.s_2(builder.b, builder.a)
            } else if (action is ru.evtatia.sdk.auth.select.f_2) {
                val builder = Vf.r_2(state)
                W2.A_2.x(builder, ru.evtatia.sdk.auth.select.impl.SelectionEffect(1, this))
                W2.A_2.v(builder, source)
                result = Vf.s_2(builder.b, builder.a)
            } else if (action is ru.evtatia.sdk.auth.select.h_2) {
                val builder = Vf.r_2(state)
                W2.A_2.x(builder, ru.evtatia.sdk.auth.select.impl.SelectActionHandler(2, this, action))
                W2.A_2.v(builder, source)
                result = Vf.s_2(builder.b, builder.a)
            } else if (action is ru.evtatia.sdk.auth.select.e_2) {
                val builder = Vf.r_2(state)
                W2.A_2.x(builder, ru.evtatia.sdk.auth.select.impl.SelectActionHandler(3, this, action))
                W2.A_2.v(builder, source)
                result = Vf.s_2(builder.b, builder.a)
            } else if (action is ru.evtatia.sdk.auth.select.j_2) {
                val builder = Vf.r_2(state)
                W2.A_2.x(builder, ru.evtatia.sdk.auth.select.impl.SelectActionHandler(4, this, action))
                W2.A_2.v(builder, source)
                result = Vf.s_2(builder.b, builder.a)
            } else if (action is ru.evtatia.sdk.auth.select.d_2) {
                val builder = Vf.r_2(state)
                W2.A_2.x(builder, ru.evtatia.sdk.auth.select.impl.SelectActionHandler(5, this, action))
                W2.A_2.v(builder, source)
                result = Vf.s_2(builder.b, builder.a)
            } else if (action is ru.evtatia.sdk.auth.select.b_2) {
                val builder = Vf.r_2(state)
                W2.A_2.x(builder, ru.evtatia.sdk.auth.select.impl.SelectActionHandler(6, this, action))
                W2.A_2.v(builder, source)
                result = Vf.s_2(builder.b, builder.a)
            } else {
                result = Vf.s_2(n0.a_2.u(source), state)
            }
            result
        }

        // Kind 6 is the service-logo list item, taking the Composer and the change flags.
        6 -> renderServiceLogos(p1, p2)

        // Kind 7 reduces the confirmation.sbp flow over j_2 and k_2. Every handled transition
        // lands on j_2.a or the k_2 error state. In j_2, any action outside a_2, c_2, e_2, d_2 and
        // b_2 throws NoWhenBranchMatchedException.
        7 -> {
            val state = p1 as ru.evtatia.sdk.kassa.payments.confirmation.sbp.l_2
            val action = p2 as ru.evtatia.sdk.kassa.payments.confirmation.sbp.f_2
            val idleState = ru.evtatia.sdk.kassa.payments.confirmation.sbp.j_2.a
            val result: Vf.s_2
            if (state is ru.evtatia.sdk.kassa.payments.confirmation.sbp.j_2) {
                if (action is ru.evtatia.sdk.kassa.payments.confirmation.sbp.a_2) {
                    val builder = Vf.r_2(idleState)
                    W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.a_2(this, builder, null, 0))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, action, null, 17))
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.kassa.payments.confirmation.sbp.c_2) {
                    val builder = Vf.r_2(state)
                    W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.a_2(this, builder, null, 2))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, action, null, 19))
                    result = Vf.s_2(builder.b, builder.a)
                } else if (action is ru.evtatia.sdk.kassa.payments.confirmation.sbp.e_2) {
                    // e_2 always returns to j_2.a. If action.d equals FINISHED, Oc_2 with 13 is
                    // added; any other status adds the c_2 item with index 18 carrying the action.
                    // Both are added through W2.A_2.x.
                    if (action.d == ru.evtatia.sdk.kassa.payments.model.O_2.FINISHED) {
                        val builder = Vf.r_2(idleState)
                        W2.A_2.x(builder, Oc_2(this, null, 13))
                        result = Vf.s_2(builder.b, builder.a)
                    } else {
                        val builder = Vf.r_2(idleState)
                        W2.A_2.x(builder, ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, action, null, 18))
                        result = Vf.s_2(builder.b, builder.a)
                    }
                } else if (action is ru.evtatia.sdk.kassa.payments.confirmation.sbp.d_2) {
                    // d_2 and b_2 both go to the error state through toErrorState with their
                    // action.a.
                    result = toErrorState(action.a)
                } else {
                    if (action !is ru.evtatia.sdk.kassa.payments.confirmation.sbp.b_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    result = toErrorState(action.a)
                }
            } else {
                if (state !is ru.evtatia.sdk.kassa.payments.confirmation.sbp.k_2) {
                    throw NoWhenBranchMatchedException()
                }
                // k_2 leaves only on a_2, with the same items as from j_2: impl.a_2 index 0 and
                // c_2 index 17. Only k_2's unhandled case reads source from third.
                if (action is ru.evtatia.sdk.kassa.payments.confirmation.sbp.a_2) {
                    val builder = Vf.r_2(idleState)
                    W2.A_2.v(builder, ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.a_2(this, builder, null, 0))
                    W2.A_2.v(builder, ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, action, null, 17))
                    result = Vf.s_2(builder.b, builder.a)
                } else {
                    result = Vf.s_2(n0.a_2.u(third as Vf.d_2), state)
                }
            }
            result
        }

        // Kind 8 reports payment option metrics and then delegates to the reducer in second.
        8 -> reportPaymentOptionMetrics(p1, p2)

        // Kind 9 reduces the tokenize flow, with source in third.
        9 -> reduceTokenize(p1, p2)

        // Kind 10 reduces the unbind flow, with source in third.
        10 -> reduceUnbind(p1, p2)

        else -> {
            // The fallback kind uses the same skip check as kinds 0 and 6. It needs a State
            // holding a Boolean in second, an optional g_2 in third, a non-null function in
            // fourth, and an optional function in first.
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as Z.o).x()) {
                (composer as Z.o).N()
            } else {
                // visible is read from the State in second during composition and cast to Boolean;
                // a State holding anything else throws.
                val visible = (second as androidx.compose.runtime.State<Any?>).value as Boolean
                // fourth is asserted non-null with !! while the content is built, so a null throws
                // NullPointerException whenever this body is not skipped. third may be null and is
                // passed to d_2 with code 12.
                val smsConfirmUi = third as ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.g_2?
                val onDismiss = fourth as Function0<*>?
                val sheetContent = h0.c_2.d(
                    2043053746,
                    ru.evtatia.sdk.auth.confirmationHelp.presentation.d_2(smsConfirmUi, onDismiss!!, 12),
                    composer
                )
                // e_2.k receives first as its third argument, the content from h0.c_2.d key
                // 2043053746, and visible in the eighth position, with flags 196608 and mask 215.
                com.bumptech.glide.e_2.k(
                    null, null, first as Function0<*>?, null, sheetContent, 0L, 0L, visible, composer, 196608, 215
                )
            }
            n8.D_2.a
        }
    }

    /**
     * Kind-6 constructor: onClick, header, title and services fill first to fourth in that order.
     */
    constructor(onClick: Function0<*>?, header: String?, title: String?, services: List<*>?) :
        this(onClick, header, title, services, 6)

    /**
     * Kind-2 constructor: stateMapper, effectMapper, source and interactor go to first to fourth;
     * the fifth argument is not stored.
     */
    constructor(
        stateMapper: Vf.g_2?,
        effectMapper: Vf.k_2?,
        source: Vf.d_2?,
        interactor: M.q_2?,
        ignored: c2.f_2?,
    ) : this(stateMapper, effectMapper, source, interactor, 2)

    /**
     * Kind-5 constructor shifts the fields: the first argument is not stored, effectMapper goes to
     * first, source to second, interactor to third and analytics to fourth. This is why kind 5
     * reads source from second.
     */
    constructor(
        ignored: Vf.g_2?,
        effectMapper: Vf.k_2?,
        source: Vf.d_2?,
        interactor: k.f_2?,
        analytics: ru.evtatia.sdk.auth.email.confirm.impl.x_2?,
    ) : this(effectMapper, source, interactor, analytics, 5)

    /**
     * Kind-3 constructor: stateMapper, effectMapper and source go to first to third, analytics to
     * fourth, and passwordEvents is not stored.
     */
    constructor(
        stateMapper: Vf.g_2?,
        effectMapper: Vf.k_2?,
        source: Vf.d_2?,
        passwordEvents: ru.evtatia.sdk.auth.password.finish.impl.b_2,
        analytics: ru.evtatia.sdk.auth.email.confirm.impl.x_2?,
    ) : this(stateMapper, effectMapper, source, analytics, 3) {
        // Sends BusinessLogicEvent.PasswordChangeSuccess on passwordEvents.a each time this
        // constructor runs, before any action is reduced, so building the reducer emits the event.
        passwordEvents.a.send(BusinessLogicEvent.PasswordChangeSuccess)
    }

    /**
     * Kind-7 constructor: stateMapper, effectMapper and source fill first to third, and
     * paymentDetailsUseCase goes to fourth.
     */
    constructor(
        stateMapper: Vf.g_2?,
        effectMapper: Vf.k_2?,
        source: Vf.d_2?,
        paymentDetailsUseCase: ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.g_2,
    ) : this(stateMapper, effectMapper, source, paymentDetailsUseCase, 7)

    /**
     * Kind-8 constructor: reporter, reducer, getUserAuthType and getTokenizeScheme fill first to
     * fourth, the order reportPaymentOptionMetrics casts them in.
     */
    constructor(
        reporter: ru.evtatia.sdk.kassa.payments.metrics.h_2,
        reducer: ru.evtatia.sdk.kassa.payments.paymentOptionList.x_2?,
        getUserAuthType: Function0<*>,
        getTokenizeScheme: Function0<*>,
    ) : this(reporter, reducer, getUserAuthType, getTokenizeScheme, 8)
}
