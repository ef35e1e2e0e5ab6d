/*
 * Feeds the sniffer list from an AsyncListDiffer of CAN frames, one row per id in the given key
 * order. Each update submits a new list, which the differ compares off the main thread before
 * dispatching changes. Change payloads of type SnifferDiffKey let the payload bind redraw and
 * highlight only the bytes that changed. A bind without such a payload redraws the whole row and
 * sets its click listeners.
 */
package sniffer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.trace.CanFrame
import diff.FrameDiffCallback
import ext.toHexString
import ru.cyleno.vaglauncher.R
import sniffer.CanBusEntry
import sniffer.CanDataKey

class SnifferAdapter(
    private val onByteClicked: (Int, Int) -> Unit,
    private val onAddressClicked: (Int) -> Unit
) : RecyclerView.Adapter<ByteViewHolder>() {

    /**
     * Lazy because diffCallback is declared below: property initializers run in order, so building
     * the differ eagerly here would read diffCallback before it is assigned.
     */
    private val stateHolder = lazy { AsyncListDiffer(this, diffCallback) }

    private val diffCallback = FrameDiffCallback()

    /**
     * Shows the ids in [keys] order with their latest frames from [cache] (the batch [updates] is
     * in it already); the differ finds the rows whose bytes changed.
     */
    fun update(updates: Map<CanDataKey, CanBusEntry>, cache: Map<CanDataKey, CanBusEntry>, keys: List<CanDataKey>) {
        // Keys missing from cache are skipped, so the row count can be smaller than keys.size.
        stateHolder.value.submitList(keys.mapNotNull { cache[it]?.frame })
    }

    override fun getItemCount(): Int = stateHolder.value.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ByteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sniffer, parent, false)
        return ByteViewHolder(view)
    }

    /**
     * Left empty because RecyclerView binds through the payload overload below, which also handles
     * the full bind when payloads are empty.
     */
    override fun onBindViewHolder(holder: ByteViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: ByteViewHolder, position: Int, payloads: MutableList<Any>) {
        val byteDiff = payloads.firstOrNull() as? SnifferDiffKey

        val frame = stateHolder.value.currentList[position]
        // The id is shown in upper-case hex, so 416 becomes 0x1A0.
        holder.addressView.text = "0x${frame.id.toString(16).uppercase()}"
        holder.dlcView.text = frame.data.size.toString()

        // An empty payload list, or a first payload of another type, means a full bind; the
        // listeners capture this frame's id.
        if (byteDiff == null) {
            holder.addressView.setOnClickListener {
                onAddressClicked(frame.id.toInt())
            }
            holder.byteViews.forEachIndexed { index, view ->
                view.setOnClickListener {
                    onByteClicked(frame.id.toInt(), index)
                }
            }
            holder.bindBytes(frame)
            return
        }

        // Several payloads can be merged into one bind, so each SnifferDiffKey is applied in turn,
        // and an empty mask rebinds all bytes.
        for (pendingDiff in payloads.filterIsInstance<SnifferDiffKey>()) {
        val activeDiff = pendingDiff.diffMask
        if (activeDiff.isEmpty()) {
            holder.bindBytes(frame)
            continue
        }

        // Only changed bytes are redrawn and briefly highlighted
        activeDiff.forEachIndexed { index, diff ->
            if (index >= 8) return@forEachIndexed
            // Null entries are unchanged bytes and are left alone; entries past index 7 were
            // skipped above because there are only eight cells.
            if (diff != null) {
                holder.byteViews[index].text = diff.toHexString(2)
                holder.byteBackgrounds[index].setBackgroundColor(holder.highlightColor)
                // Cancelling before posting restarts the 800 ms timer, so a byte that keeps
                // changing stays highlighted until 800 ms after its last change.
                holder.itemView.removeCallbacks(holder.clearRunnables[index])
                holder.itemView.postDelayed(holder.clearRunnables[index], 800)
            }
        }
        }
    }
}
