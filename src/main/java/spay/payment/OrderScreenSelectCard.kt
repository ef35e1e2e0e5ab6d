/*
 * Internal EmissionEvent carrying a card selection mode and a prepared card list, with value
 * equality over both fields.
 */
package spay.payment

internal class OrderScreenSelectCard(
  val mode: SelectCardMode,
  val preparedListOfCards: CardsListData,
) : EmissionEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderScreenSelectCard) return false
    if (mode != other.mode) return false
    if (preparedListOfCards != other.preparedListOfCards) return false
    return true
  }

  override fun hashCode(): Int {
    var result = mode.hashCode()
    // Combines as 31 * mode hash + list hash, matching the two fields compared in equals.
    result = 31 * result + preparedListOfCards.hashCode()
    return result
  }

  override fun toString(): String {
    return "OrderScreenSelectCard(mode=$mode, preparedListOfCards=$preparedListOfCards)"
  }
}
