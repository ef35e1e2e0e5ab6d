package ru.evtatia.sdk.auth.qrAuth.info.presentation

/**
 * An event of the QR sign-in info sheet that the host (the checkout's user-auth step) reports:
 * the sheet was shown or hidden. An abstract class because the events are Java singletons that
 * extend it.
 */
abstract class QrAuthInfoEvent
