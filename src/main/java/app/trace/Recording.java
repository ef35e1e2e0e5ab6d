/*
 * Immutable snapshot of one recording session's statistics: start time, written frames, dropped
 * frames and written bytes, exposed through RecordingStats. Equality compares all four fields. The
 * hash combines them in declaration order. Two snapshots of the same session therefore differ as
 * soon as any counter has moved.
 */
package app.trace;

import androidx.annotation.NonNull;

public final class Recording implements RecordingStats {

    /**
     * Время старта сессии записи в миллисекундах.
     */
    public final long startedAtMillis;

    /**
     * Количество записанных CAN-фреймов.
     */
    public final long writtenFrames;

    /**
     * Количество отброшенных CAN-фреймов.
     */
    public final long droppedFrames;

    /**
     * Количество записанных байт.
     */
    public final long writtenBytes;

    public Recording(
            long startedAtMillis,
            long writtenFrames,
            long droppedFrames,
            long writtenBytes
    ) {
        this.startedAtMillis = startedAtMillis;
        this.writtenFrames = writtenFrames;
        this.droppedFrames = droppedFrames;
        this.writtenBytes = writtenBytes;
    }

    @Override
    public int hashCode() {
        // Each Long.hashCode XORs the upper and lower 32 bits, then the 31-multiplier chain mixes
        // them. For example, startedAtMillis=5 with all counters 0 gives ((5*31)*31)*31 = 148955.
        int result = Long.hashCode(startedAtMillis);
        result = (result * 31) + Long.hashCode(writtenFrames);
        result = (result * 31) + Long.hashCode(droppedFrames);
        result = (result * 31) + Long.hashCode(writtenBytes);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Recording)) {
            return false;
        }

        Recording rhs = (Recording) other;
        // Every field must match, so a copy differing only in writtenBytes is unequal.
        return startedAtMillis == rhs.startedAtMillis
                && writtenFrames == rhs.writtenFrames
                && droppedFrames == rhs.droppedFrames
                && writtenBytes == rhs.writtenBytes;
    }

    @NonNull
    @Override
    public String toString() {
        return "Recording("
                + "startedAtMillis=" + startedAtMillis
                + ", writtenFrames=" + writtenFrames
                + ", droppedFrames=" + droppedFrames
                + ", writtenBytes=" + writtenBytes
                + ")";
    }
}
