package app.analytics

/** The screens that inject "AnalyticsManager" get the one tracker. */
typealias AnalyticsManager = AnalyticsTracker
