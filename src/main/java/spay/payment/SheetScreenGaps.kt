package spay.payment

import android.webkit.WebView

/*
 * The bank-pay SDK's screens, their navigators and the events they send, as screens/ClickDispatcher
 * kinds 10-20 use them (ClickDispatcher.kt:152-220). Declared in no first-commit file: each written with
 * only the members called. The navigators take any event, as their other calls hand them other ones
 * (app/dispatch2/LambdaDispatcher.kt:613 tb.f(kf_2(...)), app/ui/actions/ClickListener.kt:104 f1.f(Jf_2(...))).
 */

/** A screen: h() hands out its navigator (ClickDispatcher.kt:154). */
interface L0_2 { fun h(): Any }
interface Q2_2 { fun h(): Any }
interface m3_2 { fun h(): Any }
interface D8_2 { fun h(): Any }
interface Qa_2 { fun h(): Any }
interface Lb_2 { fun h(): Any }
interface jc_2 { fun h(): Any }
interface fh { fun h(): Any }
interface Pj { fun h(): Any }
interface bk { fun h(): Any }

/** The web screen: [b] its web view holder, null while unbound (ClickDispatcher.kt:193-202). */
interface Se_2 {
    val b: Any?
    fun h(): Any
}

/** The web view holder of [Se_2] (ClickDispatcher.kt:197-199). */
interface wf_2 { val e: WebView }

/** Navigators that take an event through f (ClickDispatcher.kt:155, :184, :189). */
interface Wi { fun f(event: Any) }
interface tb { fun f(event: Any) }
interface f1 { fun f(event: Any) }

/** Navigators that take an event through g (ClickDispatcher.kt:160, :171, :202, :209, :214). */
interface W1_2 { fun g(event: Any) }
interface l8 { fun g(event: Any) }
interface uk { fun g(event: Any) }
interface Y9_2 { fun g(event: Any) }
interface k4_2 { fun g(event: Any) }

/** Navigators whose event sink [e] is an [O6_2] (ClickDispatcher.kt:165, :178, :219). */
interface U6 { val e: Any }
interface s3_2 : U6
interface Jg { val e: Any }
interface A5_2 { val e: Any }

/** The events (ClickDispatcher.kt:155-219), each one instance under the name read. */
class G3_2 private constructor() { companion object { @JvmField val e = G3_2() } }
class u_2 private constructor() { companion object { @JvmField val c = u_2() } }
class e5_2 private constructor() { companion object { @JvmField val a = e5_2() } }
class e3_2 private constructor() { companion object { @JvmField val c = e3_2() } }
class w6_2 private constructor() { companion object { @JvmField val o = w6_2(); @JvmField val n = w6_2() } }
class j9_2 private constructor() { companion object { @JvmField val a = j9_2() } }
class K1_2 private constructor() { companion object { @JvmField val e = K1_2() } }
class p9_2 private constructor() { companion object { @JvmField val f = p9_2() } }
