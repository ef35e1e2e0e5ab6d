package app.canbus.diagnostics

/**
 * Where a block of the box's telemetry comes from; [code] is the block's `type` in the box's JSON.
 * APP is the cluster's own channel, which is why its commands carry "bap".
 */
enum class DataSource(val code: Int) {
    ECU(1),
    APP(2),
}
