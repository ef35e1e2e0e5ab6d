package app.indicators

/**
 * What the indicator view model asks its fragment to do once (the page events channel): move the
 * pager to a page ([SelectPageEvent]) or slide in the refuel toast ([ShowRefuelNotificationEvent]).
 */
interface HandleContinuation
