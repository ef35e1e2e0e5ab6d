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
import spay.sdk.RedirectActivity

class SpayConverter :PayEffect, Qa.k_2, ProgressListener, t3.h_2{
    // Returns the first handled response, or NotHandledResult when no interceptor handles the activity
    suspend fun runInterceptors(
        interceptors: ArrayList<Interceptor>,
        activity: RedirectActivity
    ): Any {
        // Interceptors are tried in list order, so the first one that can handle the activity and
        // reports handled wins. A handler that declines lets the next one try.
        for (interceptor in interceptors) {
            if (interceptor.canHandle(activity)) {
                // The handler's result is cast without a check, so any other return type throws
                // ClassCastException here.
                val response = interceptor.handle(2, activity) as SignInService
                if (response.isHandled()) {
                    return response
                }
            }
        }
        // Also reached when the list is empty.
        return NotHandledResult()
    }

    suspend fun readFrom(stream: InputStream): Any? {
        val source = stream.source() // InputStream -> Source
        val bufferedSource = source.buffer() // Source -> BufferedSource
        // use closes the buffered source, and with it the stream, even when reading throws.
        return bufferedSource.use { Z1.j_2.j(it) }
    }

    override fun convert(value: Any?): Any? {
        val responseBody = value as ResponseBody
        // string() reads the whole body into memory before parsing starts.
        return responseBodyConvert(responseBody.string())
    }

    // Builds the document tree from the body text step by step and wraps the finished document
    private fun responseBodyConvert(string:String): PaySdkResponse {
        val sourceStackEntry = Ha.b_2()
        val bufferedSource = StringReader(string)
        val parseConstructor = Ha.E_2(sourceStackEntry)
        val document = Ga.h_2()
        sourceStackEntry.d = document
        document.k = parseConstructor
        sourceStackEntry.a = parseConstructor
        sourceStackEntry.h = parseConstructor.c
        val classDecoder = Ha.a_2(bufferedSource)
        sourceStackEntry.b = classDecoder
        classDecoder.j = null
        sourceStackEntry.c = Ha.U_2(sourceStackEntry)
        sourceStackEntry.e = ArrayList(32)
        sourceStackEntry.i_2 = parseConstructor.a()
        val startToken = Ha.O_2(2, sourceStackEntry)
        sourceStackEntry.j = startToken
        sourceStackEntry.g = startToken
        sourceStackEntry.f = ""
        sourceStackEntry.l = Ha.B_2.Initial
        sourceStackEntry.m = null
        sourceStackEntry.n = false
        sourceStackEntry.o = null
        sourceStackEntry.p = null
        sourceStackEntry.q = ArrayList()
        sourceStackEntry.r = ArrayList()
        sourceStackEntry.s = ArrayList()
        sourceStackEntry.t = Ha.N_2(3, sourceStackEntry)
        sourceStackEntry.u = true
        sourceStackEntry.v = false
        val initSourceStack = sourceStackEntry
        // The loop ends only through the return below, which needs g.a to be 7 and e to be null.
        // While e still has entries, E() runs each pass. An empty e is set to null first.
        out@while(true){
            if(initSourceStack.g.a == 7){
                val mSourceStack1 = initSourceStack.e
                if (mSourceStack1 == null) {
                    val classDecoder2 = initSourceStack.b
                    if (classDecoder2 != null) {
                        // The reader is closed once, and b, c and e are cleared with it.
                        classDecoder2.close()
                        initSourceStack.b = null
                        initSourceStack.c = null
                        initSourceStack.e = null
                    }
                    return PaySdkResponse(initSourceStack.d)
                }
                if (mSourceStack1.isEmpty()) {
                    initSourceStack.e = null
                    continue@out
                }
                initSourceStack.E()
                continue@out
            }
            val ok11 = initSourceStack.c
            // Spins until the e flag is set, calling d on each pass.
            while (!ok11.e) {
                ok11.c.d(ok11, ok11.a)
            }
            val ok12 = ok11.k
            val s1: Ha.S = if (ok12.d.y()) ok12 else {
                ok11.e = false
                ok11.d
            }
            initSourceStack.g = s1
            initSourceStack.H(s1)
            s1.f()
        }
    }

    suspend fun writeTo(data: Any?, stream: OutputStream) {
        val sink = stream.sink() // OutputStream -> Sink
        val bufferedSink = sink.buffer() // Sink -> BufferedSink
        // use flushes buffered bytes and closes the sink and stream, even if writing throws.
        bufferedSink.use { Z1.j_2.R(data, it) }
    }

    override fun onProgress(percentage: Int) {
    }

    companion object{
        @JvmField
        var sharedState: L0.d0_2? = null

        @JvmField
        var sharedHolder: U.t2_2? = null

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

        @JvmField
        val REFRESH_DATA_HEADER = Z1.f_2("X-Sdk-Refresh-Data")
        @JvmField
        val ID_KEY_HEADER = Z1.f_2("X-Sdk-Id-Key")
        @JvmField
        val KEY_UUID = Z1.f_2("SPAY_KEY_UUID")
        @JvmField
        val SDK_INIT_CONFIG = Z1.f_2("SPaySdkInitConfig")
        @JvmField
        val APP_CONFIG = Z1.f_2("APP_CONFIG")

        /**
         * Returns 64 lowercase hex characters (32 digest bytes, two each) of the UTF-8 bytes, or
         * null on any exception.
         */
        @JvmStatic
        fun sha256Hex(source: String): String? {
            return try {
                var instance: MessageDigest? = null
                try {
                    instance = MessageDigest.getInstance("SHA-256")
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }
                // If SHA-256 is unavailable, instance stays null and !! throws, which the outer
                // catch turns into null.
                val messageDigest = instance!!
                messageDigest.reset()
                val bytes = source.toByteArray(Charsets.UTF_8)
                val digest: ByteArray = messageDigest.digest(bytes)
                val sb = StringBuilder(digest.size * 2)
                val length = digest.size
                for (i in 0 until length) {
                    // Masking with 0xff stops negative bytes from sign-extending, so byte -1
                    // prints as "ff", not "ffffffff".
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
