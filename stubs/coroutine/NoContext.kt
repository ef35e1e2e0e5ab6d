package coroutine

import kotlin.coroutines.EmptyCoroutineContext

/** Stand-in for kotlin-stdlib's EmptyCoroutineContext.INSTANCE (app/classfile/ServiceAdapter.kt:350, :364). */
object NoContext {
    @JvmField
    val INSTANCE: EmptyCoroutineContext = EmptyCoroutineContext
}
