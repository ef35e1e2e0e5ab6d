package app.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * The bind blocks that app.auth.EventForwarder kinds 8 and 9 hand to a view-binding delegate's
 * holder (kind 0 and 1), with the row's callback. No file shows what either block binds, so a
 * bind ends at once and the row keeps the views as inflated.
 */
class ViewBindingBinder(
    val kind: Int,
    val callback: (Any?) -> Any?,
    val holder: AdapterDelegateViewBindingViewHolder<*, *>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) = Unit
}
