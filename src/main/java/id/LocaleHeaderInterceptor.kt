/*
 * Adds an X-Locale header with the device language to any request that lacks one, and leaves a
 * non-blank value set by the caller untouched.
 */
package id

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class LocaleHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val locale = request.header(LOCALE)

        // A blank header counts as missing and is overwritten by header().
        if (!locale.isNullOrBlank()) {
            return chain.proceed(request)
        }

        val languageCode = LocaleUtils.getLanguageCode()
        val newRequest: Request = request.newBuilder()
            .header(LOCALE, languageCode)
            .build()

        return chain.proceed(newRequest)
    }

    private companion object {
        const val LOCALE = "X-Locale"
    }
}
