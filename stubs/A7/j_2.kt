// Stand-in for A7.j_2, the shrunk com.google.firebase.perf.util.Timer of firebase-perf (not served by Maven
// Central): b is getDurationMicros, the microseconds since the timer was made (app/state2/TracedCallback.java).
package A7

class j_2 {
    private val startNanos = System.nanoTime()

    fun b(): Long = (System.nanoTime() - startNanos) / 1000L
}
