package ru.fp.sdk.corext

import android.view.accessibility.AccessibilityEvent

/**
 * What is kept of one accessibility event: a copy of the event record, since the system recycles
 * the event it dispatched once the callback returns. Declared in no first-commit file; written from
 * its one use, AccessibilityEventData.java (:11, :20), which reads no member of it.
 */
class CredentialPair(val event: AccessibilityEvent)

/**
 * Maps a captured accessibility event to the record kept of it. Declared in no first-commit file;
 * written from its one call, AccessibilityEventMapper.map(event) in AccessibilityEventData.java:20.
 */
object AccessibilityEventMapper {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun map(event: AccessibilityEvent): CredentialPair = CredentialPair(AccessibilityEvent.obtain(event))
}
