// Stand-in for com.google.firebase.perf.config.ConfigResolver (firebase-perf, not on the class path):
// the real one resolves Performance Monitoring's settings from the manifest, remote config and the
// device cache. app/di/SdkProvider only hands out its process-wide instance, so that is all this holds.
package com.google.firebase.perf.config

class ConfigResolver private constructor() {
    companion object {
        private val shared by lazy { ConfigResolver() }

        @JvmStatic
        fun getInstance(): ConfigResolver = shared
    }
}
