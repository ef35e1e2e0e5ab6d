/*
 * Clears session data by collecting the repository's session flow when invoked.
 */
package session3

import app.concurrency.ContextHolder
import app.refuel.RefuelActionLambda

class SessionClearSuspend(
    private val repository: CardsRepository
) {
    suspend operator fun invoke(holder: ContextHolder) {
        // The holder argument is not used; the work is done by the action handed to collect, so
        // this call suspends for as long as sessionFlow keeps emitting.
        repository.sessionFlow.collect(RefuelActionLambda(repository, 4))
    }
}
