package app.events

/**
 * Messages of the box's settings store (IP address, access, connection check, metrics catalogue,
 * per-source config/screen switching); the reducer turns each into a new screen state.
 */
sealed interface EvveRioSettingsMsg {
    /** The connection check has begun; the old result is dropped. */
    object CheckStarted : EvveRioSettingsMsg

    /** A metrics.js download has begun. */
    object MetricsCatalogRequested : EvveRioSettingsMsg
}

/**
 * Most messages come back from the store's jobs as their result. Not sealed: the first commit's
 * SourceTelemetryUpdated.java implements it, and javac refuses a Java class a Kotlin sealed parent.
 */
interface CatalogResult : EvveRioSettingsMsg

/** What the connection check shows. */
interface EvveRioSettingsCheckState {
    object Idle : EvveRioSettingsCheckState
    object Checking : EvveRioSettingsCheckState
}

/** A finished check that reached the box: [Success] carries what it saw. */
interface SummaryResult : EvveRioSettingsCheckState

/** What the metrics catalogue row shows. */
interface EvveRioMetricsCatalogState {
    object Idle : EvveRioMetricsCatalogState
    object Loading : EvveRioMetricsCatalogState
}

/**
 * A finished catalogue download: [MetricsSuccess] with counts, or [Error] with the reason. Not sealed: the
 * first commit's MetricsSuccess.java implements it, and javac refuses a Java class a Kotlin sealed parent.
 */
interface ErrorResult : EvveRioMetricsCatalogState

/** Progress of one source's config/screen switch. */
interface EvveRioSwitchState {
    object Idle : EvveRioSwitchState
    object Switching : EvveRioSwitchState
    object Confirmed : EvveRioSwitchState
    object Mismatch : EvveRioSwitchState
}

/** A switch that ended without the box confirming it: [FailedResult] (the first commit's FailedResult.java). */
interface ResultState : EvveRioSwitchState

/** Why a switch failed: the command did not reach the box, or no reading came back in time. */
enum class FailureKind { SEND_FAILED, TIMEOUT }

/** What the box answered to get_data_graph during the check. */
enum class PacketKind { TELEMETRY, DTC, UNKNOWN }

