/*
 * Holds the final state of a continuation (its toString names it CompletedContinuation): the
 * resume result plus an optional cancel handler, cancellation callback, idempotent-resume token
 * and cancel cause. toString, hashCode and equals are written out by hand over all five fields.
 */
package app.concurrency

data class CompletedState(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((Any?, Any?, Any?) -> Any?)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null,
) {
    open override fun toString(): String = "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler + ", onCancellation=" + onCancellation + ", idempotentResume=" + idempotentResume + ", cancelCause=" + cancelCause + ")"

    open override fun hashCode(): Int {
        // Calling hashCode() on a nullable value uses Kotlin's extension, which gives 0 for null,
        // so absent fields add 0; each later step multiplies by 31 and adds the next field.
        var __result = result.hashCode()
        __result = 31 * __result + cancelHandler.hashCode()
        __result = 31 * __result + onCancellation.hashCode()
        __result = 31 * __result + idempotentResume.hashCode()
        __result = 31 * __result + cancelCause.hashCode()
        return __result
    }

    open override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedState) return false
        // == is null-aware, so two states that both leave a field null are still equal on that
        // field.
        return this.result == other.result &&
            this.cancelHandler == other.cancelHandler &&
            this.onCancellation == other.onCancellation &&
            this.idempotentResume == other.idempotentResume &&
            this.cancelCause == other.cancelCause
    }
}
