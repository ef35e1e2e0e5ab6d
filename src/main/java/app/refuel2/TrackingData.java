/*
 * Immutable snapshot of remaining fuel, a millisecond timestamp and a stop flag. Two snapshots are
 * equal only when all three fields match, and hashCode mixes the same three fields.
 */
package app.refuel2;

import app.codec.ByteDecoder;

public final class TrackingData {
    public final boolean isStop;
    public final int litresRemaining;
    public final long timestampMs;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingData)) {
            return false;
        }
        TrackingData data = (TrackingData) obj;
        if (this.timestampMs != data.timestampMs) {
            return false;
        }
        if (this.litresRemaining != data.litresRemaining) {
            return false;
        }
        if (this.isStop == data.isStop) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the two 32-bit halves of timestampMs, so 5 gives 5. That is
        // multiplied by 31, giving 155, before ByteDecoder.combine mixes in litresRemaining.
        int hashCode = Long.hashCode(this.timestampMs);

        // Boolean.hashCode adds 1231 when isStop is true and 1237 when it is false.
        return Boolean.hashCode(this.isStop) + ByteDecoder.combine(this.litresRemaining, hashCode * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TrackingData(timestampMs=");
        builder.append(this.timestampMs);
        builder.append(", litresRemaining=");
        builder.append(this.litresRemaining);
        builder.append(", isStop=");
        builder.append(this.isStop);
        builder.append(")");
        return builder.toString();
    }

    /**
     * The parameter order here is litres, timestamp, stop. That differs from the order toString
     * prints, so positional calls must follow this list.
     */
    public TrackingData(int litresRemaining, long timestampMs, boolean isStop) {
        this.timestampMs = timestampMs;
        this.litresRemaining = litresRemaining;
        this.isStop = isStop;
    }
}
