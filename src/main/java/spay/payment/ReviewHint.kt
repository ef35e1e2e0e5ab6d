package spay.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * Класс ошибки с результатом проверки фрод-мониторинга
 * @property fraudMonCheckResult результат проверки
 */
internal data class ReviewHint(val fraudMonCheckResult: FraudMonCheckResult) : PayEffect()
