/*
 * Refreshes a request state gathered from the device context and hands changed results to the sync
 * manager's processing queue. refresh is gated by the compare-and-set running flag and the minimum
 * interval held in the lazily built CacheState. A Mutex then serialises the swap of pendingState.
 * start submits four LoadJob tasks to the TaskRunner, ordered 3 down to 0.
 */
package ru.fp.sdk.corext

import android.content.Context
import app.core.AppController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import spay.payment.DeviceInfoCollector
import settings.AppSettings

class TokenRefresher constructor(
  config: SyncManager,
  contextHolder: AppSettings,
  repository: AppController,
  registry: TaskRunner,
  tracker: CallSettings,
  settings: CallProfile,
) : Startable {
  val registry: TaskRunner
  val contextHolder: AppSettings
  val repository: AppController
  val tracker: CallSettings
  val settings: CallProfile
  val config: SyncManager
  /**
   * Null until the first refresh, so the first collected state always differs from the previous
   * one.
   */
  val pendingState: MutableStateFlow<RequestState?> = MutableStateFlow(value = null)
  /**
   * Starts true and is only set to false in this class, once a result carries an error, status,
   * response or cancellation.
   */
  val busyFlow: MutableStateFlow<Boolean> = MutableStateFlow(value = true)
  val cacheLazy: CacheState by lazy(DefaultInitializers.cacheState)
  val mutex: Mutex = Mutex()

  init {
    this.registry = registry
    this.contextHolder = contextHolder
    this.repository = repository
    this.tracker = tracker
    this.settings = settings
    this.config = config
  }

  suspend fun refresh() {
    val value = cacheLazy
    // Only one refresh runs at a time, and at most once per interval.
    if (value.running.compareAndSet(expect = false, update = true)) {
      try {
        val now = System.currentTimeMillis()
        val ts = value.lastUpdate.value
        // With minInterval 5000 and lastUpdate 1000, a call at 7000 proceeds (6000 > 5000), while
        // one at 5500 skips the work.
        if (now - ts > value.minInterval) {
          mutex.lock()
          try {
            val previous = pendingState.value
            val current = contextHolder.context as Context
            val refreshed = withContext(Dispatchers.IO, DeviceInfoCollector(current, null, 1))
            pendingState.value = refreshed
            if (previous != refreshed) {
              val error = refreshed.error
              val cancelled = refreshed.cancelled
              val response = refreshed.response
              val status = refreshed.status
              if (error !== null || status !== null || response !== null || cancelled) {
                val ready = busyFlow.value
                if (ready) {
                  busyFlow.value = false
                }
              }

              // Once busyFlow is false, every later changed result is forwarded, even one with no
              // error, status, response or cancellation.
              if (
                  !busyFlow.value || (refreshed.error !== null
                      || status !== null
                      || response !== null
                      || cancelled)
              ) {
                config.locationEngine.launchProcessing(
                    true,
                    WaitingQueueFlushCoroutine(config, refreshed, null),
                )
              } else {
                return
              }
            } else {
              // Early returns still pass through both finally blocks, so the mutex is unlocked and
              // running is reset.
              return
            }
          } finally {
            mutex.unlock()
          }
        }
      } finally {
        value.running.value = false
        // Stamped even when the interval check skipped the work, so frequent calls keep pushing
        // the next allowed refresh later.
        value.lastUpdate.value = System.currentTimeMillis()
      }
    }

    return
  }

  override fun start() {
    registry.submit(LoadJob(this, 3))
    registry.submit(LoadJob(this, 2))
    registry.submit(LoadJob(this, 1))
    registry.submit(LoadJob(this, 0))
  }
}
