package ru.fp.sdk.corext

/**
 * DelayedAction's `client` (DelayedAction.kt:7): TouchTracker.java reads it as a Transport and launches the
 * gesture start on it while it is active (:66, :69-72). A gap, declared in no file of the first commit.
 */
typealias FlowDispatch = Transport
