package app.evverio.metric;

public final class CatalogCompanion {
	/**
	 * Hands out EvveRioMetricDescriptorSerializer.INSTANCE instead of building a serializer per
	 * call.
	 */
	public final ga.b_2 serializer() {
		return EvveRioMetricDescriptorSerializer.INSTANCE;
	}
}
