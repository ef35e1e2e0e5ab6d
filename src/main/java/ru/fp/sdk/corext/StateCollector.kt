package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import ru.fp.sdk.corext.LockedRunner as ChainStep

/**
 * Selector 0 collects state, 1 collects status, and any other value collects events.
 */
class StateCollector(
  source: PhoneStateWatcher,
  selector: Int,
) : suspend (CoroutineScope) -> Unit {
  val selector: Int = selector
  val source: PhoneStateWatcher = source
  /** Guards its registration (PaymentSuspendLambda.kt:109). */
  val mutex: Mutex = Mutex()

  override suspend fun invoke(scope: CoroutineScope) {
    when (selector) {
      // Each ChainStep gets the index of the stream it consumes.
      0 -> source.stateHolder.state.collect(ChainStep(source, 0))
      1 -> source.statusHolder.status.collect(ChainStep(source, 1))
      else -> source.eventSource.events.collect(ChainStep(source, 2))
    }
  }

  companion object {
    /** Runs before the registration, outside the lock (PaymentSuspendLambda.kt:108); its body stands in no file. */
    fun prepare(collector: StateCollector) {}
  }
}
