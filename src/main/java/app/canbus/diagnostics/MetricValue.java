/*
 * Holds one metric reading (id, numeric value, unit and code) as a value, and equality is checked
 * field by field.
 */
package app.canbus.diagnostics;

public final class MetricValue {

    public final int id; // Metric ID
    public final double value; // Numeric metric value
    public final int unit; // Metric unit ID
    public final int code; // Metric code

    public MetricValue(int id, double value, int unit, int code) {
        this.id = id;
        this.value = value;
        this.unit = unit;
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MetricValue)) return false;
        MetricValue other = (MetricValue) o;
        if (this.id != other.id) return false;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.value, other.value) != 0) return false;
        if (this.unit != other.unit) return false;
        return this.code == other.code;
    }

    @Override
    public final int hashCode() {
        int metricValueInt = Integer.hashCode(id);
        int metricValueDouble = Double.hashCode(value);
        int metricValueUnit = Integer.hashCode(unit);

        // Folds the fields in the order id, value, unit, code, multiplying the running total by 31
        // before adding each next hash.
        return Integer.hashCode(code) + (metricValueUnit + (metricValueDouble + metricValueInt * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "EvveRioMetricValue(id=" + id + ", value=" + value + ", unit=" + unit + ", code=" + code + ")";
    }
}
