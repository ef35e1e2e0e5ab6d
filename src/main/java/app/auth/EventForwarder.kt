/*
 * Adapts a one-argument callback to incoming UI values, with kind choosing how the value is cast
 * and wrapped before the callback gets it. Most kinds wrap a String or Boolean in an event. Kinds
 * 8 and 9 bind an adapter view holder instead, and the last two pass on a view's tag. A value of
 * the wrong type for its kind throws ClassCastException.
 */
package app.auth

import account.delete.OnConsequencesAcceptedChanged
import pelrozo.OnPasswordChanged
import android.view.View
import app.adapter.ViewBindingBinder
import app.flow3.PickerNeedPurchase
import app.model2.AndroidWidget
import app.model2.OnAppsSelected
import app.model2.OnTypesSelected
import app.types.TypeEntry
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import forgotpassword.EmailChanged
import app.events.OnIpAddressChanged
import registration.OnPrivacyPolicyAcceptedChangedEvent

class EventForwarder(
    private val kind: Int,
    private val callback: (Any?) -> Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { callback(CurrentPasswordChanged(p1 as String)); Unit }
        1 -> { callback(NewPasswordChanged(p1 as String)); Unit }
        2 -> { callback(RepeatPasswordChanged(p1 as String)); Unit }
        3 -> { callback(OnConsequencesAcceptedChanged(p1 as Boolean)); Unit }
        4 -> { callback(EmailChanged(p1 as String)); Unit }
        5 -> { callback(OnPrivacyPolicyAcceptedChangedEvent(p1 as Boolean)); Unit }
        6 -> { callback(OnPasswordChanged(p1 as String)); Unit }
        7 -> { callback(PickerNeedPurchase(p1 as String)); Unit }
        // Here the value is a view holder, bound through a ViewBindingBinder that carries the
        // callback; kind 9 differs only in passing 1.
        8 -> {
            val holder = p1 as AdapterDelegateViewBindingViewHolder<*, *>
            holder.bind(ViewBindingBinder(0, callback, holder))
            Unit
        }
        9 -> {
            val holder = p1 as AdapterDelegateViewBindingViewHolder<*, *>
            holder.bind(ViewBindingBinder(1, callback, holder))
            Unit
        }
        10 -> {
            callback(OnAppsSelected(p1 as List<Any?>))
            Unit
        }
        11 -> { callback(OnIpAddressChanged(p1 as String)); Unit }
        12 -> {
            // Each entry is reduced to its type, so an empty list yields an empty selection.
            val types = p1 as List<TypeEntry>
            callback(OnTypesSelected(types.map { it.type }))
            Unit
        }
        13 -> { callback(p1 as AndroidWidget); Unit }
        14 -> { callback(p1 as String); Unit }
        15 -> { callback(p1 as String); Unit }
        16 -> { callback(p1 as String); Unit }
        // Returns true rather than Unit after forwarding the tag.
        17 -> {
            callback((p1 as View).tag)
            true
        }
        else -> {
            // Every other kind, including any negative value, forwards the view's tag, which may
            // be null.
            callback((p1 as View).tag)
            Unit
        }
    }

}
