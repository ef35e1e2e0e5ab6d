/*
 * Value object for a trace file header that holds only the recording start time. Equality, hash
 * and text form all come from that one field, so two headers with the same start time are
 * interchangeable as map keys or set members.
 */
package app.trace;

public final class CanTraceFileHeader {

    /**
     * Время старта записи в миллисекундах.
     */
    public final long startedAtMillis;

    public CanTraceFileHeader(long startedAtMillis) {
        this.startedAtMillis = startedAtMillis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(startedAtMillis);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CanTraceFileHeader)) {
            return false;
        }

        CanTraceFileHeader rhs = (CanTraceFileHeader) other;
        return startedAtMillis == rhs.startedAtMillis;
    }

    @Override
    public String toString() {
        return "CanTraceFileHeader(startedAtMillis=" + startedAtMillis + ")";
    }
}
