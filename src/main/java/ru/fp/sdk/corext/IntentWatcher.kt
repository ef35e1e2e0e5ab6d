package ru.fp.sdk.corext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import settings.AppSettings

// Gaps of PaymentSuspendLambda.kt's intent-watcher task (:92-104), declared in no file of the first
// commit; members called only.

/**
 * Subscribes to intents under [mutex], keeps the receiver, then submits its three tasks to [taskRunner].
 * What it does with an intent, and before and after subscribing, stands in no file.
 */
class IntentWatcher(val contextHolder: AppSettings, val taskRunner: TaskRunner) {
    val mutex: Mutex = Mutex()
    val receiver: MutableStateFlow<BroadcastReceiver?> = MutableStateFlow(null)

    fun handleIntent(intent: Intent) {}

    companion object {
        fun beforeSubscribe(watcher: IntentWatcher) {}
        fun afterSubscribe(watcher: IntentWatcher) {}
    }
}

/** Makes the receiver that hands each intent to [onReceive]; the watcher keeps it (:97-98). */
object IntentReceivers {
    fun subscribe(context: Context, onReceive: (Intent) -> Unit): BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = onReceive(intent)
        }
}

/** One of the watcher's three tasks, kinds 0-2 (:101-103); their bodies stand in no file. */
class IntentWatcherTask(
    val watcher: IntentWatcher,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Where a state collector registers its source and callback (PaymentSuspendLambda.kt:110). */
class CollectorRegistry {
    companion object {
        fun register(source: PhoneStateWatcher, callback: callbacks.CollectorCallback) {}
    }
}
