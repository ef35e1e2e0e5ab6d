package capability

/**
 * What app.analytics.ParamsSupplier's last kind hands out for its value: the one place that builds
 * it gives a string and reads nothing back, so the value is all it holds.
 */
class CapabilityContinuation(val value: String)
