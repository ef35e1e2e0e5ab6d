/*
 * Holds a card list of any element type together with the selected position.
 */
package spay.payment

internal data class CardsListData(val cardsList: java.util.ArrayList<*>,
                                  val selectedCardPosition: Int)
