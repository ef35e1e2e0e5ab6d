/*
 * Contract for the metric catalog: a metric source from observeMetrics, lookups by id or index,
 * lists, and suspending unit loads.
 */
package app.evverio.metric;

import Y9.y0_2;

import java.util.List;

public interface CatalogRepository {
	y0_2 observeMetrics();

	Object loadUnit(String unitId, r8.d_2 continuation);

	EvveRioMetricDescriptor findMetric(String id);

	List getMetrics();

	Object loadUnitSummary(String unitId, r8.d_2 continuation);

	UnitDescriptor findUnit(int index);

	List getUnits();
}
