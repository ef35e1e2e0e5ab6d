/*
 * Applies each value from a flow to the views of a BnplSloBinding, with the constructor's kind
 * choosing what the stream carries and how the value is cast. Kind 0 drives the BNPL button, 1 the
 * Spasibo button, 2 whether clickableView reacts to taps, 3 the more-cards icons, and any other
 * kind the bonus count.
 */
package spay.payment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class BnplSloBinder(
    val binding: BnplSloBinding,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 values must be non-null BnplButtonData, or the cast throws.
                val item = value as BnplButtonData
                item.bnplButton?.let {
                    // The button model is set first, so the enabled or disabled call below acts on
                    // it; with no bnplButton, only the null branch can change anything.
                    binding.bnplButtonView.setButton(it)
                }
                // isButtonEnable has three states, and only null allows the button and graph to be
                // hidden.
                when (item.isButtonEnable) {
                    true -> {
                        item.bnplButton?.let {
                            // A null numOfPayments is passed as an empty string.
                            binding.bnplButtonView.showEnabled(item.numOfPayments.orEmpty(), it)
                        }
                    }
                    false -> {
                        item.bnplButton?.let {
                            binding.bnplButtonView.showDisabled(it)
                        }
                    }
                    null -> {
                        // If isButtonEnable is null but the button is still visible, nothing
                        // changes and the views keep their last state.
                        if (!item.isButtonVisible) {
                            binding.bnplButtonView.hide()
                            binding.graphView.visibility = View.GONE
                        }
                    }
                }
            }
            1 -> {
                // Null is a valid value here and hides the Spasibo button.
                val state = value as SpasiboButtonState?
                if (state == null) {
                    binding.spasiboButtonView.hide()
                } else {
                    binding.spasiboButtonView.setSpasiboButtonState(state)
                    binding.spasiboButtonView.show()
                }
            }
            2 -> {
                // Only the first two ordinals act: 1 makes clickableView clickable and focusable,
                // 0 makes it neither, and any later constant leaves it unchanged.
                when ((value as CardCountState).ordinal) {
                    1 -> {
                        binding.clickableView.isClickable = true
                        binding.clickableView.isFocusable = true
                    }
                    0 -> {
                        binding.clickableView.isClickable = false
                        binding.clickableView.isFocusable = false
                    }
                }
            }
            3 -> {
                (value as Boolean).let { value ->
                    binding.selectedCardInclude.moreCardsIcon.visibility = if (value) View.VISIBLE else View.GONE
                    // Both includes take their visibility from the same flag.
                    binding.compoundWalletInclude.moreCardsIcon.visibility = if (value) View.VISIBLE else View.GONE
                }
            }
            else -> {
                // Any Number type is accepted; toInt truncates, so 12.9 becomes 12.
                binding.bonusView.setBonusCount((value as Number).toInt())
            }
        }
    }
}
