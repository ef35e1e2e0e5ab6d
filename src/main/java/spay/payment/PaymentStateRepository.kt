package spay.payment

import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.PayStrategy

/**
 * Where CardToolSelectCoroutine.kt reads the current pay strategy (:29), and PaymentSetupCoroutine.kt
 * the strategy (:21) and the session data as it stands (:50). Declared in no first-commit file: only
 * those members.
 */
interface PaymentStateRepository {
    val payStrategy: StateFlow<PayStrategy>

    fun getSessionData(): Any?
}
