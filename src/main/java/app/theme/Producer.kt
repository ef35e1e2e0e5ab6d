package app.theme

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged collector class Producer(host, target, context, kind). A gap, declared in no file of the first
 * commit; only the kind of a built caller is written: kind 6 is what spay.payment.bannerLoadCoroutine collects
 * its banner flow into (BannerLoadCoroutine.kt:9). No file shows what it does with each value (its host and
 * target are types with no member in any file), so it is written in its plainest working form: it takes each
 * value and keeps nothing. (app/flow5/ProducerResume.java is a frame of another member, produce, not written.)
 */
class Producer(
    val host: Any?,
    val target: Any?,
    val context: Context,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> Unit
            else -> throw UnsupportedOperationException("Producer kind $kind is not written")
        }
    }
}
