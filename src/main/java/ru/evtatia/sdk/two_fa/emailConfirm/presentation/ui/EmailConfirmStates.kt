package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

/**
 * The e-mail code step's screen states as app/flow3/ComposeLambda2.kt kind 8 switches over them (declared in no
 * file; the screen state is EmailConfirmScreenModel, as EmailConfirmComposableContent's case 0 casts it):
 * [k_2] loading, [j_2] the code entry (handed on to router.account.p_2.m, as account/delete/ScreenComposable.java's
 * case 25 does), [l_2] a failure with its heading [l_2.b], text [l_2.c], third text [l_2.a] and action [l_2.d].
 */
class k_2 : EmailConfirmScreenModel

class j_2 : EmailConfirmScreenModel

class l_2(@JvmField val a: String?, @JvmField val b: String, @JvmField val c: String, @JvmField val d: Function0<*>) :
    EmailConfirmScreenModel
