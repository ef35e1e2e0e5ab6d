package coroutinescope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A gap, declared in no file of the first commit: ApiBridge's request members hand each request lambda
 * (a suspend block answering a Result) to runInScope and answer what it answers. Written plainly: the
 * block runs on the I/O dispatcher.
 */
suspend fun runInScope(block: suspend CoroutineScope.() -> Result<Any?>): Result<Any?> =
    withContext(Dispatchers.IO, block)
