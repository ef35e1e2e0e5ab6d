/*
 * Holds one row of the CAN sniffer list: the frame id, its data length and eight byte cells, each
 * with a text view and a background view that can be highlighted. The adapter posts the per-cell
 * clear runnables to end a highlight, and bindBytes cancels them whenever the whole row is
 * redrawn.
 */
package sniffer.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.trace.CanFrame
import ext.toHexString
import ru.cyleno.vaglauncher.R

class ByteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val addressView: TextView = view.findViewById(R.id.tv_address)
    val dlcView: TextView = view.findViewById(R.id.tv_dlc)
    val byteViews: Array<TextView> = arrayOf(
        view.findViewById(R.id.tv_byte_0),
        view.findViewById(R.id.tv_byte_1),
        view.findViewById(R.id.tv_byte_2),
        view.findViewById(R.id.tv_byte_3),
        view.findViewById(R.id.tv_byte_4),
        view.findViewById(R.id.tv_byte_5),
        view.findViewById(R.id.tv_byte_6),
        view.findViewById(R.id.tv_byte_7)
    )

    val byteBackgrounds: Array<View> = arrayOf(
        view.findViewById(R.id.byte0),
        view.findViewById(R.id.byte1),
        view.findViewById(R.id.byte2),
        view.findViewById(R.id.byte3),
        view.findViewById(R.id.byte4),
        view.findViewById(R.id.byte5),
        view.findViewById(R.id.byte6),
        view.findViewById(R.id.byte7)
    )

    /**
     * One runnable per cell, created once, so removeCallbacks can find and cancel the same
     * instance that was posted.
     */
    val clearRunnables: Array<Runnable> = Array(8) { index ->
        Runnable {
            byteBackgrounds[index].setBackgroundColor(Color.TRANSPARENT)
        }
    }

    val highlightColor: Int = ContextCompat.getColor(view.context, R.color.sniffer_byte_highlight)

    fun bindBytes(frame: CanFrame) {
        // Frames longer than 8 bytes are cut to 8; a 3-byte frame fills cells 0 to 2 and blanks 3
        // to 7.
        val limit = minOf(frame.data.size, 8)
        for (index in 0 until limit) {
            byteViews[index].text = frame.data[index].toHexString(2)
            itemView.removeCallbacks(clearRunnables[index])
            // Pending clears are cancelled and highlights removed on every cell, so a recycled row
            // never keeps a highlight from an earlier frame.
            byteBackgrounds[index].setBackgroundColor(Color.TRANSPARENT)
        }
        for (index in limit until 8) {
            byteViews[index].text = ""
            itemView.removeCallbacks(clearRunnables[index])
            byteBackgrounds[index].setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
