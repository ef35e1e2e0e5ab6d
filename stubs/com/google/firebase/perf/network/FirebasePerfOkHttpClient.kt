// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (firebase-perf, not
// served by Maven Central): the real one times the call for Firebase Performance Monitoring and
// executes it; here the call is executed and no trace is sent anywhere. a is its sendNetworkMetric, as
// app/state2/TracedCallback.java:63 calls it: the response's request, code and times put on the metric builder.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()

    @JvmStatic
    fun a(response: Response, builder: u7.e_2, startTimeMicros: Long, responseCompletedTimeMicros: Long) {
        val request = response.request
        builder.j(request.url.toUrl().toString())
        builder.c(request.method)
        builder.httpResponseCode = response.code
        builder.f(startTimeMicros)
        builder.timeToResponseCompletedMicros = responseCompletedTimeMicros
    }
}
