package ru.evtatia.sdk.kassa.payments.paymentOptionList

/**
 * A saved payment option of the checkout's list as PlatformDialogClickListener (kind 4) reads it: the
 * two values d and f its delete action carries. A gap, declared in no file of the first commit.
 */
interface r_2 {
    val d: Any?
    val f: Any?
}
