package We

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import functions.DispatchFunction
import app.ui.actions.ScreenActionHandler
import kotlinx.coroutines.flow.receiveAsFlow
import ru.cyleno.vaglauncher.R
import app.database2.SupportUtils
import app.list.BaseListFragment
import app.list.BindingFragment

public class SettingsIndicatorsFragment() : HiltFragmentBase() {
	private val viewModel: SettingsIndicatorsViewModel by viewModels()
	/**
	 * Computed once on the first getTitle call.
	 */
	private val title = lazy(DispatchFunction(this, 26))

	public override fun getItems(): List<Any?> {
		return listOf(SupportUtils.createAcceptTermsEntry(ScreenActionHandler(this, 12)))
	}

	public override fun getTitle(): String {
		// Throws ClassCastException if the lazy value is not a String.
		return title.value as String
	}

	public override fun onRetry() {
		viewModel.router.b()
	}

	public override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		BindingFragment.collectWhenResumed(this, viewModel.state) {
			// While loading, the message replaces the list. The list returns with the next state
			// that has isLoading false.
			if (it.isLoading) {
                showMessage(this.getString(R.string.settings_loading_indicators))
            } else {
                BaseListFragment.showItems(this, it.uiItems)
            }
        }
		// receiveAsFlow delivers each channel element to only one collector, so every event is
		// consumed once.
		BindingFragment.collectWhenResumed(
            this,
            viewModel.throttle.receiveAsFlow(),
            UnreachableSuspendLambda(this, null)
        )
	}
}
