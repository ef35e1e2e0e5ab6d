package spay.payment

/**
 * The status screen's metric actions as SPayViewModel4 names them (`showError(action: Ag, ...)` handing
 * it on as MetricEvent's `action: EmptyState`, SPayViewModel4.kt:20-24, MetricEvent.kt:4). EmptyState
 * is a final class (EmptyState.java:3), so no other type can be handed there: Ag is EmptyState under
 * its shrunk name, and the one action used, LC_STATUS_VIEW_DISAPPEARED (:36), is an EmptyState
 * constant (EmptyState.java), as WebViewEvent's are.
 */
typealias Ag = EmptyState
