/*
 * A single no-argument callback whose behaviour is picked by kind. Each branch reads the three
 * untyped slots target, source and extra as its own types. The branches cover payment deep links,
 * bring-into-view requests, coroutine launches, link clicks, view detach cleanup, composer state
 * swaps, network callback unregistering, SDK logging and object construction. The result is
 * whatever the chosen branch yields: Unit, null, true or a built object.
 */
package app.flow2

import L0.k0_2
import androidx.compose.ui.platform.UriHandler
import M0.h1_2
import O.U_2
import U.n2_2
import U.o3_2
import U.p3_2
import U.t2_2
import Z.V_2
import androidx.compose.runtime.MutableState
import Z.y0_2
import android.net.ConnectivityManager
import android.net.Uri
import kotlin.jvm.internal.Ref
import spay.payment.N4_2
import okhttp3.internal.platform.Platform
import ru.fp.sdk.corext.Pa_2
import ru.fp.sdk.corext.S1_2
import ru.fp.sdk.corext.a3_2
import ru.fp.sdk.corext.za_2
import spay.sdk.RedirectActivity
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage
import y.r1_2

class DispatchTask(val target: Any?, val source: Any?, val extra: Any?, val kind: Int) : () -> Any? {
    /**
     * Puts the composer, anchor and scope into the three slots and selects the kind 6 branch.
     */
    constructor(composer: Z.o, anchor: a0.a_2, scope: y0_2, state: V_2
    ) : this(composer, anchor, scope, 6)
    override fun invoke(): Any? {
        // The casts only hold when the caller filled the slots to match the kind. Any other
        // contents throw ClassCastException.
        return when(kind) {
            9-> {
                val uri = target as Uri
                val query = uri.toString()
                when  {
                    // Only URIs that S9.r_2.D0 accepts against the payment scheme, with the third
                    // argument true, reach the activity's view model. Other URIs are ignored and
                    // the branch still yields Unit.
                    S9.r_2.D0(query, "spaysdk://payment", true) -> {
                        with((extra as RedirectActivity).b) {
                            // If field b is null, the same exception Kotlin uses for an unset
                            // lateinit property is thrown.
                            this?:throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized")
                        }.j(uri)
                    }
                }
                Unit
            }
            0-> {
                val slot3 = (target as Z.C_2<*>).value as CloseWindowContinuation
                val event = source as LoadFuelVolumeAction
                val dirty2 = event.d
                val dirty0 = dirty2.f
                val tag5 = dirty0.value as H8.f_2
                val query2 = A1.d_2(tag5, slot3)
                val level = extra as RestoredBaseline
                // The branch's result is a new EmitContinuation built from the event, the window
                // continuation, the baseline and the value from A1.d_2.
                val lambda6 = EmitContinuation(event, slot3, level, query2)
                lambda6
            }
            1-> {
                val request2 = target as H.g_2
                val container = source as k0_2
                val targetVector = extra as Ae.d_2
                val tag6 = H.g_2.J0(request2, container, targetVector)
                if (tag6 != null) {
                    val owner2 = request2.o
                    // When j1.l_2.a matches the owner's v against 0L, B.a_2.c reports that the
                    // requester was used before parents were placed. The mapping still runs after
                    // that report.
                    if (j1.l_2.a(owner2.v, 0L)) {
                        B.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val zero9 = owner2.N0(tag6, owner2.v)
                    // flips the sign of both packed coordinates
                    tag6.i(zero9 xor -0x7fffffff80000000L)
                } else {
                    // A null from J0 makes this branch return null and leaves the owner untouched.
                    null
                }
            }
            2-> {
                val nullable = target as V9.z_2
                val dirty0 = source as MutableState<*>
                // Launches on the z_2 scope with the UNDISPATCHED start value, running the block
                // that K.x_2 builds from the state and the extra value.
                V9.C_2.A(
                    nullable,
                    null,
                    V9.A_2.UNDISPATCHED,
                    K.x_2(dirty0, extra as U_2, null),
                    1
                )
                Unit
            }
            3-> {
                val local2 = (source as W0.e_2).a as W0.w_2
                val local3 = extra as UriHandler
                when  {
                    // Only W0.v_2 values act. A listener in c takes precedence; without one the
                    // UriHandler opens err.a. An IllegalArgumentException from the handler is
                    // caught, so a bad link does not escape the click.
                    local2 is W0.v_2 -> {
                        val err = local2 as W0.v_2
                        val listener = err.c
                        (if (listener != null) {
                            listener.a(local2)
                            Unit
                        } else {
                            null
                        }) ?: run {
                            try {
                                local3.a(err.a)
                            } catch (i: IllegalArgumentException) {
                                // the failure is ignored
                            }
                        }
                    }
                }
                Unit
            }
            4-> {
                val view = target as M0.a_2
                val attachListener = source as A7.b_2
                val block3 = extra as h1_2
                // Undoes both registrations: the attach listener leaves the view, and block3
                // leaves the list that e5.d_2.O returns for that view.
                view.removeOnAttachStateChangeListener(attachListener)
                val holder2 = e5.d_2.O(view)
                val list6 = holder2.a
                list6.remove(block3)
                Unit
            }
            5-> {
                val parent = target as o3_2
                // Reads the Expanded entry through parent.d.d. Only when it is true is a coroutine
                // running n2_2 on extra launched on the source scope. The branch returns true
                // either way.
                val expanded = parent.d.d.invoke(p3_2.Expanded) as Boolean
                if (expanded) {
                    val parent = extra as o3_2
                    val action = n2_2(parent, null)
                    V9.C_2.A(
                        source as V9.z_2,
                        null,
                        null,
                        action,
                        3
                    )
                }
                true
            }
            6-> {
                val nullable3 = target as Z.o
                val snapshot = source as a0.a_2
                val key2 = extra as y0_2
                // Saves helper2.b, then the composer's F, n and u, then helper2.e. Nested finally
                // blocks restore them innermost first, so every field gets its earlier value back
                // however the inner block exits.
                val helper2 = nullable3.L
                val last4 = helper2.b
                try {
                    helper2.b = snapshot
                    val layout3 = nullable3.F
                    val gapBuffer2 = nullable3.n
                    val slotNode2 = nullable3.u
                    try {
                        nullable3.n=null
                        nullable3.u=null
                        nullable3.F=key2
                        val used7 = helper2.e
                        try {
                            helper2.e = false
                            throw NullPointerException()
                        }
                        finally {
                            helper2.e=used7
                        }
                    } finally {
                        nullable3.F=layout3
                        nullable3.n=gapBuffer2
                        nullable3.u=slotNode2
                    }

                } finally {
                    helper2.b=last4
                }
            }

            7-> {
                val refBooleanRef = target as Ref.BooleanRef
                val holder = source as ConnectivityManager
                val token3 = extra as K4.p_2

                with(refBooleanRef) {
                    // Unregisters only while the shared BooleanRef is true. Otherwise the branch
                    // does nothing and yields Unit.
                    if (element) {
                        W2.v_2.e().a(b3.m_2.a, "NetworkRequestConstraintController unregister callback")
                        holder.unregisterNetworkCallback(token3)
                    }
                }

            }

            8-> {
                // The lock on b3.j_2.b guards the shared set c. With two keys registered, the
                // first removal leaves one and keeps the callback. The second removal empties c,
                // so the shared callback is unregistered and d and e are reset.
                synchronized(b3.j_2.b) {
                    val key2 = target as t2_2
                    val manager = source as ConnectivityManager
                    val request2 = extra as b3.j_2
                    val holder2 = b3.j_2.c
                    holder2.remove(key2)
                    if (holder2.isEmpty()) {
                        W2.v_2.e().a(b3.m_2.a, "NetworkRequestConstraintController unregister shared callback")
                        manager.unregisterNetworkCallback(request2)
                        b3.j_2.d = null
                        b3.j_2.e = false
                    }
                }
            }

            10 -> {
                // Logs only when N4_2.a is false, logging is enabled in the init config, and the
                // stage is one of the two sandbox stages. The text in extra is then written
                // through OkHttp's Platform logger.
                if (
                    !((target as f3.c_2).b as N4_2).a &&
                    (source as SPaySdkInitConfig).enableLogging &&
                    (
                        source.stage == SPayStage.SandboxRealBankApp ||
                        source.stage == SPayStage.SandBoxWithoutBankApp
                    )
                ) {
                    Platform.Companion.get().log(extra as String)
                }
                Unit
            }

            11 -> {
                // The result is a new S1_2 built from za_2's b together with the source and extra
                // values.
                val context = (target as za_2).b
                S1_2(context, source as a3_2, extra as Pa_2)
            }

            else-> {
                val carryType = target as y.j_2
                val on = carryType.r.a as b0.e_2<*>
                val sign = Unit
                // Works from the end of list on. While the last entry's supplier gives null, or a
                // rectangle that L0 accepts for v, that entry is taken with k and its continuation
                // resumed with Unit. The loop stops at the first entry that fails or when the
                // count c reaches 0.
                while (true) {
                    val size = on.c
                    if (size != 0) {
                        val moves4 = on.a[size - 1] as y.g_2
                        val removeAt2 = moves4.a.invoke() as s0.b_2?
                        if (removeAt2 == null || carryType.L0(removeAt2, carryType.v)) {
                            val size2 = on.c
                            val tag = on.k(size2 - 1) as y.g_2
                            tag.b.resumeWith(Result.success(sign))
                            continue
                        }
                    }
                    break
                }
                // The flag t is cleared only once K0 gives a non-null rectangle that L0 accepts
                // for the current v.
                if (carryType.t) {
                    val rect2 = carryType.K0()
                    if (rect2 != null) {
                        val size3 = carryType.v
                        if (carryType.L0(rect2, size3)) {
                            carryType.t=false
                        }
                    }
                }
                val spec = extra as y.c_2

                val cls3 = source
                val snapshotStateMap = cls3 as r1_2
                // Stores J0's result for spec in the r1_2 field e. The branch itself returns Unit.
                val tag2 = y.j_2.J0(carryType, spec)
                snapshotStateMap.e = tag2
                sign
            }
        }

    }
}
