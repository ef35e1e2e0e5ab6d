package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

/**
 * The SMS code step's screen states as app/flow3/ComposeLambda2.kt's last kind switches over them (declared in no
 * file): [e_2] loading, [f_2] a failure with its heading [f_2.b], text [f_2.c], third text [f_2.a] and action
 * [f_2.d], [d_2] the code entry (handed on to ui.compose.f_2.f, as account/delete/ScreenComposable.java's case 26
 * does).
 */
sealed interface g_2

class e_2 : g_2

class f_2(@JvmField val a: String?, @JvmField val b: String, @JvmField val c: String, @JvmField val d: Function0<*>) : g_2

class d_2 : g_2
