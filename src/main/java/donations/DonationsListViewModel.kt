package donations

import dagger.Lazy as a_2
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout2.RouterHost
import app.payment2.InAppPaymentsRepository
import app.recycler.bridge.ViewBridge
import app.key.MultiCaseFunction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.github.terrakok.cicerone.Router
import app.payment.FailureReason
import app.ui2.DispatchingProvider
import registration.FailureHandler
import registration.RegistrationReducer
import app.resources.StringResources
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

class DonationsListViewModel(
	val inAppPayments: InAppPaymentsRepository,
	val router: Router,
	val resourceProvider: StringResources,
	val analyticsManager: AnalyticsTracker,
	val authScreenNavigator: a_2<*>,
	val userDataProvider: a_2<*>,
	val paymentsFlowFacade: a_2<*>,
	val dependencies: a_2<*>,
	val processState: String?,
) : ViewModel() {
	val buffer = ViewBridge(8)
	val state = MutableStateFlow(
		DonationsListScreenState(
			uiItems = emptyList(),
			isLoading = false,
			isError = false,
			loadingText = "",
			errorText = "",
		),
	)
	var selectedMethod: String? = null

	val singleProductCheckoutViewModel by lazy(DispatchingProvider(this, 12))

	init {
		val trackingEvent = RegistrationReducer("DonationsList", 2)
		analyticsManager.track(trackingEvent)

		viewModelScope.launch(block = EventCollector(this, null))

		val currentState = state.value
		// Show the loading title before the products load starts, clearing any earlier error flag.
		state.value = currentState.copy(
			isLoading = true,
			isError = false,
			loadingText = resourceProvider.formatString(R.string.feature_payments_loading_title),
		)

		viewModelScope.launch(FailureHandler(this), block = ProductsLoadCoroutine(this, null))
	}

	fun clearLoading() {
		// Only the loading flag is cleared; error flags and texts stay as they are.
		state.update { it.copy(isLoading = false) }
	}

	fun handleError(e: Throwable, reason: FailureReason) {
		// The reason is tracked before branching, so every failure is reported, including a
		// missing store login.
		val trackingEvent = RegistrationReducer(reason.name, 5)
		analyticsManager.track(trackingEvent)

		// A missing store login opens the auth screen and leaves the screen state and log
		// untouched; every other reason is logged and mapped into the state.
		if (reason == FailureReason.STORE_NOT_AUTH) {
			val router = authScreenNavigator.get() as RouterHost
			router.open()
		} else {
			Logger.e("DonationsListViewModel", e.message ?: "Failed", e)

			val errorTransform = MultiCaseFunction(this, reason, e, 8)
			state.value = errorTransform(state.value)
		}
	}

	companion object {
		val SUPPORTED_METHODS = setOf("BANK_CARD", "SBERBANK", "SBP")
	}
}
