package html

import java.util.ArrayDeque
import java.util.function.Supplier

/**
 * The string-builder pool the joining collector (JoinState, JoinCombiner, ConversionFunction) borrows
 * from: a finished join hands its builder back, so the next join on that thread reuses its buffer.
 */
object StringBuilders {
    /** Builders that grew past this are dropped rather than kept for reuse. */
    private const val MAX_KEPT_LENGTH = 8 * 1024
    private const val MAX_POOLED = 8

    private val pool = ThreadLocalScratch<ArrayDeque<StringBuilder>>(Supplier { ArrayDeque() }, 0)

    @JvmStatic
    fun newBuilder(): StringBuilder = pool.get().pollFirst() ?: StringBuilder(MAX_KEPT_LENGTH)

    /** Returns the builder's text; the builder itself is cleared and goes back to the pool. */
    @JvmStatic
    fun releaseBuilder(builder: StringBuilder): String {
        val text = builder.toString()
        val kept = pool.get()
        if (builder.length <= MAX_KEPT_LENGTH && kept.size < MAX_POOLED) {
            builder.setLength(0)
            kept.addFirst(builder)
        }
        return text
    }
}
