package ru.evtatia.sdk.auth.qrAuth.info

/**
 * Common type of the steps exchanged inside qrAuth.info (ShowFailureScreen); its name is the one
 * the subclasses extend.
 */
abstract class DashboardSender
