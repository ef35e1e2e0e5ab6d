package ru.evtatia.sdk.auth.qrAuth.failure.presentation

/**
 * Gap: the two members of the SDK's shrunk grab-bag c_2 that app/auth/ActionRunner.kt kind 8 (the sign-in
 * cryptogram) calls (declared in no file; its other members, h/e/i/k/g/n/m, are called only from left-out
 * files). No file shows the key text [b] returns or how [l] derives the associated data from the data and the
 * key, so both give the empty value.
 */
object c_2 {
    @JvmStatic
    fun b(): String = ""

    @JvmStatic
    fun l(data: ByteArray, key: ByteArray): ByteArray = ByteArray(0)
}
