/*
 * Stores the token through StoreTokenJob on the IO dispatcher and suspends the caller until it
 * returns.
 */
package app.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SaveLoginTokenJob(
    val viewModel: LoginViewModel,
    val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(viewModel.dispatchers.io, StoreTokenJob(viewModel, token))
    }
}
