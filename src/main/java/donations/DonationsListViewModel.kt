package donations

import dagger.Lazy
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthScreenNavigator
import app.payment.ItemsState
import app.payment.ProductInfo
import app.payment.PaymentParams
import app.payment.ProductType
import app.payment.ReasonedError
import app.payment2.PaymentsHost
import app.payment2.loadProducts
import app.analytics.PurchaseCancelled
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import product.ProductUiItem
import registration.ContinueRegistration
import app.payment2.InAppPaymentsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.github.terrakok.cicerone.Router
import app.payment.FailureReason
import registration.FailureHandler
import app.resources.StringResources
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * The donations screen's products (the backend's catalogue) and their purchase through the payments
 * host's checkout; a user who is not signed in is sent to sign-in instead.
 */
internal class DonationsListViewModel(
	val inAppPayments: InAppPaymentsRepository,
	val router: Router,
	val resourceProvider: StringResources,
	val analyticsManager: AnalyticsTracker,
	val authScreenNavigator: Lazy<*>,
	val userDataProvider: Lazy<*>,
	val paymentsFlowFacade: Lazy<*>,
	val dependencies: Lazy<*>,
	val processState: String?,
) : ViewModel() {
	/** The products the user tapped, bought one after another. */
	val buffer = Channel<ProductUiItem>(Channel.BUFFERED)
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

	init {
		val trackingEvent = ContinueRegistration("DonationsList")
		analyticsManager.track(trackingEvent)

		viewModelScope.launch { collectEvents() }

		val currentState = state.value
		// Show the loading title before the products load starts, clearing any earlier error flag.
		state.value = currentState.copy(
			isLoading = true,
			isError = false,
			loadingText = resourceProvider.formatString(R.string.feature_payments_loading_title),
		)

		viewModelScope.launch(FailureHandler(this)) { loadProducts() }
	}

	fun clearLoading() {
		// Only the loading flag is cleared; error flags and texts stay as they are.
		state.update { it.copy(isLoading = false) }
	}

	fun handleError(e: Throwable, reason: FailureReason) {
		// The reason is tracked before branching, so every failure is reported, including a
		// missing store login.
		val trackingEvent = PurchaseCancelled(reason.name)
		analyticsManager.track(trackingEvent)

		// A missing store login opens the auth screen and only clears loading, without
		// logging; every other reason is logged and mapped into the state.
		if (reason == FailureReason.STORE_NOT_AUTH) {
			clearLoading()
			val router = authScreenNavigator.get() as AuthScreenNavigator
			router.open()
		} else {
			Logger.e("DonationsListViewModel", e.message ?: "Failed", e)

			// Loading is cleared and the error flag set together, so the screen never shows both.
			val message = resourceProvider.formatString(R.string.feature_payments_error_unknown_mask, e.message ?: "")
			state.update { it.copy(isLoading = false, isError = true, errorText = message) }
		}
	}

	fun onProductClick(item: ProductUiItem) {
		buffer.trySend(item)
	}

	/** The catalogue as rows; a missing sign-in or a failed load goes through [handleError]. */
	private suspend fun loadProducts() {
		val repository = inAppPayments
		when (val result = withContext(repository.dispatchers.io) { repository.loadProducts() }) {
			is ItemsState -> state.update { current ->
				current.copy(
					uiItems = (result.items as List<*>).filterIsInstance<ProductInfo>().map { product ->
						ProductUiItem(
							productId = product.id,
							name = product.title,
							description = product.description,
							price = product.price,
							isConsumable = product.type != ProductType.SUBSCRIPTION,
							finalPrice = product.originalPrice,
							// What the checkout charges: the final price, else the list price.
							amount = (product.originalPrice ?: product.price)?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
						)
					},
					isLoading = false,
				)
			}
			is ReasonedError -> handleError(result.cause, result.reason)
			else -> clearLoading()
		}
	}

	/** Each tapped product opens the checkout through the payments host, one at a time. */
	private suspend fun collectEvents() {
		for (item in buffer) {
			val params = PaymentParams(
				amount = item.amount,
				title = item.name,
				subtitle = item.description,
				productId = item.productId,
				paymentMethodTypes = selectedMethod?.let(::setOf) ?: SUPPORTED_METHODS,
			)
			runCatching { (paymentsFlowFacade.get() as PaymentsHost).runPurchase(params) }
				.onFailure { Logger.e("DonationsListViewModel", "Failed to start the purchase", it) }
		}
	}

	companion object {
		val SUPPORTED_METHODS = setOf("BANK_CARD", "SBERBANK", "SBP")
	}
}
