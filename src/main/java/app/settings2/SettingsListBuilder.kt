/*
 * One callable whose mode decides what its five untyped slots must hold and how the argument is
 * read. Mode 0 binds a car-info view holder through SupportUtils.bindCarInfo. Modes 1 and 2 add
 * keyed rows of settings entries to a LazyListScope. Any other mode handles a NavBackStackEntry by
 * cutting the next slice from a shared back-stack list and passing it on with the entry. Every
 * branch casts its slots, so a caller must fill them in the order that branch expects.
 */
package app.settings2

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavBackStackEntry
import app.database2.SupportUtils
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.jvm.internal.Ref
import ru.cyleno.vaglauncher.models.ui.adapter.settings.SettingsCarInfoUiItem
import settings.carinfo.ItemCallback
import settings.listeners.CarInfoListener

class SettingsListBuilder(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val mode: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val payloads = arg as List<Any>
                val empty = payloads.isEmpty()
                val listener = second as CarInfoListener
                val firstCallback = third as ItemCallback
                val secondCallback = fourth as ItemCallback
                val thirdCallback = fifth as ItemCallback
                val holder = first as AdapterDelegateViewBindingViewHolder<*, *>
                // A non-empty payload list binds its first element, which must be a
                // SettingsCarInfoUiItem; with payloads [a, b] only a is used. An empty list
                // rebinds the holder's current item.
                if (!empty) {
                    SupportUtils.bindCarInfo(
                        holder,
                        listener,
                        firstCallback,
                        secondCallback,
                        thirdCallback,
                        payloads.firstOrNull() as SettingsCarInfoUiItem
                    )
                } else {
                    SupportUtils.bindCarInfo(
                        holder,
                        listener,
                        firstCallback,
                        secondCallback,
                        thirdCallback,
                        holder.item as SettingsCarInfoUiItem
                    )
                }
            }

            1 -> {
                val scope = arg as LazyListScope
                val entries = first as List<Any?>
                // The slot order differs from the argument order: slot two holds the click
                // handler, slot three the long-click handler, slot four the change handler and
                // slot five the delete handler.
                val onChange = fourth as (Any?, Any?) -> Unit
                val onDelete = fifth as (Any?) -> Unit
                val onClick = second as (Any?) -> Unit
                val onLongClick = third as (Any?) -> Unit
                // Keys combine the position with the hash code, so every key in the list is
                // unique.
                scope.itemsIndexed(entries, key = { index, item -> "$index-${item.hashCode()}" }) { _, entry ->
                    SettingsListEntry(entry, onClick, onLongClick, onChange, onDelete)
                }
            }

            2 -> {
                val scope = arg as LazyListScope
                val entries = first as List<Any?>
                val onSelect = fifth as (Any?) -> Unit
                val context = third as Context
                // Slots two and four pass through uncast, slot three must be a Context and slot
                // five is the selection handler; keys follow the same index-hash scheme as mode 1.
                scope.itemsIndexed(entries, key = { index, item -> "$index-${item.hashCode()}" }) { _, entry ->
                    SettingsOptionEntry(entry, second, context, fourth, onSelect)
                }
            }

            else -> {
                // Setting the shared BooleanRef lets the caller see that this branch ran.
                val entry = arg as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                val entries = second as ArrayList<NavBackStackEntry>
                val index = entries.indexOf(entry)
                val restoredEntries: List<NavBackStackEntry>
                if (index != -1) {
                    val lastIndex = third as Ref.IntRef
                    val nextIndex = index + 1
                    // This takes the slice from the last consumed position up to the entry. With
                    // entries [A, B, C, D], a position of 1 and entry C, the slice is [B, C] and
                    // the position becomes 3. An entry before the stored position makes subList
                    // throw.
                    restoredEntries = entries.subList(lastIndex.element, nextIndex)
                    lastIndex.element = nextIndex
                } else {
                    // An entry that is not in the list yields an empty slice and leaves the stored
                    // position unchanged.
                    restoredEntries = emptyList()
                }
                (fourth as s2.f_2).a(entry.destination, fifth as Bundle?, entry, restoredEntries)
            }
        }
    }
}
