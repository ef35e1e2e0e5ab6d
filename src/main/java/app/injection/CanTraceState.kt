package app.injection

/** The loader TelephonyProvider.createLoader returns (TelephonyProvider.kt:537). */
interface CanTraceState
