// Stand-in for com.google.firebase.perf.config.RemoteConfigManager (firebase-perf, not on the class
// path): the real one caches Firebase Remote Config values for Performance Monitoring. app/di/SdkProvider
// only hands out its process-wide instance, so that is all this holds.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {
    companion object {
        private val shared by lazy { RemoteConfigManager() }

        @JvmStatic
        fun getInstance(): RemoteConfigManager = shared
    }
}
