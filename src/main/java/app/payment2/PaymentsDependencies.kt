/*
 * Groups the lazily resolved payments repository, user-data source and dispatchers that
 * PaymentsHost reads when it checks paid-feature access.
 */
package app.payment2

import app.concurrency.AppDispatchers
import app.coroutine3.UserDataAdapter
import javax.inject.Inject

internal class PaymentsDependencies @Inject constructor(
    val inAppPayments: dagger.Lazy<InAppPaymentsRepository>,
    val userDataProvider: dagger.Lazy<UserDataAdapter>,
    val dispatchers: dagger.Lazy<AppDispatchers>
)
