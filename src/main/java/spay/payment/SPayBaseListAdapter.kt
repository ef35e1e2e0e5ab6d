/*
 * A list adapter base for Labeled items that binds each holder and keeps the given item callback
 * as clickHandler.
 */
package spay.payment

import app.ui.actions.ClickListener
import androidx.recyclerview.widget.ListAdapter

abstract class SPayBaseListAdapter(
    transformer: (Labeled) -> Unit,
    diffCallback: OrderDiffCallback
) :
    ListAdapter<Labeled, BaseViewHolder>(diffCallback) {
    val clickHandler: (Labeled) -> Unit

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // A listener is set on every bind, replacing the one left by the item a recycled view
        // showed before.
        holder.itemView.setOnClickListener(ClickListener(11, this, item))
    }

    init {
        clickHandler = transformer
    }
}
