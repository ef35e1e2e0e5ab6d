package app.canbus.diagnostics;

public final class SourceResolver {

    // Returns: found DataSource entry or the EXTERNAL (ECU) fallback
    public static DataSource findSource(String sourceId) {
        // Match is exact and case-sensitive, and the first entry in ENTRIES order wins. An unknown
        // id yields EXTERNAL, indistinguishable from a real EXTERNAL match.
        Object result = null;
        // Find the source whose id matches the passed one
        for (Object next : DataSource.getEntries()) {
            if (((DataSource) next).getId().equals(sourceId)) {
                result = next;
                break;
            }
        }
        DataSource source = (DataSource) result;
        // Fall back to EXTERNAL when nothing matches
        if (source == null) {
            return DataSource.ECU;
        }
        return source;
    }
}
