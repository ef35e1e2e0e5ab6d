package ru.fp.sdk.corext

/**
 * One captured accessibility event as the SDK hands it on: when it was captured, what was kept of
 * it and the name of the activity it came from. Declared in no first-commit file; written from its
 * one implementation, AccessibilityEventData.java (:23-36), with only the members it overrides.
 */
interface AccessibilityEventHandler {
    val timestamp: Long
    val details: CredentialPair
    val name: String
}
