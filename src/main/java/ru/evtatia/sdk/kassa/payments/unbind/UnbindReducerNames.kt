package ru.evtatia.sdk.kassa.payments.unbind

/*
 * Gaps: the unbind reducer's states and actions under the names app/flow3/ActionReducer.kt kind 10 (reduceUnbind,
 * :426-496) uses, declared in no file; each holds only what is read there.
 */

/** An unbind state. */
interface m_2

/** An unbind action. */
interface e_2

/** Nothing chosen yet. */
class k_2 : m_2

/** Unbind [a] (a linked card) or [b] (a saved instrument). */
class a_2(@JvmField val a: Any?, @JvmField val b: Any?) : e_2

/** A linked card chosen for unbinding. */
class j_2(@JvmField val a: Any) : m_2

/** A saved instrument chosen for unbinding. */
class i(@JvmField val a: Any?) : m_2

/** Unbinding [a]. */
class l_2(@JvmField val a: Any?) : m_2

class b_2 : e_2

class c_2 : e_2

class d_2 : e_2
