/*
 * Fragment showing the user's cards. setupViews builds a CardSelectionAdapter from three
 * delegates. observeViewModel launches lifecycle-scoped collectors for the view model's cards and
 * events. onStart and onStop switch the view model's validation state between VALID and INVALID,
 * and dependencies come from the global component holder.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.lambda.SwitchLambda

class CardSelectionFragment : BaseFragment<CardSelectionViewModel, SpayLayoutCardSelectionBinding>() {

    override fun createBinding() = SpayLayoutCardSelectionBinding.inflate(layoutInflater)

    override fun getViewModelClass() = CardSelectionViewModel::class.java

    lateinit var adapter: CardSelectionAdapter

    override fun injectDependencies() {
        // When no component holder is set, nothing is assigned; the casts throw ClassCastException
        // if the providers return other types.
        Config2.componentHolder?.run {
            with(component as AppComponentImpl) {
                repository = repositoryProvider.get() as SPayRepository2
                contract = dataContractProvider.get() as SPayDataContract
                prepareCardSelection()
            }
        }
    }

    override fun observeViewModel() {
        val views = binding
        val context = requireContext()

        val cardsFlow = Y9.Y_2(viewModel().cards, 0)
        val minState = Lifecycle.State.DESTROYED
        // Both collectors run in lifecycleScope, so they are cancelled once the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch(block = CardsCollector(this, cardsFlow, null, views, context))

        val eventsFlow = Y9.Y_2(viewModel().events, 0)
        lifecycleScope.launch(block = CardSelectionEventsCollector(this, eventsFlow, null, this))
    }

    override fun setupViews() {
        // cardsEnabled is read once, at setup time, and that value goes to both the user-card and
        // the flag delegates.
        val userCards = viewModel().cardsEnabled.value
        val userCardBind = UserCardDelegate(
            userCards,
            SwitchLambda(this, 10)
        )
        val allCardsDelegate = WrappedDelegate(AllUserCardsAdapterDelegate, 1)

        adapter = CardSelectionAdapter(
            userCardBind,
            allCardsDelegate,
            CardsFlagDelegate(viewModel().cardsEnabled.value)
        )
        binding.spaySlcsRvCardsList.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Validation is VALID only while the fragment is started; onStop resets it to INVALID.
        viewModel().setValidationState(ValidationState.VALID)
    }

    override fun onStop() {
        super.onStop()
        viewModel().setValidationState(ValidationState.INVALID)
    }
}
