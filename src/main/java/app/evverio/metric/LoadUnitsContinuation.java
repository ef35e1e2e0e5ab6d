/*
 * Saves the state of MetricsCatalogRepository.loadUnit while it is suspended; resuming stores the
 * result, flags labelBits, re-enters loadUnit with itself and wraps a value that is not
 * COROUTINE_SUSPENDED in n8.o.
 */
package app.evverio.metric;

public final class LoadUnitsContinuation extends t8.c_2 {
	public MetricsCatalogRepository units;

	public String unitId;

	public Object result;

	public int labelBits;

	public final MetricsCatalogRepository owner;

	public LoadUnitsContinuation(MetricsCatalogRepository owner, t8.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// sign bit marks the state machine as resumed
		this.labelBits |= Integer.MIN_VALUE;
		Object outcome = owner.loadUnit((String) null, this);
		return outcome == s8.a_2.COROUTINE_SUSPENDED ? outcome : new n8.o<>(outcome);
	}
}
