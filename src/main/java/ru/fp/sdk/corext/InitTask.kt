/*
 * Runs one of several suspend jobs chosen by an integer kind, casting the stored target to the
 * type that job needs. Kind 6 and the fallback return a Result from runCatchingSuspend; the other
 * jobs collect flows, launch work or call a method, and end with Unit. Kind 2 does the most work:
 * it applies a cached session value, or else reads the package signature on the IO dispatcher,
 * applies the resolved value and caches it.
 */
package ru.fp.sdk.corext

import android.content.Context
import calls.CallAudio
import app.core.AppController
import image.loader.ImageLoaderAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import spay.payment.SpayStepHandler
import spay.payment.SuspendableAction
import results.runCatchingSuspend
import ru.evtatia.sdk.auth.api.core.method.InstallationIdentifierResponse
import ru.evtatia.sdk.auth.api.model.Failure
import transform.MappedFlow

/** Suspend block whose work is picked by [kind]; [target] is the object it works on. */
class InitTask(val target: Any, val kind: Int) : suspend (CoroutineScope) -> Any {

    /**
     * No numbered branch matches kind 8, so these blocks reach the else case and run inside
     * runCatchingSuspend.
     */
    constructor(block: suspend () -> Any?) : this(block, 8)

    override suspend fun invoke(scope: CoroutineScope): Any {
        return when (kind) {
            0 -> {
                val c = target as AuthSessionController
                val first = (c.serverTimeRepository as AppController).scope
                val second = (c.resultData as ClientConfig).context
                // Pairs pass through PairTransform before reaching SpayStepHandler, and collect
                // suspends until the combined flow ends.
                combine(first, second, PairTransform(3, null)).collect(SpayStepHandler(c, 10))
                Unit
            }
            1 -> {
                val a = target as CallAction
                // CallActions that are not SuspendTask2 are left untouched.
                if (a is SuspendTask2) a.invoke()
                Unit
            }
            2 -> {
                val c = target as SessionFlowCollector
                val running = c.cache.read()
                // A cached value skips the signature lookup and is not saved again.
                if (running != null) {
                    val screen = c.screen
                    val refreshing = screen.model.state.value is CallAudioRoute
                    screen.scope.launch(refreshing = refreshing, block = ApplySessionTask(screen, running, refreshing, null))
                    return Unit
                }
                val name = c.environment.packageName()
                val context = c.environment.context as Context
                val loader = PackageSignatureLoader(context, name, false, null)
                // The signature is loaded off the main thread
                val group = withContext(Dispatchers.IO, loader) ?: return Unit
                // A null group or an unresolved result ends the job without launching or caching
                // anything.
                val res = AppInfoReader.resolve(group) ?: return Unit
                val screen = c.screen
                val refreshing = screen.model.state.value is CallAudioRoute
                screen.scope.launch(refreshing = refreshing, block = ApplySessionTask(screen, res, refreshing, null))
                // Saving comes after the launch, so only a value already handed to the screen gets
                // cached.
                c.cache.save(res)
                Unit
            }
            3 -> {
                val f = target as CallAudio
                val p = f.probe as ProbeEight
                p.events.collect(SpayStepHandler(f, 11))
            }
            4 -> {
                val f = target as StartupRoutine
                f.execute()
                Unit
            }
            5 -> {
                val e = target as SyncCoordinator
                val appCtrl = e.controller as AppController
                val source = flow(SyncStep(appCtrl, null, 12))
                // flowOn moves the source and MappedFlow onto Dispatchers.Default, while onEach
                // and collect run in the caller's context.
                MappedFlow(18, source, e).flowOn(Dispatchers.Default)
                    .onEach(SyncStep(e, null, 11))
                    .collect()
                Unit
            }
            // On success the result holds the response's value; on failure it becomes a
            // Result.failure typed as String.
            6 -> runCatchingSuspend(ru.evtatia.sdk.auth.api.core.b_2(target as ImageLoaderAdapter, null, 0)).fold(
                onSuccess = { Result.success((it as InstallationIdentifierResponse).value) },
                onFailure = { Result.failure<String>(it as Failure) }
            )
            7 -> {
                val e = target as ru.evtatia.sdk.auth.date.a_2
                e.a.a()
                Unit
            }
            else -> runCatchingSuspend(SuspendableAction(target as suspend () -> Any?, null))
        }
    }
}
