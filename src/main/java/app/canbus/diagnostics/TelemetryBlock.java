/*
 * Holds a snapshot of one telemetry screen: its data source, active flag, configuration index,
 * page position, page count, screen type and metric list. equals and hashCode cover all seven
 * fields. The source is compared with a reference check and the list with its own equals, so two
 * blocks match only when their metrics are equal element by element in the same order.
 */
package app.canbus.diagnostics;

import java.util.ArrayList;

// EvveRio telemetry block with per-screen metrics.
public final class TelemetryBlock {

    public final DataSource source; // Telemetry data source
    public final boolean isActive; // Screen active status
    public final int configIndex; // Screen configuration index
    public final int screenIndex; // Current screen page index within the configuration
    public final int screensCount; // Total screen pages count for this configuration
    public final int screenType; // Screen type value
    /**
     * The list is stored as passed, so later changes made through the caller's reference show up
     * in equals, hashCode and toString.
     */
    public final ArrayList metrics; // Metric values list

    public TelemetryBlock(DataSource source, boolean isActive, int configIndex, int screenIndex, int screensCount, int screenType, ArrayList metrics) {
        this.source = source;
        this.isActive = isActive;
        this.configIndex = configIndex;
        this.screenIndex = screenIndex;
        this.screensCount = screensCount;
        this.screenType = screenType;
        this.metrics = metrics;
    }

    // Compares all 7 fields including metrics list
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TelemetryBlock)) return false;
        TelemetryBlock castedTelemetryBlock = (TelemetryBlock) o;
        // The reference comparison means two distinct source objects make the blocks unequal even
        // if they describe the same thing.
        if (this.source != castedTelemetryBlock.source) return false;
        if (this.isActive != castedTelemetryBlock.isActive) return false;
        if (this.configIndex != castedTelemetryBlock.configIndex) return false;
        if (this.screenIndex != castedTelemetryBlock.screenIndex) return false;
        if (this.screensCount != castedTelemetryBlock.screensCount) return false;
        if (this.screenType != castedTelemetryBlock.screenType) return false;
        return this.metrics.equals(castedTelemetryBlock.metrics);
    }

    @Override
    public final int hashCode() {
        // Folds source, isActive, configIndex, screenIndex, screensCount and screenType in that
        // order, multiplying by 31 after each, then adds the metrics hash. A null source or a null
        // metrics list throws NullPointerException here.
        int telemetryBlockHashCode = (Boolean.hashCode(isActive) + source.hashCode() * 31) * 31;
        telemetryBlockHashCode = (Integer.hashCode(configIndex) + telemetryBlockHashCode) * 31;
        telemetryBlockHashCode = (Integer.hashCode(screenIndex) + telemetryBlockHashCode) * 31;
        telemetryBlockHashCode = (Integer.hashCode(screensCount) + telemetryBlockHashCode) * 31;
        telemetryBlockHashCode = (Integer.hashCode(screenType) + telemetryBlockHashCode) * 31;
        return metrics.hashCode() + telemetryBlockHashCode;
    }

    @Override
    public final String toString() {
        return "EvveRioTelemetryBlock(source=" + source + ", isActive=" + isActive + ", configIndex=" + configIndex + ", screenIndex=" + screenIndex + ", screensCount=" + screensCount + ", screenType=" + screenType + ", metrics=" + metrics + ")";
    }
}
