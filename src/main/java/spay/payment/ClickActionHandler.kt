/*
 * Turns a clicked value into an event on the cards view model. The view model is fetched through
 * the holder on every call and cast to CardsViewModel.
 */
package spay.payment

import android.view.View

// The id selects which screen event is sent for the received value.
class ClickActionHandler(
    private val viewModelHolder: PaymentAuthorizationRequest,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (id) {
            // Ids 0, 1 and 2 follow the same path: the value must be a Labeled and is wrapped in a
            // LabeledClick; null or any other type fails the cast.
            0 -> {
                val labeled = o as Labeled
                (viewModelHolder.get() as CardsViewModel).onEvent(
                    LabeledClick(labeled)
                )
                return Unit
            }

            1 -> {
                val labeled = o as Labeled
                (viewModelHolder.get() as CardsViewModel).onEvent(
                    LabeledClick(labeled)
                )
                return Unit
            }

            2 -> {
                val labeled = o as Labeled
                (viewModelHolder.get() as CardsViewModel).onEvent(
                    LabeledClick(labeled)
                )
                return Unit
            }

            // For id 3 the value is only checked to be a State, and the event sent does not carry
            // it.
            3 -> {
                o as State
                (viewModelHolder.get() as CardsViewModel).onEvent(ScreenAction.SCREEN_I)
                return Unit
            }

            else -> {
                // Any other id needs a View and sends SCREEN_G, again without the value.
                o as View
                (viewModelHolder.get() as CardsViewModel).onEvent(ScreenAction.SCREEN_G)
                return Unit
            }
        }
    }
}
