package spay.payment

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged collector class InstallStateAction(holder, context, kind). A gap, declared in no file of the
 * first commit; only the kind of a built caller is written: kind 1 is what InstallCheckCoroutine collects its
 * flow into (InstallCheckCoroutine.kt:13). No file shows what it does with each value, so it is written in its
 * plainest working form: it takes each value and keeps nothing.
 */
class InstallStateAction(
    val holder: PaymentState3,
    val context: Context,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> Unit
            else -> throw UnsupportedOperationException("InstallStateAction kind $kind is not written")
        }
    }
}
