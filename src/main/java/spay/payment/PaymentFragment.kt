package spay.payment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PaymentOrderResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * The order screen of the bank-pay flow: who sells, how much, and the payer's cards, one of them
 * picked (the bank's priority card first). Paying hands the order to the bank's gateway; a paid
 * order ends the flow with OK and the order id, a refusal stays here with the gateway's reason.
 * Closing ends the flow unpaid (the checkout sees a cancel).
 */
class PaymentFragment : BaseFragment<PaymentViewModel, SpayLayoutOrderBinding>() {

    private val cardsAdapter = OrderCardsAdapter { getViewModel().selectCard(it.cardNumber) }

    override fun createBinding() = SpayLayoutOrderBinding.inflate(layoutInflater)

    override fun getViewModelClass() = PaymentViewModel::class.java

    override fun setupViews() {
        val binding = _binding ?: throw ViewBindingErrors.missingBinding
        binding.spayLoRvCards.layoutManager = LinearLayoutManager(requireContext())
        binding.spayLoRvCards.adapter = cardsAdapter
        binding.spayLoMbPay.setOnClickListener { getViewModel().pay() }
        binding.spayLoMbClose.setOnClickListener { requireActivity().finish() }
    }

    override fun observeViewModel() {
        val viewModel = getViewModel()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.screenState.collect { showScreen(it) } }
                launch { viewModel.selectedCard.collect { showSelection() } }
                launch { viewModel.payStatus.collect { showPayStatus(it) } }
            }
        }
    }

    private fun showScreen(state: Any) {
        val binding = _binding ?: throw ViewBindingErrors.missingBinding
        binding.spayLoPbLoading.visibility = if (state is PaymentLoading) View.VISIBLE else View.GONE
        when (state) {
            is OrderScreenDataResponse -> {
                val body = state.listOfCardsResponseBody
                binding.spayLoActvMerchantName.text = body.merchantInfo?.merchantName.orEmpty()
                binding.spayLoActvAmount.text = body.orderInfo?.orderAmount?.let(::formatAmount).orEmpty()
                cardsAdapter.cards = body.paymentToolInfo.toolList.orEmpty()
                binding.spayLoActvError.visibility = View.GONE
            }
            is ErrorState -> showError(state.sPayApiError)
        }
        showSelection()
    }

    private fun showSelection() {
        val binding = _binding ?: return
        val selected = getViewModel().selectedCard.value
        cardsAdapter.selected = selected?.cardNumber
        binding.spayLoMbPay.isEnabled = selected != null && getViewModel().payStatus.value !is PaymentLoading
    }

    private fun showPayStatus(status: Any?) {
        val binding = _binding ?: throw ViewBindingErrors.missingBinding
        binding.spayLoPbLoading.visibility = if (status is PaymentLoading) View.VISIBLE else View.GONE
        when (status) {
            is ErrorState -> showError(status.sPayApiError)
            is PaymentOrderResponseBody -> requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ORDER_ID, status.orderId))
                finish()
            }
        }
        showSelection()
    }

    /** The gateway's own words when it gave any; otherwise what went wrong, in the SDK's texts. */
    private fun showError(error: ErrorEntity) {
        val binding = _binding ?: throw ViewBindingErrors.missingBinding
        binding.spayLoActvError.text = when (error) {
            is ErrorEntity.ApiError -> error.description ?: getString(R.string.spay_order_error_text)
            ErrorEntity.NoInternet -> getString(R.string.spay_no_internet_text)
            ErrorEntity.TimeOut -> getString(R.string.spay_timeout_error_text)
            else -> getString(R.string.spay_order_error_text)
        }
        binding.spayLoActvError.visibility = View.VISIBLE
    }

    /** The gateway counts in the currency's minor units (kopecks). */
    private fun formatAmount(amount: ListOfCardsResponseBody.OrderInfo.OrderAmount): String {
        val format = NumberFormat.getCurrencyInstance()
        amount.currency?.let { code -> runCatching { Currency.getInstance(code) }.getOrNull() }
            ?.let { format.currency = it }
        return format.format(amount.amount.toBigDecimal().movePointLeft(2))
    }

    override fun onStart() {
        super.onStart()
        SdkRegistry.record(SdkRegistry.payScreenOpened)
    }

    override fun onStop() {
        SdkRegistry.record(SdkRegistry.payScreenClosed)
        super.onStop()
    }

    override fun onDestroyView() {
        _binding?.spayLoRvCards?.adapter = null
        super.onDestroyView()
    }

    companion object {
        /** The paid order's id in the flow's OK result. */
        const val EXTRA_ORDER_ID = "spay.paid_order_id"
    }
}

/** The payer's cards as rows of R.layout.spay_rv_item_card_selection; the picked one is ticked. */
internal class OrderCardsAdapter(
    private val onPick: (ListOfCardsResponseBody.PaymentToolInfo.Tool) -> Unit,
) : RecyclerView.Adapter<OrderCardsAdapter.Holder>() {

    var cards: List<ListOfCardsResponseBody.PaymentToolInfo.Tool> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selected: String? = null
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    class Holder(val binding: CardSelectionViewHolder) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SelectionCardInflaterFunction(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        with(holder.binding) {
            titleText.text = card.cardName ?: card.paymentSystemType.orEmpty()
            // The bank sends the number masked; the row shows its last four digits.
            descriptionText.text = "•• " + card.cardNumber.filter(Char::isDigit).takeLast(4)
            bonusView.setBonuses(card.precalculateBonuses)
            statusIcon.visibility = if (card.cardNumber == selected) View.VISIBLE else View.INVISIBLE
            cardRoot.isSelected = card.cardNumber == selected
            cardRoot.setOnClickListener { onPick(card) }
        }
    }
}
