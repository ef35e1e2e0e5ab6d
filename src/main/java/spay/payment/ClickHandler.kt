/*
 * Turns a view click into one of three button events on the owner fragment's view model, chosen by
 * the kind fixed at construction.
 */
package spay.payment

import android.view.View

public class ClickHandler(public val owner: SpayFragment?, kind: Int) : View.OnClickListener {
    public val kind: Int

    init {
        this.kind = kind
    }

    override fun onClick(view: View) {
        // Kind 0 sends the primary event, 1 the secondary and any other value the tertiary; a null
        // owner or view model throws.
        when (kind) {
            0 -> {
                (owner!!.viewModel() as SpayViewModel?)!!.handleEvent(PrimaryButtonClicked)
            }

            1 -> {
                (owner!!.viewModel() as SpayViewModel?)!!.handleEvent(SecondaryButtonClicked)
            }

            else -> {
                (owner!!.viewModel() as SpayViewModel?)!!.handleEvent(TertiaryButtonClicked)
            }
        }
    }
}
