package app.testing

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, 50 ms of its clock at a time, until [done] holds or 30 s of real time
 * have passed (the screens' work on the io dispatcher runs on real threads, slower in a loaded
 * CI run); the caller's assertion then says what was not reached.
 */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
