package ru.fp.sdk.corext

/** A span of time the SDK records (a session token's validity): from [start] to [end], in ms. */
interface BnplListener {
    val start: Long
    val end: Long
}
