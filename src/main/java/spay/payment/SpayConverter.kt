/*
 * Gathers several separate jobs in one class. It walks redirect interceptors until one reports
 * successful auth. It reads and writes DataStore Preferences over raw streams through Okio. It
 * parses Retrofit response bodies into HTML documents wrapped in PaySdkResponse. No shown method
 * reads instance state; the companion holds mutable static fields, shared instances, preference
 * keys and a SHA-256 hex helper.
 */
package spay.payment

import java.io.InputStream
import java.io.OutputStream
import java.io.StringReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import okio.source
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.stringPreferencesKey
import org.jsoup.parser.Parser
import retrofit2.Converter
import androidx.work.impl.constraints.ConstraintsState
import spay.sdk.RedirectActivity

class SpayConverter :PayEffect, Converter<Any?, Any?>, ProgressListener, t3.h_2{
    constructor() : super()

    // Returns the first handled response, or NotHandledResult when no interceptor handles the activity
    suspend fun runInterceptors(
        interceptors: ArrayList<Interceptor>,
        activity: RedirectActivity
    ): Any {
        // The first interceptor in list order that accepts the activity and whose response reports
        // success wins; an accepting interceptor whose auth fails is passed over, and an empty
        // list falls through to NotHandledResult.
        for (interceptor in interceptors) {
            if (interceptor.canHandle(activity)) {
                // A result that is not a SignInService throws ClassCastException out of this
                // method rather than being skipped.
                val response = interceptor.handle(2, activity) as SignInService
                if (response.authSucceeded()) {
                    return response
                }
            }
        }
        return NotHandledResult()
    }

    suspend fun readFrom(stream: InputStream): Any? {
        val source = stream.source() // InputStream -> Source
        val bufferedSource = source.buffer() // Source -> BufferedSource
        // use closes the buffered source, and with it the wrapped InputStream, even when reading
        // throws.
        return bufferedSource.use { PreferencesSerializer.readFrom(it) }
    }

    override fun convert(value: Any?): Any? {
        // Any value other than a ResponseBody fails this cast; string() then reads the whole body
        // into memory and closes it.
        val responseBody = value as ResponseBody
        return responseBodyConvert(responseBody.string())
    }

    // Parses the body text into a document and wraps it: R8 had inlined jsoup's Parser.parse(html, "")
    // here (a new HtmlTreeBuilder over a StringReader, base URI "", run to the end), so it is that call.
    private fun responseBodyConvert(string:String): PaySdkResponse {
        return PaySdkResponse(Parser.parse(string, ""))
    }

    suspend fun writeTo(data: Any?, stream: OutputStream) {
        val sink = stream.sink() // OutputStream -> Sink
        val bufferedSink = sink.buffer() // Sink -> BufferedSink
        // data must be Preferences or the cast throws; use flushes and closes the sink and the
        // OutputStream under it.
        bufferedSink.use { PreferencesSerializer.writeTo(data as Preferences, it) }
    }

    override fun onProgress(percentage: Int) {
    }

    companion object{
        @JvmField
        var sharedState: L0.d0_2? = null

        @JvmField
        var sharedHolder: ((ConstraintsState) -> Unit)? = null

        @JvmField
        var version = 0

        @JvmField
        val streamConverter = SpayConverter()
        @JvmField
        val formConverter = SpayConverter()
        @JvmField
        val converterDefault = SpayConverter()
        @JvmField
        val sessionConverter = SpayConverter()
        @JvmField
        val tokenConverter = SpayConverter()
        @JvmField
        val errorConverter = SpayConverter()
        @JvmField
        val retryConverter = SpayConverter()
        @JvmField
        val fallbackConverter = SpayConverter()

        /**
         * String keys for a Preferences store; entries are matched by these exact names, so
         * renaming a key leaves values saved under the old name unreachable.
         */
        @JvmField
        val REFRESH_DATA_HEADER = stringPreferencesKey("X-Sdk-Refresh-Data")
        @JvmField
        val ID_KEY_HEADER = stringPreferencesKey("X-Sdk-Id-Key")
        @JvmField
        val KEY_UUID = stringPreferencesKey("SPAY_KEY_UUID")
        @JvmField
        val SDK_INIT_CONFIG = stringPreferencesKey("SPaySdkInitConfig")
        @JvmField
        val APP_CONFIG = stringPreferencesKey("APP_CONFIG")

        @JvmStatic
        fun sha256Hex(source: String): String? {
            return try {
                var instance: MessageDigest? = null
                try {
                    instance = MessageDigest.getInstance("SHA-256")
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }
                // If SHA-256 is unavailable, instance stays null, this !! throws, and the outer
                // catch turns that into a null result.
                val messageDigest = instance!!
                messageDigest.reset()
                val bytes = source.toByteArray(Charsets.UTF_8)
                val digest: ByteArray = messageDigest.digest(bytes)
                val sb = StringBuilder(digest.size * 2)
                val length = digest.size
                for (i in 0 until length) {
                    // Masking with 0xff makes signed bytes non-negative before formatting: byte -1
                    // becomes 255 and prints as ff, byte 10 prints as 0a, so 32 digest bytes give
                    // 64 characters.
                    sb.append(String.format("%02x", *arrayOf<Any>(digest[i].toInt() and 0xff)))
                }
                sb.toString()
            } catch (e2: Exception) {
                null
            }
        }

        @JvmField
        val concurrencyGate = Qa.b_2(2)
    }

}
