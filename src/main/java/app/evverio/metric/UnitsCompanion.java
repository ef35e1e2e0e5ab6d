/*
 * Returns MetricsCatalogSnapshotSerializer.INSTANCE on each call instead of building a serializer.
 */
package app.evverio.metric;

public final class UnitsCompanion {
	public final ga.b_2 serializer() {
		return MetricsCatalogSnapshotSerializer.INSTANCE;
	}
}
