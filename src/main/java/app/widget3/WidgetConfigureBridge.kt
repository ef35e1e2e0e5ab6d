/*
 * Starts a widget's configuration activity and suspends until its result comes back under a
 * registry key. It reads the request code that the registry gave the key by reflection. It then
 * adds the key to the registry's launched list, so a result with that code is treated as awaited.
 * The non-zero kind of ResultContinuationCallback resumes pendingContinuation. Each failure path
 * resumes or returns with null rather than throwing.
 */
package app.widget3

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.ActivityResultRegistry
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.cyleno.vaglauncher.core.logger.Logger
import app.widget5.WidgetHostController

class WidgetConfigureBridge(
    val registry: ActivityResultRegistry,
    val key: String,
    val contract: ActivityResultContract<*, *>,
) {
    /**
     * Holds the continuation of the launch in flight. It is cleared on cancellation, on each
     * failure path, and by the callback before it resumes.
     */
    var pendingContinuation: CancellableContinuation<ActivityResult?>? = null

    /**
     * Looked up once, on first use. A reflection failure or a key missing from the map yields
     * null, and launchConfigure then returns null at once. NONE mode assumes a single thread.
     */
    private val requestCode: Int? by lazy(LazyThreadSafetyMode.NONE) {
        // Reads the registry's key-to-request-code map through reflection
        runCatching {
            val declaredField = ActivityResultRegistry::class.java.getDeclaredField("keyToRc")
            declaredField.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            (declaredField.get(registry) as Map<String, Int>)[key]
        }.onFailure { Logger.e(TAG, "Рефлексия keyToRc упала", it) }.getOrNull()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun launchConfigure(
        widgetHost: WidgetHostController,
        activity: Activity,
        appWidgetId: Int,
    ): ActivityResult? {
        val key = key
        val reg = registry
        val requestCode = requestCode
        if (requestCode == null) {
            Logger.e(TAG, "requestCode для конфигурационной активити не получен (рефлексия ActivityResultRegistry.keyToRc упала)", null)
            return null
        }
        // The continuation is stored before the activity starts, so even a result that arrives at
        // once finds it. Clearing it on cancellation keeps a late result from resuming a dead
        // continuation.
        return suspendCancellableCoroutine { cont ->
            pendingContinuation = cont
            cont.invokeOnCancellation { pendingContinuation = null }
            // launchedKeys is the registry's list of keys waiting for a result
            val added = runCatching {
                val f = ActivityResultRegistry::class.java.getDeclaredField("launchedKeys")
                f.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                val launched = f.get(reg) as MutableList<String>
                // The registry only passes a result to this key's callback while the key is in
                // launchedKeys.
                launched.add(key)
                true
            }.getOrElse { e ->
                Logger.e(TAG, "Рефлексия launchedKeys(add) упала", e)
                false
            }
            if (!added) {
                Logger.e(TAG, "Не удалось пометить ключ запущенным (рефлексия ActivityResultRegistry.launchedKeys упала) — результат конфигурации недоставим", null)
                pendingContinuation = null
                // Resuming with null ends the suspension at once, so the caller gets the same null
                // as for a missing request code.
                cont.resume(null)
                return@suspendCancellableCoroutine
            }
            // An exception from startConfigureActivity counts as not started.
            val started = runCatching {
                widgetHost.startConfigureActivity(activity, appWidgetId, requestCode)
            }.getOrElse { e ->
                Logger.e(TAG, "startConfigureActivity бросил исключение, appWidgetId=$appWidgetId", e)
                false
            }
            Logger.i(TAG, "Запуск конфигурационной активити appWidgetId=$appWidgetId requestCode=$requestCode started=$started")
            // Removing the key undoes the earlier mark, so no result is expected for a launch that
            // never happened. A failure during removal is ignored.
            if (!started) {
                runCatching {
                    val f = ActivityResultRegistry::class.java.getDeclaredField("launchedKeys")
                    f.isAccessible = true
                    @Suppress("UNCHECKED_CAST")
                    val launched = f.get(reg) as MutableList<String>
                    launched.remove(key)
                }
                pendingContinuation = null
                cont.resume(null)
            }
        }
    }

    companion object {
        private const val TAG = "WidgetConfigureBridge"
    }
}
