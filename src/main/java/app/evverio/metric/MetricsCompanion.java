/*
 * Returns UnitDescriptorSerializer.INSTANCE on each call instead of building a serializer.
 */
package app.evverio.metric;

public final class MetricsCompanion {
	public final ga.b_2 serializer() {
		return UnitDescriptorSerializer.INSTANCE;
	}
}
