package spay.payment

import spay.sdk.domain.model.response.ErrorEntity

/**
 * обрабатываем ошибки, нужно ли изменить привязку
 */

data class HandleBindingError(
    val errorResponse: ErrorEntity,
    val needUpdateBinding: Boolean,
) : BaseState()
