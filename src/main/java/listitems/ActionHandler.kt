/*
 * Packs several unrelated two-argument callbacks into one Function2. The kind integer picks the
 * branch, and captured is cast to whatever type that branch needs. Composition branches pass
 * captured to a composable with a changed value. List branches launch SelectItemBlock or
 * MoveItemBlock in the view model's scope, and dispatcher branches send actions. Two branches
 * search a CharSequence, one folds over elements keyed like a coroutine context, and the last
 * compares two payment items. Each instance keeps its kind and captured for life, so a mismatched
 * pair fails with ClassCastException only when invoke runs.
 */
package listitems

import A2.E0_2

import S9.r_2

import V9.C_2
import V9.g0_2
import V9.o0_2
import V9.w_2

import Z9.H_2

import app.coroutine2.p_2

import android.os.Bundle

import androidx.compose.runtime.Composer
import androidx.lifecycle.n0_2

import badges.Badge

import badgeviews.BadgeViews

import settings.carinfo.CarInfoFragment
import carinfo.SelectItemBlock

import effects.Effects

import java.io.Serializable

import mvi.ActionDispatcher

import n8.D_2

import ordering.EnumOrder

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.passport.j0_2
import ru.evtatia.sdk.kassa.payments.contract.J_2

import settingsselect.MoveItemBlock
import app.custompage2.SettingsSelectScreensFragment

import Tb.ScreenLambda

import wrappers.ContentWrappers

public class ActionHandler : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read by invoke. Values 0 to 11 have their own branches, and any other value,
     * negative included, falls to the comparator branch.
     */
    public val kind: Int
    /**
     * Cast differently in each branch. For example, kind 4 needs a CharArray, kind 5 a List of
     * Strings and kind 6 a SettingsSelectScreensFragment.
     */
    public val captured: Any?

    public constructor(ignored: Int, kind: Int, captured: Any?) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * o1 and o2 mean different things in each branch. Composition branches ignore o2 and kind 11
     * ignores o1. Most branches return D_2.a, kind 6 returns true, and the search branches return
     * null when nothing matches.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        var result: Any? = null
        val unit = D_2.a
        val captured = this.captured
        when (kind) {
            0 -> {
                val composer = o1 as Composer
                // Composition branches pass Z.b_2.A(1) as the changed value, except kind 3, which
                // passes Z.b_2.A(7).
                val changed = Z.b_2.A(1)
                BadgeViews.BadgeView(captured as Badge, composer, changed)
                return unit
            }
            1 -> {
                val position = o1 as Int
                val selected = o2 as Boolean
                val viewModel = (captured as CarInfoFragment).viewModel
                // Only a true selection launches work; a false one returns without touching the
                // view model.
                if (selected) {
                    val scope = n0_2.k(viewModel)
                    C_2.A(scope, ca.d_2.c, null, SelectItemBlock(position, viewModel, null), 2)
                }
                return unit
            }
            2 -> {
                val composer = o1 as Composer
                val changed = Z.b_2.A(1)
                com.bumptech.glide.d_2.l(captured as Function0<*>, composer, changed)
                return unit
            }
            3 -> {
                val composer = o1 as Composer
                val changed = Z.b_2.A(7)
                ContentWrappers.ContentWrapper(captured as h0.b_2, composer, changed)
                return unit
            }
            4 -> {
                val sequence = o1 as CharSequence
                val startIndex = o2 as Int
                val found = r_2.O0(sequence, captured as CharArray, startIndex, false)
                // A negative result means no match, so null is returned. Otherwise the found index
                // is wrapped with 1, the length of the single matched character.
                if (found >= 0) {
                    result = n8.l_2(found, 1)
                }
                return result
            }
            5 -> {
                val sequence = o1 as CharSequence
                val startIndex = o2 as Int
                val delimiters = captured as List<*>
                var match: n8.l_2<*, *>? = null
                // With exactly one delimiter the search goes to r_2.N0. Only two or more
                // delimiters use the manual scan below.
                if (delimiters.size == 1) {
                    val delimiter = o8.o.A1(delimiters) as String
                    val found = r_2.N0(sequence, delimiter, startIndex, false, 4)
                    if (found >= 0) {
                        match = n8.l_2(found, delimiter)
                    }
                } else {
                    // A negative start is clamped, so startIndex -3 scans from index 0.
                    var index = if (startIndex >= 0) startIndex else 0
                    val range: H8.d_2 = H8.f_2(index, sequence.length, 1)
                    val isString = sequence is String
                    val step = range.c
                    val last = range.b
                    // Strings and other CharSequences run the same loop, with u0 testing String
                    // regions and V0 testing the rest. The loop runs only when index lies before
                    // last in the direction of step.
                    if (isString) {
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            // Finds the first delimiter matching at each position of the range
                            while (true) {
                                var candidate: String? = null
                                // Delimiters are tried in list order. With ["ab", "a"] and both
                                // matching at index 4, the match is "ab" at 4, not "a".
                                for (item in delimiters) {
                                    val delimiter = item as String
                                    if (S9.y_2.u0(0, index, delimiter.length, delimiter, sequence as String, false)) {
                                        candidate = delimiter
                                        break
                                    }
                                }
                                if (candidate != null) {
                                    match = n8.l_2(index, candidate)
                                    break
                                }
                                // The scan includes last itself. If no delimiter matches anywhere,
                                // match stays null and the branch returns null.
                                if (index == last) {
                                    break
                                }
                                index += step
                            }
                        }
                    } else if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            var candidate: String? = null
                            for (item in delimiters) {
                                val delimiter = item as String
                                if (r_2.V0(delimiter, 0, sequence, index, delimiter.length, false)) {
                                    candidate = delimiter
                                    break
                                }
                            }
                            if (candidate != null) {
                                match = n8.l_2(index, candidate)
                                break
                            }
                            if (index == last) {
                                break
                            }
                            index += step
                        }
                    }
                }
                if (match != null) {
                    // Only the index and the delimiter length leave this branch: "ab" found at 4
                    // returns a value built from 4 and 2.
                    result = n8.l_2(match.a, (match.b as String).length)
                }
                return result
            }
            6 -> {
                val holder = o1 as E0_2
                val target = o2 as E0_2
                val viewModel = (captured as SettingsSelectScreensFragment).viewModel
                // Both positions are read at call time, before the launch, and passed by value
                // into MoveItemBlock.
                val fromPosition = holder.b()
                val toPosition = target.b()
                C_2.A(n0_2.k(viewModel), null, null, MoveItemBlock(viewModel, fromPosition, toPosition, null), 3)
                // Returns true on every call, whatever the launched block later does.
                return true
            }
            7 -> {
                // count is the running total passed back in as o1, so each call continues the
                // previous result.
                var count = o1 as Int
                val element = o2 as r8.g_2
                val key = element.key
                val collectElement = (captured as H_2).h.B(key)
                // Elements keyed by w_2.b are checked by walking parents; every other key is
                // compared by identity.
                if (key === w_2.b) {
                    val collectJob = collectElement as g0_2?
                    var job: g0_2? = element as g0_2
                    var emissionParent: g0_2? = null
                    // Walks up scope coroutines to the job that emitted the value
                    while (job != null) {
                        // The walk stops at the collect job or at the first job that is not a p_2.
                        // Running out of parents leaves emissionParent null.
                        if (job === collectJob || job !is p_2) {
                            emissionParent = job
                            break
                        }
                        val handle = o0_2.b.get(job) as V9.o?
                        if (handle != null) {
                            job = handle.parent
                            continue
                        }
                        job = null
                    }
                    // Any mismatch, including a null parent against a non-null collect job, throws
                    // instead of counting.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString())
                    }
                    // A matching w_2.b element adds one only when the captured side also holds
                    // one; both null leaves count unchanged.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A differing element forces Int.MIN_VALUE, so later additions of one still
                    // leave the total negative.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            8 -> {
                val composer = o1 as Composer
                val changed = Z.b_2.A(1)
                com.bumptech.glide.d_2.c(captured as m0.p_2, composer, changed)
                return unit
            }
            9 -> {
                val composer = o1 as Composer
                val changed = Z.b_2.A(1)
                Effects.Content(captured as q2.o, composer, changed)
                return unit
            }
            10 -> {
                val provider = o1 as OauthServiceProvider
                val linked = o2 as Boolean
                val dispatcher = captured as ActionDispatcher
                // linked picks the action: true dispatches h_2 with the provider, false dispatches
                // j0_2.
                if (linked) {
                    dispatcher.dispatch(ru.evtatia.sdk.auth.passport.h_2(provider))
                } else {
                    dispatcher.dispatch(j0_2(provider))
                }
                return unit
            }
            11 -> {
                val bundle = o2 as Bundle
                val serializable: Serializable? =
                    bundle.getSerializable("ru.evtatia.sdk.kassa.payments.impl.paymentAuth.TOKENIZE_RESULT_EXTRA")
                // Only the CANCEL outcome dispatches J_2.a; every other stored value returns
                // without action.
                if ((serializable as ru.evtatia.sdk.kassa.payments.navigation.n_2)
                    == ru.evtatia.sdk.kassa.payments.navigation.n_2.CANCEL
                ) {
                    ((captured as ru.evtatia.sdk.kassa.payments.contract.n_2).e.value as ActionDispatcher).dispatch(J_2.a)
                }
                return unit
            }
            else -> {
                val first = o1 as ru.evtatia.sdk.kassa.payments.model.M_2
                val second = o2 as ru.evtatia.sdk.kassa.payments.model.M_2
                val order = (captured as ScreenLambda).order as EnumOrder
                val firstType = first.a()
                val secondType = second.a()
                @Suppress("UNCHECKED_CAST")
                val allowed = order.values as Array<ru.evtatia.sdk.kassa.payments.model.z_2>
                // Both types must appear in order.values. Either one missing throws
                // IllegalArgumentException before any comparison.
                if (!o8.m_2.a0(allowed, firstType)) {
                    throw IllegalArgumentException("Failed requirement.")
                }
                if (!o8.m_2.a0(allowed, secondType)) {
                    throw IllegalArgumentException("Failed requirement.")
                }
                // Identical instances give 0 without calling compareTo; otherwise the sign of
                // compareTo sets the order.
                return if (firstType !== secondType) firstType.compareTo(secondType) else 0
            }
        }
    }

    /**
     * Same state as the other constructor, with the arguments in captured-then-kind order.
     */
    public constructor(captured: Any?, kind: Int) {
        this.kind = kind
        this.captured = captured
    }
}
