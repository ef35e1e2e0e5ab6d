package ru.evtatia.sdk.kassa.payments.tokenize

import app.flow3.ActionReducer
import kotlin.coroutines.Continuation

/*
 * Gaps: the tokenize reducer's states, actions and commands under the names app/flow3/ActionReducer.kt kind 9
 * (reduceTokenize, :352-420) uses, declared in no file; each holds only what is read there.
 * app/ui/bindings/DelegateLambda.kt kind 9 reads the same states (q_2, r_2's a, s_2's b).
 */

/** A tokenize state. */
interface a_2

/** A tokenize action. */
interface l_2

/** Nothing started yet. */
class q_2 : a_2

/** Tokenizing [a]. */
class r_2(@JvmField val a: i.Model) : a_2

/** Tokenizing [a] failed with [b]. */
class s_2(@JvmField val a: i.Model, @JvmField val b: Throwable?) : a_2

/** Start tokenizing [a]. */
class i(@JvmField val a: Model) : l_2 {
    /** What is tokenized: a() the flag the request carries. */
    interface Model {
        fun a(): Any?
    }
}

class f_2 : l_2

class g_2 : l_2

class h_2 : l_2

/** Tokenize [a] (the request o(a, flag) is sent). */
class k_2(@JvmField val a: Any?) : l_2

/** Tokenizing failed with [a]. */
class j_2(@JvmField val a: Throwable?) : l_2

/** The tokenize request: [a] the input, [b] the flag of the state's model. */
class o(@JvmField val a: Any?, @JvmField val b: Any?)

/**
 * R8's merged suspend lambda d_2(reducer, builder, null, kind) that kind 9 adds as input commands: March's
 * `input { showState(out.state) }`, the reducer's first slot showing the builder's state and answering the screen's
 * next action. Every kind (0-6) does the same.
 */
class d_2(private val scope: ActionReducer, private val builder: Vf.r_2, completion: Continuation<*>?, private val kind: Int) :
    suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = (scope.first as Vf.g_2)(builder.a)
}

/**
 * R8's suspend lambda e_2(reducer, action, builder, null) that kind 9 adds as an outward command for g_2. No file
 * shows its steps, so it ends at once.
 */
class e_2(private val scope: ActionReducer, private val action: Any?, private val builder: Vf.r_2, completion: Continuation<*>?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}
