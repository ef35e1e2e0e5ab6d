package spay.payment

import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.PayStrategy

/**
 * Where CardToolSelectCoroutine.kt reads the current pay strategy (:29). Declared in no
 * first-commit file: only that member.
 */
interface PaymentStateRepository {
    val payStrategy: StateFlow<PayStrategy>
}
