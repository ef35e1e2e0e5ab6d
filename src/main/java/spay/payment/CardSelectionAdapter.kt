package spay.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PaymentToolInfo.Tool

/**
 * The card-selection screen's list (CardSelectionFragment.kt:47-57), declared in no first-commit
 * file: an adapter over the view model's cards whose rows are drawn by the delegates the screen
 * hands it, the first that takes an item drawing it. The payer's cards are rows of
 * R.layout.spay_rv_item_card_selection (CardSelectionViewHolder).
 */
interface CardRowDelegate {
    fun isFor(item: Any): Boolean
    fun create(parent: ViewGroup): RecyclerView.ViewHolder
    fun bind(holder: RecyclerView.ViewHolder, item: Any)
}

class CardRowHolder(val binding: CardSelectionViewHolder) : RecyclerView.ViewHolder(binding.root)

private fun cardRow(parent: ViewGroup) =
    CardRowHolder(SelectionCardInflaterFunction(LayoutInflater.from(parent.context), parent, false))

private fun CardSelectionViewHolder.show(card: Tool, description: String) {
    titleText.text = card.cardName ?: card.paymentSystemType.orEmpty()
    descriptionText.text = description
    bonusView.setBonuses(card.precalculateBonuses)
    statusIcon.visibility = if (card.priorityCard) View.VISIBLE else View.INVISIBLE
}

/** The payer's cards that stand alone: a tap picks the card while picking is enabled. */
class UserCardDelegate(
    private val enabled: Boolean,
    private val onPick: (Tool) -> Unit,
) : CardRowDelegate {
    override fun isFor(item: Any) = enabled && item is Tool && (item.countAdditionalCards ?: 0) == 0
    override fun create(parent: ViewGroup) = cardRow(parent)
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val card = item as Tool
        with((holder as CardRowHolder).binding) {
            show(card, "•• " + card.cardNumber.filter(Char::isDigit).takeLast(4))
            cardRoot.isEnabled = enabled
            cardRoot.setOnClickListener { onPick(card) }
        }
    }
}

/** A card that holds the payer's other cards (the compound wallet's): shown with their count. */
object AllUserCardsAdapterDelegate : CardRowDelegate {
    override fun isFor(item: Any) = item is Tool && (item.countAdditionalCards ?: 0) > 0
    override fun create(parent: ViewGroup) = cardRow(parent)
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val card = item as Tool
        (holder as CardRowHolder).binding.show(card, "+" + card.countAdditionalCards)
    }
}

/** A delegate under the view type the screen gives it (CardSelectionFragment.kt:47). */
class WrappedDelegate(private val delegate: CardRowDelegate, val viewType: Int) : CardRowDelegate by delegate

/** While the cards cannot be picked, every row is drawn dimmed. */
class CardsFlagDelegate(private val enabled: Boolean) : CardRowDelegate {
    override fun isFor(item: Any) = !enabled && item is Tool
    override fun create(parent: ViewGroup) = cardRow(parent)
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val card = item as Tool
        with((holder as CardRowHolder).binding) {
            show(card, "•• " + card.cardNumber.filter(Char::isDigit).takeLast(4))
            cardRoot.alpha = 0.5f
            cardRoot.isEnabled = false
        }
    }
}

class CardSelectionAdapter(private vararg val delegates: CardRowDelegate) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun delegateFor(item: Any): Int = delegates.indexOfFirst { it.isFor(item) }

    override fun getItemViewType(position: Int) = delegateFor(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegates[viewType].create(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates[holder.itemViewType].bind(holder, items[position])
    }
}
