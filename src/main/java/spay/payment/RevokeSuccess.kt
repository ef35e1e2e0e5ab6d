package spay.payment

/**
 * Класс эффекта об успешном отзыве
 * @property effect эффект
 */
internal data class RevokeSuccess(override val effect: SuspendableAction) : PayEffect()
