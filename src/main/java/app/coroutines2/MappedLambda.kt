@file:Suppress("UNCHECKED_CAST")

package app.coroutines2

import kotlin.jvm.internal.Lambda

class MappedLambda(
    private val kind: Int,
    private val block: (Any?) -> Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // compose-runtime's SnapshotKt$takeNewSnapshot$1 (package-private): the real lambda runs block
            // and records the new snapshot's id in openSnapshots under the runtime's lock.
            val takeNewSnapshot = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt\$takeNewSnapshot\$1")
                .getDeclaredConstructor(Function1::class.java).apply { isAccessible = true }
            (takeNewSnapshot.newInstance(block) as (Any?) -> Any?)(p1)
        }
        // Maps the low 32 bits and packs the result into the low half of a zero-high value.
        1 -> {
            val lowBits = (p1 as UInt).toInt()
            val result = (block(lowBits) as Number).toInt()
            // The mask stops sign extension, so a result of -1 becomes 4294967295 rather than -1.
            (result.toLong() and 0xFFFFFFFFL).toULong()
        }
        // Same mapping as kind 1.
        2 -> {
            val lowBits = (p1 as UInt).toInt()
            val result = (block(lowBits) as Number).toInt()
            (result.toLong() and 0xFFFFFFFFL).toULong()
        }
        else -> {
            // Any Number is widened to Long, so 2.7 becomes 2.
            val value = (p1 as Number).toLong()
            block(value)
        }
    }
}
