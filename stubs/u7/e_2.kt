// Stand-in for u7.e_2, the shrunk com.google.firebase.perf.metrics.NetworkRequestMetricBuilder of firebase-perf
// (not served by Maven Central), as app/state2/TracedCallback.java's first constructor and onFailure call it:
// built over a TransportManager (z7.g_2); j is setUrl, c setHttpMethod, f setRequestStartTimeMicros. The metric's
// fields are kept here; as in the FirebasePerfOkHttpClient stand-in, no trace is sent anywhere.
package u7

class e_2(val transport: z7.g_2) {
    var url: String? = null
    var httpMethod: String? = null
    var requestStartTimeMicros: Long = 0L
    var timeToResponseCompletedMicros: Long = 0L
    var httpResponseCode: Int = 0

    fun j(url: String): e_2 = apply { this.url = url }

    fun c(method: String): e_2 = apply { httpMethod = method }

    fun f(micros: Long): e_2 = apply { requestStartTimeMicros = micros }
}
