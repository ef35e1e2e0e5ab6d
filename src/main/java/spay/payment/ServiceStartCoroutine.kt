/*
 * Passes a SpayFlowDispatcher, built from the fixed value 27, the title binding and the context,
 * to the session collector, and run suspends for as long as that collect call does.
 */
package spay.payment

import android.content.Context
import app.flow.SpayFlowDispatcher
import session3.SessionFlowCollector

internal class ServiceStartCoroutine(
    private val scope: SessionFlowCollector,
    private val repository: TitleBinding,
    private val context: Context,
) {
    suspend fun run() {
        scope.collect(
            SpayFlowDispatcher(27, repository, context)
        )
    }
}
