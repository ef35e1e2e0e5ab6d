package spay.payment

/**
 * An outcome of the payment source that carries a block for the next step (SPayViewModel3.kt:17-20
 * hands it to its SPayInteractor; SPayFlowCoroutine, left out, passes it on with a transformer).
 * Declared in no first-commit file; only the member read by a built file.
 */
class EmissionWithTransformer(val block: Any?)
