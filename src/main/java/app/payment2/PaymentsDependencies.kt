package app.payment2

import app.concurrency.AppDispatchers

/**
 * Holds the providers that the paid-feature access check reads through get() each time it runs.
 */
class PaymentsDependencies(
    val inAppPayments: Z7.a_2<InAppPaymentsRepository>,
    val userDataProvider: Z7.a_2<UserDataAdapter>,
    val dispatchers: Z7.a_2<AppDispatchers>
)
