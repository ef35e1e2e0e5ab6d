package settings.carinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binders.StaticItemBinder
import app.delegates.ItemDelegate
import app.list.collectWhenResumed
import app.database2.SupportUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.cyleno.vaglauncher.R
import settings.actions.ActionItemBinder
import settings.callbacks.CarInfoFragmentCallback
import settings.delegates.CarInfoItemBinder
import settings.delegates.ViewBindingFactory
import app.settings2.ItemTypeMatcher
import settings.matchers.LayoutInflaterProvider

@AndroidEntryPoint
class CarInfoFragment : HiltFragment() {

	/**
	 * Lazy, so getString runs only once the fragment is attached.
	 */
	private val title by lazy { getString(R.string.settings_car_info) }
	val viewModel: CarInfoViewModel by viewModels()

	/**
	 * List order and the type matcher pairs decide which delegate binds each item. Keep each
	 * matcher paired with its binder and layout.
	 */
	override fun createDelegates(): List<ItemDelegate<*>> {
		return listOf(
			ItemDelegate<Any>(
				ViewBindingFactory(0, 3),
				ItemTypeMatcher(3, 1),
				CarInfoItemBinder(
					CarInfoFragmentCallback(this, 1),
					CarInfoActions(this, 1),
					CarInfoActions(this, 2),
					CarInfoActions(this, 3),
					1,
				),
				LayoutInflaterProvider.CAR_INFO,
			),
			ItemDelegate<Any>(
				ViewBindingFactory(0, 2),
				ItemTypeMatcher(3, 2),
				ActionItemBinder(5, CarInfoItemAction(this, 1), CarInfoItemAction(this, 0)),
				LayoutInflaterProvider.ACTION,
			),
			ItemDelegate<Any>(
				ViewBindingFactory(0, 1),
				ItemTypeMatcher(3, 0),
				StaticItemBinder(28),
				LayoutInflaterProvider.STATIC,
			),
			SupportUtils.createDelegate(StaticItemBinder(27)),
		)
	}

	override fun screenTitle(): String = title

	override fun onBackClick() { viewModel.router.back() }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Both flows are collected only while resumed, so list updates and dialogs never reach a
		// paused screen.
		collectWhenResumed(viewModel.uiState.asStateFlow(), ListSyncCoroutine(this))
		collectWhenResumed(viewModel.events.asSharedFlow(), CarInfoDialogCoroutine(this))
	}
}
