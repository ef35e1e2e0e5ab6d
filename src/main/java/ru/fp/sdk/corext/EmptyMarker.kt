package ru.fp.sdk.corext

/** A value with nothing in it; SharedFallback is the one used when a source gave nothing. */
interface EmptyMarker
