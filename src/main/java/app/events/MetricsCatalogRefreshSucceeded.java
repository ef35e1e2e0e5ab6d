/*
 * A catalog result recording how many metrics and units a refresh produced, compared and hashed by
 * both counts.
 */
package app.events;

import text.ToStringHelper;

public final class MetricsCatalogRefreshSucceeded implements CatalogResult {
    public final int metricsCount;
    public final int unitsCount;

    public MetricsCatalogRefreshSucceeded(int metricsCount, int unitsCount) {
        this.metricsCount = metricsCount;
        this.unitsCount = unitsCount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetricsCatalogRefreshSucceeded)) {
            return false;
        }
        MetricsCatalogRefreshSucceeded metricsCatalogRefreshSucceeded = (MetricsCatalogRefreshSucceeded) other;
        return this.metricsCount == metricsCatalogRefreshSucceeded.metricsCount && this.unitsCount == metricsCatalogRefreshSucceeded.unitsCount;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so counts 3 and 5 give 3*31+5 = 98. Swapped
        // counts 5 and 3 give 158, so the order of the counts matters.
        return Integer.hashCode(this.unitsCount) + (Integer.hashCode(this.metricsCount) * 31);
    }

    public final String toString() {
        // Hands the builder, already holding the metrics count and the units label, to the helper
        // together with the units count and the closing parenthesis.
        return ToStringHelper.appendAndBuild(new StringBuilder("MetricsCatalogRefreshSucceeded(metricsCount=").append(this.metricsCount).append(", unitsCount="), this.unitsCount, ")");
    }
}
