package ru.evtatia.sdk.auth.qrAuth.info

/**
 * Common type of the steps exchanged inside qrAuth.info (ErrorInfo, Content, ErrorAccept); its
 * name is the one the subclasses extend.
 */
sealed class FlowSink
