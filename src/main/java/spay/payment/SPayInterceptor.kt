/*
 * OkHttp interceptor that blocks the calling thread while InterceptBlock runs on the IO dispatcher
 * with the chain, header handler and exception handler, then returns its Response.
 */
package spay.payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class SPayInterceptor(
    private val httpHeadersHandler: ApiClient,
    private val globalExceptionHandler: Config2,
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking(
        Dispatchers.IO,
        InterceptBlock(
            chain,
            httpHeadersHandler,
            globalExceptionHandler,
        )
    )
}
