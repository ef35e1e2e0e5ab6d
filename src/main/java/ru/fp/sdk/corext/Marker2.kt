package ru.fp.sdk.corext

/** The kind of listener a monitor accepts; NoOpListener is the one that listens to nothing. */
interface Marker2
