/*
 * Holds one connection snapshot: a packet kind, a telemetry-valid flag and the list of active
 * sources. Equality covers all three, so two snapshots with the same contents compare equal and
 * hash alike.
 */
package app.events;

import hashing.ByteDecoder;
import java.util.List;

public final class ConnectionSummary {
    /**
     * Stored as Object, although the constructor takes a List. equals and hashCode call its own
     * methods, so a null here throws NullPointerException.
     */
    public final Object activeSources;
    public final PacketKind packetKind;
    public final boolean telemetryValid;

    public ConnectionSummary(PacketKind packetKind, boolean telemetryValid, List list) {
        this.packetKind = packetKind;
        this.telemetryValid = telemetryValid;
        this.activeSources = list;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionSummary)) {
            return false;
        }
        ConnectionSummary connectionSummary = (ConnectionSummary) other;
        // packetKind is compared by reference, and the list by its own equals.
        return this.packetKind == connectionSummary.packetKind && this.telemetryValid == connectionSummary.telemetryValid && this.activeSources.equals(connectionSummary.activeSources);
    }

    public final int hashCode() {
        // The packet kind hash is multiplied by 31 and combined with the flag through
        // combineBoolean, then the list hash is added.
        return this.activeSources.hashCode() + ByteDecoder.combineBoolean(this.packetKind.hashCode() * 31, this.telemetryValid, 31);
    }

    public final String toString() {
        // The printed label is EvveRioConnectionSummary, not the class name.
        return "EvveRioConnectionSummary(packetKind=" + this.packetKind + ", isTelemetryValid=" + this.telemetryValid + ", activeSources=" + this.activeSources + ")";
    }
}
