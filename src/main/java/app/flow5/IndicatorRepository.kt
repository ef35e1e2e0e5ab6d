package app.flow5

import app.ui3.PaymentState
import kotlinx.coroutines.flow.Flow

/**
 * The indicator repository as app/ui3/PaymentStatusRefresher calls it: the payment lock states of one
 * observed source. Written from that caller: its one member, with no body of its own here.
 */
interface IndicatorRepository {
    fun observe(source: ObservationSource): Flow<PaymentState?>
}
