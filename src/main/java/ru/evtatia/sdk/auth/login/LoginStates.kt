package ru.evtatia.sdk.auth.login

// Gaps: the login step's states and actions under the first commit's shrunk names, declared in no file, as
// app/flow3/ActionReducer.kt kind 2 (:872-928) reads them: two states holding the login value a (n_2 the
// input, o the step while the login is checked), eight actions, of which d_2 carries the new login value.
sealed class p_2

class n_2(@JvmField val a: String?) : p_2()

class o(@JvmField val a: String?) : p_2()

sealed class h_2

class a_2 : h_2()

class b_2 : h_2()

class c_2 : h_2()

class d_2(@JvmField val a: String?) : h_2()

class e_2 : h_2()

class f_2 : h_2()

class g_2 : h_2()
