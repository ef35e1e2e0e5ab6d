// Stand-in for com.google.firebase.perf.session.SessionManager (firebase-perf, not on the class path):
// the real one keeps the current Performance Monitoring session. app/di/SdkProvider only hands out its
// process-wide instance, so that is all this holds.
package com.google.firebase.perf.session

class SessionManager private constructor() {
    companion object {
        private val shared by lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = shared
    }
}
