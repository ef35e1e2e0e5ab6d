package ru.fp.sdk.corext

import app.core.AppController
import java.util.LinkedList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coordinator SyncManager builds over its config, controller, scope, network source and store, and
 * the block that files a bundle (BnplPaymentCoroutine kind 26: SyncManager.applyFilters). Its frames
 * (CellInfoSyncCoroutine and its siblings) push an entry onto one of its queues through
 * SyncManager.pushHistory and then raise its retry count to that queue's size. A gap, declared in no file
 * of the first commit; only the constructor and the members those frames use are written.
 */
class TaskCoordinator(
    val config: ClientConfig,
    val appController: AppController,
    val scope: SdkScope,
    val networkSource: NetworkSource,
    val settings: CallSettings,
    val filter: suspend (RequestBundle) -> Flags,
) {
    @JvmField val history = LinkedList<Any?>()
    @JvmField val itemHistory = LinkedList<Any?>()
    @JvmField val bufferHistory = LinkedList<Any?>()
    @JvmField val metadataQueue = LinkedList<Any?>()
    @JvmField val pendingQueue = LinkedList<Any?>()
    @JvmField val waitingQueue = LinkedList<Any?>()
    @JvmField val requestQueue = LinkedList<Any?>()
    @JvmField val deviceQueue = LinkedList<Any?>()

    /** The largest queue size a frame has reported. */
    var retryCount: Int = 0
        private set

    /**
     * Launches [message] on the scope with this coordinator as its argument: TokenRefresher.kt:86 (R8's
     * static form with a default mask, 30: the four flags after the first left at their defaults) and
     * DeviceStateCollector.kt:133, :259 call it with `true` and a coordinator frame. No file shows what the
     * first flag changes; it is taken as given.
     */
    fun launchProcessing(flag: Boolean, message: Function2<TaskCoordinator, Continuation<Unit>, Any?>): Job {
        @Suppress("UNCHECKED_CAST")
        val block = message as suspend (TaskCoordinator) -> Unit
        return scope.launch { block(this@TaskCoordinator) }
    }

    /** Raises the retry count to [count]; a smaller count leaves it as it is. */
    fun raiseRetryCount(count: Int) {
        if (count > retryCount) retryCount = count
    }
}
