package app.canbus.diagnostics

/**
 * Where a block of the box's telemetry comes from; [code] is the block's `type` in the box's JSON.
 * APP is the cluster's own channel, which is why its commands carry "bap".
 *
 * [id] is how a custom page's metric names its source (EvveRioMetricRef.source): the box's status
 * calls type 1 EXTERNAL and type 2 CLUSTER, and a metric without a source decodes as "external",
 * the first one's name in lower case; the cluster's is named the same way.
 */
enum class DataSource(val code: Int, val id: String) {
    ECU(1, "external"),
    APP(2, "cluster"),
    ;

    /** The name a metric picked from this source carries (EvveRioMetricRef.source): its [id]. */
    val source: String get() = id
}
