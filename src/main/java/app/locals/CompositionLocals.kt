package app.locals

import app.compose.CompositionValue

/**
 * The holder whose static app/di/ProvidersFactory kind 21 reads before it returns null (R8's read that
 * initialises the owner class of a `compositionLocalOf { null }` default). No file shows a value: none.
 */
object CompositionLocals {
    @JvmField
    val current: CompositionValue? = null
}
