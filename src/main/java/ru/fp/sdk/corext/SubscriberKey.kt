package ru.fp.sdk.corext

/**
 * The key of one gesture: TouchTracker.java:71 makes one from a random UUID on ACTION_DOWN and hands it to
 * DelayedAction.runWithDelay through the gesture coroutines. A gap, declared in no file of the first commit.
 */
data class SubscriberKey(val id: String)
