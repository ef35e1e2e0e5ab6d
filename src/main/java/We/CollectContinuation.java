/*
 * Holds the suspended locals of SettingsIndicatorsViewModel.loadUiItems between resumptions; on
 * resume it records the result, sets the sign bit of labelBits and re-enters loadUiItems with
 * itself.
 */
package We;

import java.util.Collection;
import java.util.Iterator;

public final class CollectContinuation extends t8.c_2 {
	public SettingsIndicatorsViewModel owner;
	public Collection collected;
	public Collection items;
	public Iterator iterator;
	public int index;
	public String key;
	public Object result;
	public int labelBits;
	public int count;
	public final SettingsIndicatorsViewModel repository;

	public CollectContinuation(SettingsIndicatorsViewModel repository, t8.c_2 completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// sign bit marks the state machine as resumed
		this.labelBits |= Integer.MIN_VALUE;
		// The same object goes back in, so loadUiItems receives its saved fields rather than a new
		// continuation.
		return repository.loadUiItems(this);
	}
}
