package diff

import androidx.recyclerview.widget.DiffUtil
import app.trace.CanFrame
import sniffer.ui.SnifferDiffKey

/**
 * The sniffer's rows are one a CAN id: a new frame of a listed id is a change of that row, whose
 * payload names the bytes that changed, so the row lights only those.
 */
class FrameDiffCallback : DiffUtil.ItemCallback<CanFrame>() {
    override fun areItemsTheSame(oldItem: CanFrame, newItem: CanFrame): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CanFrame, newItem: CanFrame): Boolean = oldItem.data == newItem.data

    override fun getChangePayload(oldItem: CanFrame, newItem: CanFrame): Any =
        SnifferDiffKey(newItem.data.mapIndexed { index, value -> value.takeIf { oldItem.data.getOrNull(index) != it } })
}
