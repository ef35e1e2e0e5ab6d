/*
 * Packs two behaviours into one plain function chosen by kind: kind 0 counts a dropped frame on
 * the session, and any other kind returns true unless the referenced Bundle holds the given key.
 */
package app.trace

import android.os.Bundle
import kotlin.jvm.internal.Ref

internal class SessionCallback(private val sessionRef: Ref.ObjectRef<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Counts frames the channel dropped on overflow
            sessionRef.requireSession().droppedFrames.incrementAndGet()
            Unit
        }
        else -> {
            val key = input as String
            (sessionRef.element as Bundle?)?.containsKey(key) != true
        }
    }
}

/**
 * Fails until the reference is filled, so callers must run only after the session is assigned.
 */
internal fun Ref.ObjectRef<Any?>.requireSession(): RecordingSession =
    (element ?: throw UninitializedPropertyAccessException("lateinit property session has not been initialized")) as RecordingSession
