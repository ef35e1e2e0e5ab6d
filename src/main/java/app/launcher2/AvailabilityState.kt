package app.launcher2

/**
 * What the media poll's other timer task refreshes on each tick (PollingTask kind 1,
 * `((AvailabilityState) target).refresh()`): that call is the only thing the first commit says of
 * it, and no first-commit file schedules that kind.
 */
interface AvailabilityState {
    fun refresh()
}
