/*
 * Suspending function object that fetches user data through the view model's auth client, keyed by
 * the session's user ID.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import session.UserSession

class LoadUserDataCoroutine(
    private val viewModel: ProfileViewModel,
    private val session: UserSession
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.authClient.fetchWithAccessToken(session.userId)
}
