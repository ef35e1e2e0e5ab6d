package spay.payment

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
  private val collector: FlowCollector<Any?>,
  private val selector: Z1.f_2<*>,
  private val id: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(event: Any?) {
    // Both branches emit the same mapping. Any event of another type throws ClassCastException.
    when (id) {
      0 -> collector.emit((event as Z1.b_2).c(selector))
      else -> collector.emit((event as Z1.b_2).c(selector))
    }
  }
}
