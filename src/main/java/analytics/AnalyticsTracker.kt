package analytics

/**
 * Files that import the tracker from this package (both of its names) get the one class in
 * app.analytics.
 */
typealias AnalyticsTracker = app.analytics.AnalyticsTracker
typealias AnalyticsManager = app.analytics.AnalyticsTracker
