package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block PageLoadCoroutine launches on the scope it was created in, FlowSink(first, second, null, config)
 * (PageLoadCoroutine.java:37): the compiler's class of a suspend lambda with the page's two names and the
 * client config as its captures and a null completion. A gap, declared in no file of the first commit (the
 * FlowSinks of app.util, app.refuel.list and the others are other packages' classes of other shapes); no file
 * shows what the page load reads or where its result goes, so it is written in its plainest working form: a
 * block that ends at once.
 */
class FlowSink(
    val first: String,
    val second: String?,
    completion: Continuation<*>?,
    val config: ClientConfig,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
