package concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Stand-in for kotlinx-coroutines' BuildersKt.runBlocking(context, block) (app/classfile/ServiceAdapter.kt:349, :363): hands on to runBlocking. */
object CoroutineBridge {
    @JvmStatic
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)
}
