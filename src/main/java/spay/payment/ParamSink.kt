package spay.payment

/**
 * Takes the SDK's analytics events (SettingsHolder.eventTracker). No built tracker declares itself
 * one yet.
 */
interface ParamSink
