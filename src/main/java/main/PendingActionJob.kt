package main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cyleno.vaglauncher.MainActivity

/**
 * The job ClickDispatcher kind 7 starts for a pending START_JOB (ClickDispatcher.kt:129). Declared in no
 * first-commit file, and its body stands in none: the kind only launches it.
 */
class PendingActionJob(
    private val activity: MainActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
