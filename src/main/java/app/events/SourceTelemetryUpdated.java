/*
 * A catalog result reporting one data source's state: its selected config and screen indices, how
 * many screens it has, whether it is active, and a draft-sync flag. Equality covers all six
 * fields, and the hash folds them together in field order.
 */
package app.events;

import androidx.fragment.app.G0_2;
import app.canbus.diagnostics.DataSource;
import hashing.ByteDecoder;

public final class SourceTelemetryUpdated implements CatalogResult {
    public final int configIndex;
    public final boolean isActive;
    public final DataSource source;
    public final int screenIndex;
    public final int screensCount;
    public final boolean syncDraft;

    public SourceTelemetryUpdated(DataSource dataSource, int configIndex, int screenIndex, int screensCount, boolean isActive, boolean syncDraft) {
        this.source = dataSource;
        this.configIndex = configIndex;
        this.screenIndex = screenIndex;
        this.screensCount = screensCount;
        this.isActive = isActive;
        this.syncDraft = syncDraft;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceTelemetryUpdated)) {
            return false;
        }
        SourceTelemetryUpdated sourceTelemetryUpdated = (SourceTelemetryUpdated) other;
        // source is compared by reference, so events about two distinct but equal DataSource
        // objects are not equal.
        return this.source == sourceTelemetryUpdated.source && this.configIndex == sourceTelemetryUpdated.configIndex && this.screenIndex == sourceTelemetryUpdated.screenIndex && this.screensCount == sourceTelemetryUpdated.screensCount && this.isActive == sourceTelemetryUpdated.isActive && this.syncDraft == sourceTelemetryUpdated.syncDraft;
    }

    public final int hashCode() {
        // Starts from the source hash times 31 and folds in configIndex, screenIndex and
        // screensCount through combineInt, then isActive through combineBoolean, each with 31. It
        // then adds Boolean.hashCode(syncDraft), which is 1231 for true and 1237 for false. A null
        // source throws NullPointerException here.
        return Boolean.hashCode(this.syncDraft) + ByteDecoder.combineBoolean(ByteDecoder.combineInt(this.screensCount, ByteDecoder.combineInt(this.screenIndex, ByteDecoder.combineInt(this.configIndex, this.source.hashCode() * 31, 31), 31), 31), this.isActive, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SourceTelemetryUpdated(source=");
        sb.append(this.source);
        sb.append(", configIndex=");
        sb.append(this.configIndex);
        sb.append(", screenIndex=");
        sb.append(this.screenIndex);
        sb.append(", screensCount=");
        sb.append(this.screensCount);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(", syncDraft=");
        // G0_2.n receives the closing parenthesis, the builder and the last flag, and returns the
        // finished text.
        return G0_2.n(")", sb, this.syncDraft);
    }
}
