/*
 * Casts each event to Preferences, reads the value under the given key and emits it, null when
 * absent, to the wrapped collector.
 */
package spay.payment

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
  private val collector: FlowCollector<Any?>,
  private val selector: Preferences.Key<*>,
  private val id: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(event: Any?) {
    // Both branches behave alike; a non-Preferences event throws ClassCastException.
    when (id) {
      0 -> collector.emit((event as Preferences)[selector])
      else -> collector.emit((event as Preferences)[selector])
    }
  }
}
