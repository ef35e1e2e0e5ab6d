/*
 * Watches the rest of the chain for UnauthorizedException, which ErrorResponseInterceptor throws
 * for USER_DELETED, invalidates the session and rethrows.
 */
package id

import app.network.UnauthorizedException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import session4.InvalidationReason
import session4.SessionInvalidator

internal class UserDeletedInterceptor(
    private val session: SessionInvalidator,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.proceed(chain.request())
        } catch (e: UnauthorizedException) {
            // runBlocking holds the OkHttp thread until invalidation finishes, so the session is
            // cleared before the caller sees the exception.
            runBlocking { session.invalidate(InvalidationReason.USER_DELETED) }
            throw e
        }
}
