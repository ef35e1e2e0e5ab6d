package ru.fp.sdk.corext

/**
 * The outcome of a remote settings call: SuccessResult carries the level the server set;
 * SharedDefault and SharedMarker are the answers without one.
 */
interface SdkMarker2
