// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (firebase-perf, not
// served by Maven Central): the real one times the call for Firebase Performance Monitoring and
// executes it; here the call is executed and no trace is sent anywhere.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}
