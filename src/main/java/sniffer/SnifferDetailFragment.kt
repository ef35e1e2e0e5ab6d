/*
 * Shows live CAN traffic as a list of frame ids, one row each, and a detail panel for a tapped id
 * or byte. Each map from the provider's message flow first passes through updateCacheMap, which
 * marks changed bytes and extends chart histories. It then updates the ordered map whose key order
 * is the list's row order, moves the selection to the key's new row, and hands everything to the
 * adapter. The adapter's two tap callbacks fill the detail panel through showBytes. That relies on
 * the byte view arrays that onViewCreated builds from the binding createBinding produced, so no
 * tap can be handled before onViewCreated has run.
 */
package sniffer

import sniffer.ui.SnifferAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.list.BindingFragment
import app.state2.CanEventProvider
import app.trace.CanFrame
import bindings.SnifferBinding
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import ext.toHexString
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.ui.sniffer.ByteChartView
import ui.binding.BottomLineBinding
import java.util.HashMap
import java.util.TreeMap
import javax.inject.Inject

/**
 * The CAN sniffer: every frame id seen on the bus as a row of its bytes, a changed byte lit for a
 * moment; a tapped byte shows its values and their history below. Its Hilt base (context
 * wrapper, injection on attach, the view-model factory) is the one Hilt's processor makes from the
 * annotation.
 */
@AndroidEntryPoint(BindingFragment::class)
class SnifferDetailFragment : Hilt_SnifferDetailFragment<SnifferBinding>(R.layout.fragment_sniffer) {

    // ── DI ────────────────────────────────────────────────────────────────────
    @Inject
    lateinit var router: Router

    /**
     * Its messages flow emits maps of the entries that changed, keyed by frame; onViewCreated
     * collects it.
     */
    @Inject
    lateinit var canBusDataProvider: CanEventProvider

    // ── RecyclerView state ────────────────────────────────────────────────────
    private var lastSelectedRow: Int? = null
    /**
     * The newest entry per key, kept in the TreeMap's key order; that order is the adapter's row
     * order and the meaning of lastSelectedRow.
     */
    private val sortedEntries = TreeMap<CanDataKey, CanBusEntry>()
    /**
     * The same keys as sortedEntries, but each entry carries per-byte change flags from
     * updateCacheMap; the adapter receives it whole.
     */
    private val cacheMap = HashMap<CanDataKey, CanBusEntry>()

    /** A tapped byte and a tapped id come back to this screen, which shows them below the list. */
    private val messageAdapter: SnifferAdapter by lazy {
        SnifferAdapter(::handleOnByteClicked, ::handleOnAddressClicked)
    }

    /**
     * The values each (frame id, byte index) had while the screen was open, for the chart; a pair
     * gets its deque when its byte is first tapped, and keeps the last [HISTORY_SIZE] values.
     */
    private val history = HashMap<Pair<Int, Int>, ArrayDeque<Int>>()

    // ── View state ────────────────────────────────────────────────────────────
    private var selectedByteIndex: Int? = null
    /**
     * Both colours are resolved once in onViewCreated; until then they are 0.
     */
    private var selectedByteColor: Int = 0
    private var defaultByteColor: Int = 0

    /**
     * Index i of each of these four arrays belongs to byte i of the frame, so showBytes can fill
     * all eight slots by index.
     */
    private lateinit var detailByteRows: Array<LinearLayout>
    private lateinit var detailByteTexts: Array<TextView>
    private lateinit var detailDecTexts: Array<TextView>
    private lateinit var detailBinTexts: Array<TextView>

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun createBinding(view: View): SnifferBinding {
        // Resolves every required view; id keeps the last one looked up for the error message.
        var id = R.id.back
        // Each lookup stores its id first, so an early return@run leaves id naming the missing
        // view; only when all views resolve does the return below exit the method.
        run {
            val back = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.byte_chart
            val byteChart = ViewBindings.findChildViewById<ByteChartView>(view, id) ?: return@run
            id = R.id.detail_byte_row_0
            val detailByteRow0 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.detail_byte_row_1
            val detailByteRow1 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.detail_byte_row_2
            val detailByteRow2 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.detail_byte_row_3
            val detailByteRow3 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.detail_byte_row_4
            val detailByteRow4 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.detail_byte_row_5
            val detailByteRow5 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.detail_byte_row_6
            val detailByteRow6 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.detail_byte_row_7
            val detailByteRow7 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.detail_panel
            val detailPanel = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.rv_message
            // rv_message and txt_title are only checked for presence; the binding does not keep
            // them, which is why onViewCreated finds the list with findViewById.
            ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.top_line
            val topLine = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The nested binding's result is not kept.
            BottomLineBinding.bind(topLine)
            id = R.id.tv_detail_bin_0
            val tvDetailBin0 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_bin_1
            val tvDetailBin1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_bin_2
            val tvDetailBin2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_bin_3
            val tvDetailBin3 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_bin_4
            val tvDetailBin4 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_bin_5
            val tvDetailBin5 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_bin_6
            val tvDetailBin6 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_bin_7
            val tvDetailBin7 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_byte_0
            val tvDetailByte0 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_byte_1
            val tvDetailByte1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_byte_2
            val tvDetailByte2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_byte_3
            val tvDetailByte3 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_byte_4
            val tvDetailByte4 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_byte_5
            val tvDetailByte5 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_byte_6
            val tvDetailByte6 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_byte_7
            val tvDetailByte7 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_dec_0
            val tvDetailDec0 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_dec_1
            val tvDetailDec1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_dec_2
            val tvDetailDec2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_dec_3
            val tvDetailDec3 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_dec_4
            val tvDetailDec4 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_dec_5
            val tvDetailDec5 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_dec_6
            val tvDetailDec6 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_dec_7
            val tvDetailDec7 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_detail_id
            val tvDetailId = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return SnifferBinding(
                view as ConstraintLayout, back, byteChart,
                detailByteRow0, detailByteRow1, detailByteRow2, detailByteRow3,
                detailByteRow4, detailByteRow5, detailByteRow6, detailByteRow7,
                detailPanel,
                tvDetailBin0, tvDetailBin1, tvDetailBin2, tvDetailBin3,
                tvDetailBin4, tvDetailBin5, tvDetailBin6, tvDetailBin7,
                tvDetailByte0, tvDetailByte1, tvDetailByte2, tvDetailByte3,
                tvDetailByte4, tvDetailByte5, tvDetailByte6, tvDetailByte7,
                tvDetailDec0, tvDetailDec1, tvDetailDec2, tvDetailDec3,
                tvDetailDec4, tvDetailDec5, tvDetailDec6, tvDetailDec7,
                tvDetailId,
            )
        }
        // Reached only through a return@run, so id is the first view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Change animations are switched off, since rows are redrawn every time a flow update
        // arrives.
        view.findViewById<RecyclerView>(R.id.rv_message).run {
            adapter = messageAdapter
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
        }

        selectedByteColor = ContextCompat.getColor(requireContext(), R.color.sniffer_detail_selected)
        defaultByteColor = ContextCompat.getColor(requireContext(), R.color.sniffer_detail_bg)

        // showBytes indexes these arrays, so they must be assigned before any tap reaches the
        // detail panel.
        detailByteRows = arrayOf(
            binding.detailByteRow0, binding.detailByteRow1,
            binding.detailByteRow2, binding.detailByteRow3,
            binding.detailByteRow4, binding.detailByteRow5,
            binding.detailByteRow6, binding.detailByteRow7,
        )
        detailByteTexts = arrayOf(
            binding.tvDetailByte0, binding.tvDetailByte1,
            binding.tvDetailByte2, binding.tvDetailByte3,
            binding.tvDetailByte4, binding.tvDetailByte5,
            binding.tvDetailByte6, binding.tvDetailByte7,
        )
        detailDecTexts = arrayOf(
            binding.tvDetailDec0, binding.tvDetailDec1,
            binding.tvDetailDec2, binding.tvDetailDec3,
            binding.tvDetailDec4, binding.tvDetailDec5,
            binding.tvDetailDec6, binding.tvDetailDec7,
        )
        detailBinTexts = arrayOf(
            binding.tvDetailBin0, binding.tvDetailBin1,
            binding.tvDetailBin2, binding.tvDetailBin3,
            binding.tvDetailBin4, binding.tvDetailBin5,
            binding.tvDetailBin6, binding.tvDetailBin7,
        )

        binding.back.setOnClickListener { router.exit() }

        // Order matters: updateCacheMap needs the previous cacheMap to compute flags, and the old
        // selected key must be read before sortedEntries changes.
        collectWhenResumed(canBusDataProvider.messages) { updatesMap ->
            updateCacheMap(updatesMap)

            // When the list was empty, any old selection is dropped and the list scrolls to the
            // top instead of following a key.
            val wasEmpty = sortedEntries.isEmpty()
            // Key that sat at the selected position before the update, or null if none.
            val removableKey = lastSelectedRow?.let { sortedEntries.keys.elementAtOrNull(it) }

            // Removing first makes the map store the incoming key object as well as its value,
            // since put on an existing key keeps the old key.
            updatesMap.forEach { (key, entry) ->
                sortedEntries.remove(key)
                sortedEntries[key] = entry
            }

            if (wasEmpty) {
                lastSelectedRow = null
                view.findViewById<RecyclerView>(R.id.rv_message).scrollToPosition(0)
            } else if (lastSelectedRow != null) {
                // The selection follows the previously selected key to its rank after the
                // update, and becomes null if that key is absent.
                lastSelectedRow = sortedEntries.keys.indexOf(removableKey).takeIf { it != -1 }
            }

            // The adapter gets the changed entries, all flagged entries and the row order as a
            // snapshot list, not a live view of the TreeMap.
            messageAdapter.update(updatesMap, cacheMap, sortedEntries.keys.toList())
        }
    }

    // ── Cache & detail ────────────────────────────────────────────────────────

    private fun updateCacheMap(data: Map<CanDataKey, CanBusEntry>) {
        // Flags are computed against the old cacheMap entries, so new entries are collected here
        // and merged only after the loop.
        val newUpdates = mutableMapOf<CanDataKey, CanBusEntry>()
        data.forEach { (key, new) ->
            val prev = cacheMap[key]
            if (prev == null) {
                // A key seen for the first time is copied with whatever diff it came with; there
                // is no previous frame to compare against.
                newUpdates[key] = new.copy()
            } else {
                // diff[i] is true when byte i changed, e.g. [1, 2] then [1, 3] gives
                // [false, true]; a byte the previous frame did not have counts as changed.
                val diff = new.bytes.indices.map { i ->
                    prev.bytes.getOrNull(i) != new.bytes[i]
                }
                newUpdates[key] = new.copy(diff = diff)
            }
        }
        cacheMap += newUpdates
        // The charted bytes get their new values; the chart redraws on a reassigned deque only.
        data.forEach { (key, new) ->
            new.bytes.forEachIndexed { index, value ->
                val values = history[key.id to index] ?: return@forEachIndexed
                values.addLast(value)
                // One value is dropped per value added, so a deque never holds more than
                // HISTORY_SIZE values; the 51st value pushes out the oldest.
                if (values.size > HISTORY_SIZE) values.removeFirst()
                if (binding.byteChart.history === values) binding.byteChart.history = values
            }
        }
    }

    /**
     * A tapped byte: its frame's id heads the detail panel (rewritten only when the frame
     * changes), the chart shows that byte's history and the rows the frame's bytes, the tapped one
     * marked.
     */
    fun handleOnByteClicked(id: Int, index: Int) {
        val key = CanDataKey(id)
        // Taps for an id that is not in the list, or for a byte past the frame's length, are
        // ignored; e.g. index 5 on a 4-byte frame returns here.
        val frame = sortedEntries[key]?.frame ?: return
        if (index >= frame.data.size) return
        val row = sortedEntries.keys.indexOf(key)
        // Compared by row, which the flow collector keeps following the selected key, so a reorder
        // does not count as a frame change.
        val sameFrame = lastSelectedRow == row
        lastSelectedRow = row
        selectedByteIndex = index
        if (!sameFrame) {
            binding.detailPanel.visibility = View.VISIBLE
            // For example, id 26 becomes "1a" in base 16 and is shown as "0x1A".
            binding.tvDetailId.text = "0x" + Integer.toString(id, 16).uppercase()
        }
        binding.byteChart.visibility = View.VISIBLE
        // The first tap on a pair creates its empty deque; from then on updateCacheMap appends
        // that byte's values.
        binding.byteChart.history = history.getOrPut(id to index) { ArrayDeque() }
        showBytes(frame)
    }

    /** A tapped id: the detail panel shows its frame's bytes, none of them marked. */
    fun handleOnAddressClicked(id: Int) {
        val key = CanDataKey(id)
        // Unlike a byte tap, this always rewrites the header and clears the mark, and it leaves
        // the chart as it was.
        val frame = sortedEntries[key]?.frame ?: return
        lastSelectedRow = sortedEntries.keys.indexOf(key)
        selectedByteIndex = null
        binding.detailPanel.visibility = View.VISIBLE
        binding.tvDetailId.text = "0x" + Integer.toString(id, 16).uppercase()
        showBytes(frame)
    }

    /**
     * Fills all eight slots from the frame's data, using selectedByteIndex for the mark; both tap
     * handlers set that index before calling here.
     */
    fun showBytes(frame: CanFrame) {
        for (i in 0 until 8) {
            if (i < frame.data.size) {
                // Masking turns a signed byte into 0..255, e.g. -1 becomes 255, so the decimal
                // text shows "255" rather than "-1".
                val byteVal = frame.data[i].toInt().and(0xFF)
                detailByteTexts[i].text = byteVal.toHexString(2)
                detailDecTexts[i].text = byteVal.toString()
                // For example, 5 pads to "00000101" and is shown as "0000 0101".
                detailBinTexts[i].text =
                    byteVal.toString(2).padStart(8, '0').let { it.take(4) + " " + it.drop(4) }
                detailByteRows[i].setBackgroundColor(
                    if (selectedByteIndex != null && i == selectedByteIndex) {
                        selectedByteColor
                    } else {
                        defaultByteColor
                    }
                )
            } else {
                // Slots beyond a short frame are blanked and unmarked, so no value is left over
                // from a longer frame shown earlier.
                detailByteTexts[i].text = "--"
                detailDecTexts[i].text = ""
                detailBinTexts[i].text = ""
                detailByteRows[i].setBackgroundColor(defaultByteColor)
            }
        }
    }

    private companion object {
        /** As many values as the chart's line shows. */
        const val HISTORY_SIZE = 50
    }
}
