/*
 * Keeps the state of MetricsCatalogRepository.loadUnitSummary across suspension; on resume it
 * records the result, sets the labelBits sign bit and re-enters that method with itself.
 */
package app.evverio.metric;

public final class FetchCatalogContinuation extends t8.c_2 {
	public Object summary;

	public String unitId;
	public ea.c_2 source;
	public Object result;
	public int labelBits;
	public final MetricsCatalogRepository owner;

	public FetchCatalogContinuation(MetricsCatalogRepository owner, t8.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// sign bit marks the state machine as resumed
		this.labelBits |= Integer.MIN_VALUE;
		Object outcome = owner.loadUnitSummary((String) null, this);
		// A COROUTINE_SUSPENDED marker passes through as is; only a finished value gets the n8.o
		// wrapper.
		return outcome == s8.a_2.COROUTINE_SUSPENDED ? outcome : new n8.o<>(outcome);
	}
}
