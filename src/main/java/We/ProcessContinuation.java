/*
 * Keeps the state of SettingsIndicatorsViewModel.toggleMethod$vaglauncher across suspension;
 * resuming stores the result, sets the labelBits sign bit and re-enters that method with itself
 * and a null item.
 */
package We;

import settings.items.CheckableUiItem;

public final class ProcessContinuation extends t8.c_2 {
	public SettingsIndicatorsViewModel owner;
	public CheckableUiItem secondary;
	public Object result;
	public int labelBits;
	public final SettingsIndicatorsViewModel viewModel;

	public ProcessContinuation(SettingsIndicatorsViewModel viewModel, t8.c_2 completion) {
		super(completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// sign bit marks the state machine as resumed
		this.labelBits |= Integer.MIN_VALUE;
		return viewModel.toggleMethod$vaglauncher((CheckableUiItem) null, this);
	}
}
