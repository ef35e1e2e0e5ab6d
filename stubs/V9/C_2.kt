// Gap: V9.C_2, R8's merged class of coroutine helpers, held by no jar, so this program's own.
// ru/fp/sdk/corext/LoadPairCoroutine.kt:12-15 is its one caller of m and f: m runs one suspend block (a loader that
// ends with the Job it launched) and hands back its result, f waits for the list of them. m runs the block in a
// coroutineScope, which waits for what the block launches, the plainest form; f is kotlinx's joinAll.
package V9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll

object C_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun m(block: Any): Job = coroutineScope { (block as suspend (CoroutineScope) -> Job)(this) }

    @JvmStatic
    suspend fun f(jobs: List<Job>) = jobs.joinAll()
}
