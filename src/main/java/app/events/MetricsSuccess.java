/*
 * An error-result type holding metric and unit counts. It is compared by both counts and prints
 * with the label Success, not its class name.
 */
package app.events;

import text.ToStringHelper;

public final class MetricsSuccess implements ErrorResult {
    public final int metricsCount;
    public final int unitsCount;

    public MetricsSuccess(int metricsCount, int unitsCount) {
        this.metricsCount = metricsCount;
        this.unitsCount = unitsCount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetricsSuccess)) {
            return false;
        }
        MetricsSuccess metricsSuccess = (MetricsSuccess) other;
        return this.metricsCount == metricsSuccess.metricsCount && this.unitsCount == metricsSuccess.unitsCount;
    }

    public final int hashCode() {
        // Uses the same formula as the catalog success type, so equal counts hash alike across
        // both types even though equals never matches across them. For example, counts 2 and 7
        // give 2*31+7 = 69.
        return Integer.hashCode(this.unitsCount) + (Integer.hashCode(this.metricsCount) * 31);
    }

    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("Success(metricsCount=").append(this.metricsCount).append(", unitsCount="), this.unitsCount, ")");
    }
}
