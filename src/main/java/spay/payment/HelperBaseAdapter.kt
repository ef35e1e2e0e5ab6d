package spay.payment

import androidx.viewbinding.ViewBinding

/**
 * The base HelperItemAdapter.kt extends (:10) with the three members it overrides (:14-45). A gap, declared in
 * no file of the first commit; only those members.
 */
abstract class HelperBaseAdapter(sink: SampleSink) {
    abstract fun getItemId(item: Any): Int

    abstract fun isForItem(item: Any): Boolean

    abstract fun bind(binding: ViewBinding, item: Any)
}

/** The object HelperItemAdapter.kt:10 hands its base. A gap, declared in no file; only the member read. */
class SampleSink {
    companion object {
        @JvmField
        val instance = SampleSink()
    }
}
