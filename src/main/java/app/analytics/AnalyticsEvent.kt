package app.analytics

/**
 * What AnalyticsTracker sends: the event classes in this folder are read only through these two
 * members, so any event can be built lazily and carries its own key names.
 */
interface AnalyticsEvent {
    val name: String
    val parameters: Map<String, Any?>
}
