package spay.payment

/**
 * The binding-error screen's metric actions as PayBindingErrorViewModel names them
 * (`MetricEvent(DelegateHandler.TOUCH_BACK, 20, 2)`, PayBindingErrorViewModel.kt:42-55), handed on as
 * MetricEvent's `action: EmptyState` (MetricEvent.kt:4): EmptyState is a final class, so DelegateHandler is
 * EmptyState under its shrunk name, as Ag is (Ag.kt), and the four actions are EmptyState constants.
 */
typealias DelegateHandler = EmptyState
