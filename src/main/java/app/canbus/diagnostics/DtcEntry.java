/*
 * Holds a trouble code paired with a status as one value, and equality and hashing cover both
 * fields.
 */
package app.canbus.diagnostics;

// Diagnostic trouble code with its status.
public final class DtcEntry {

    public final long code; // DTC code
    public final int status; // DTC status

    public DtcEntry(long code, int status) {
        this.code = code;
        this.status = status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DtcEntry)) return false;
        DtcEntry other = (DtcEntry) o;
        if (this.code != other.code) return false;
        return this.status == other.status;
    }

    @Override
    public final int hashCode() {
        int dtcEntryInt = Long.hashCode(code);
        // Computes 31 * hash(code) + status. For example, code 1 and status 2 give 31 * 1 + 2 =
        // 33.
        return Integer.hashCode(status) + dtcEntryInt * 31;
    }

    @Override
    public final String toString() {
        return "EvveRioDtcEntry(code=" + code + ", status=" + status + ")";
    }
}
