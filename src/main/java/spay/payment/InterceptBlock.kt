package spay.payment

import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The block SPayInterceptor runs on the IO dispatcher for each request (SPayInterceptor.kt:19-23,
 * built with the chain, the headers handler and the exception handler). Declared in no first-commit
 * file: written in its plainest form, the chain's request sent on unchanged (neither handler shows a
 * member to call).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun InterceptBlock(
    chain: Interceptor.Chain,
    headersHandler: ApiClient,
    exceptionHandler: Config2,
): suspend CoroutineScope.() -> Response = { chain.proceed(chain.request()) }
