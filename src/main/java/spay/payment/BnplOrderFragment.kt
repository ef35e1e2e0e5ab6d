/*
 * Shows the BNPL parts payment screen. setupViews wires the three buttons and the agreement
 * checkbox. injectDependencies fills repository and contract from the global component holder.
 * observeViewModel launches one coroutine in lifecycleScope for each view-model stream. Collectors
 * that change views get the binding as read once at observation time.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Отображение экрана оплаты частями BNPL */
class BnplOrderFragment :
    BaseFragment<PaymentPresenter, SpayLayoutPartsOrderBnplBinding>() {

    override fun createBinding() = SpayLayoutPartsOrderBnplBinding.inflate(layoutInflater)

    override fun getViewModelClass() = PaymentPresenter::class.java

    fun bindListeners() {
        val views = binding
        // One forwarder class serves all three buttons, and its index, 0 to 2, is what tells their
        // clicks apart.
        views.spayPayPartsBtn.setOnClickListener(FragmentClickForwarder(this, 0))
        views.spayCancelBtn.setOnClickListener(FragmentClickForwarder(this, 1))
        views.spayCardSelectionButton.setOnClickListener(FragmentClickForwarder(this, 2))
        views.spaySlobChckAgreementConditions.setOnCheckedChangeListener(AgreementCheckedListener(views, this))
    }

    override fun setupViews() = bindListeners()

    override fun injectDependencies() {
        // When componentHolder is null the block is skipped and nothing is assigned; each as cast
        // throws ClassCastException if the object has any other type.
        Config2.componentHolder?.run {
            with(component as AppComponentImpl) {
                repository = (repositoryProvider.get() as SPayRepository2)
                contract = (dataContractProvider.get() as SPayDataContract)
            }
        }
    }

    override fun observeViewModel() {
        val views = binding

        // The state, card, navigation, dialog and order-info streams pass through Y9.Y_2 with 0
        // first, while commands and schedule are collected directly.
        val uiStateFlow = Y9.Y_2(viewModel().uiState, 0)
        val minState = Lifecycle.State.DESTROYED
        lifecycleScope.launch(block = UiStateCollector(uiStateFlow, this, views, null))

        val cardStateFlow = Y9.Y_2(viewModel().cardState, 0)
        lifecycleScope.launch(block = CardStateCollector(cardStateFlow, this, views, null))

        val navigationFlow = Y9.Y_2(viewModel().navigationEvents, 0)
        lifecycleScope.launch(block = NavigationEventsCollector(this, navigationFlow, null, this))

        val dialogFlow = Y9.Y_2(viewModel().dialogEvents, 0)
        lifecycleScope.launch(block = DialogEventsCollector(this, dialogFlow, null, this))

        val orderInfoFlow = Y9.Y_2(viewModel().orderInfo, 0)
        lifecycleScope.launch(block = OrderInfoCollector(this, orderInfoFlow, null, views, this))

        lifecycleScope.launch(block = CommandsCollector(this, viewModel().commands, null, this))

        lifecycleScope.launch(block = ScheduleCollector(this, viewModel().schedule, null, views))
    }
}
