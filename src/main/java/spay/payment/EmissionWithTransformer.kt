package spay.payment

/**
 * An outcome of the payment source that carries a block for the next step (SPayViewModel3.kt:17-20
 * hands it to its SPayInteractor; SPayFlowCoroutine.kt:35-40 hands the block and its transformer to
 * the effect handler). Declared in no first-commit file; only the members those files read.
 */
class EmissionWithTransformer(val block: Any?, val transformer: Any? = null)
