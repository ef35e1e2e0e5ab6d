/*
 * Runs the authenticator's token refresh under its mutex, so concurrent refreshes happen one at a
 * time.
 */
package id

import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response

internal suspend fun TokenAuthenticator.authenticate(
    response: Response,
): Request? = refreshMutex.withLock { refreshToken(response) }
