package spay.payment

/**
 * The transformer an EmissionWithTransformer carries to the effect handler (SPayFlowCoroutine.kt:38,
 * first commit, casts it to this type and hands it on). Declared in no first-commit file of this
 * package; nothing calls a member of it, so none is written.
 */
interface Transformer
