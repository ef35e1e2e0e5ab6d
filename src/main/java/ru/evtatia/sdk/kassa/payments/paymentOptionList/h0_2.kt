package ru.evtatia.sdk.kassa.payments.paymentOptionList

/**
 * The option list's "delete this saved option" action, built from the option's d and f
 * (PlatformDialogClickListener kind 4). A gap, declared in no file of the first commit: a data holder
 * of the two values.
 */
data class h0_2(val d: Any?, val f: Any?)
