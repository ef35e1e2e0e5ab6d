package sniffer

import Y9.f0_2
import sniffer.ui.SnifferAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.list.BindingFragment
import bindings.SnifferBinding
import app.state2.CanEventProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import app.di2.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.di.MainComponent
import ui.binding.BottomLineBinding
import model.CanFrame
import com.github.terrakok.cicerone.Router
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.ui.sniffer.ByteChartView
import ru.evtatia.sdk.kassa.payments.api.a_2
import util.toHexString
import java.util.HashMap
import java.util.TreeMap

class SnifferDetailFragment :
    BindingFragment<SnifferBinding>(R.layout.fragment_sniffer),
    GeneratedComponentManager<Any> {

    // ── DI ────────────────────────────────────────────────────────────────────
    private lateinit var router: Router
    private lateinit var canBusDataProvider: CanEventProvider
    private var injectedOnce = false

    // ── RecyclerView state ────────────────────────────────────────────────────
    private var lastSelectedRow: Int? = null
    /**
     * Ordered by CanDataKey's own ordering, so a row's position is that key's rank in this map,
     * not its arrival order.
     */
    private val sortedEntries = TreeMap<CanDataKey, CanBusEntry>()
    /**
     * Holds the last entry per key with its diff against the entry before it; the adapter reads it
     * alongside each batch.
     */
    private val cacheMap = HashMap<CanDataKey, CanBusEntry>()

    /**
     * The lambda reads canBusDataProvider on every call, so the adapter must not query it before
     * injectOnce has run at attach.
     */
    private val messageAdapter: SnifferAdapter by lazy {
        SnifferAdapter(isKnown = { data ->
            canBusDataProvider.messageRepository.isKnown(data, useHex = false)
        })
    }

    // ── View state ────────────────────────────────────────────────────────────
    private var selectedByteIndex: Int? = null
    /**
     * Both colors stay 0 until onViewCreated resolves them, so showBytes should not run before
     * that.
     */
    private var selectedByteColor: Int = 0
    private var defaultByteColor: Int = 0

    private lateinit var detailByteRows: Array<LinearLayout>
    private lateinit var detailByteTexts: Array<TextView>
    private lateinit var detailDecTexts: Array<TextView>
    private lateinit var detailBinTexts: Array<TextView>

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get the component-bearing wrapper as their context
        // instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = a_2.y(this, super.defaultViewModelProviderFactory)

    override fun bindView(view: View): SnifferBinding {
        // Resolves every required view; id keeps the last one looked up for the error message.
        var id = R.id.back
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
            // rv_message and txt_title are only checked for presence; they are not passed into
            // SnifferBinding.
            ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.top_line
            val topLine = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The returned binding is not kept.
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
            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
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
        // Reached only when a lookup returned null, so id names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    private fun injectOnce() {
        // Both onAttach overloads call this, so the flag keeps the providers from being fetched
        // twice. It is set before the lookups, so a failing lookup is not retried.
        if (injectedOnce) return
        injectedOnce = true
        val component = (this.generatedComponent() as MainComponent).component
        router = component.routerProvider.get() as Router
        canBusDataProvider = component.canEventProviderProvider.get() as CanEventProvider
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.rv_message).run {
            adapter = messageAdapter
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
        }

        selectedByteColor = ContextCompat.getColor(requireContext(), R.color.sniffer_detail_selected)
        defaultByteColor = ContextCompat.getColor(requireContext(), R.color.sniffer_detail_bg)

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

        binding.back.setOnClickListener { router.navigateBack() }

        // Each emission is a batch of changed entries; the cache is refreshed first so the adapter
        // receives diffs for this batch.
        collectWhenResumed(f0_2(canBusDataProvider.messages)) { updatesMap ->
            updateCacheMap(updatesMap)

            val wasEmpty = sortedEntries.isEmpty()

            // TreeMap.put on an existing key keeps the old key object. Removing first makes the
            // map store the new key instance.
            updatesMap.forEach { (key, entry) ->
                sortedEntries.remove(key)
                sortedEntries[key] = entry
            }

            // On the first batch any earlier selection is cleared and the list returns to the top.
            if (wasEmpty) {
                lastSelectedRow = null
                view.findViewById<RecyclerView>(R.id.rv_message).scrollToPosition(0)
            } else if (lastSelectedRow != null) {
                // Key that sat at the selected position before the update, or null if that
                // position no longer exists.
                val removableKey = sortedEntries.entries
                    .elementAtOrNull(lastSelectedRow!!)?.key
                // The new selection is the rank of the first updated key. It becomes null if that
                // key is absent or now holds the same rank as the previously selected key. For
                // example, if the previous key is now at 3 and the first updated key is also at 3,
                // the selection clears.
                lastSelectedRow = updatesMap.keys.firstOrNull()?.let { updatedKey ->
                    sortedEntries.keys.indexOf(updatedKey).takeIf {
                        it != -1 && sortedEntries.keys.indexOf(removableKey) != it
                    }
                }
            }

            messageAdapter.update(updatesMap, cacheMap, sortedEntries.keys.toList())
        }
    }

    // ── Cache & detail ────────────────────────────────────────────────────────

    private fun updateCacheMap(data: Map<CanDataKey, CanBusEntry>) {
        val newUpdates = mutableMapOf<CanDataKey, CanBusEntry>()
        // All reads compare against the cache as it stood before this batch, because results are
        // merged only after the loop.
        data.forEach { (key, new) ->
            val prev = cacheMap[key]
            if (prev == null) {
                newUpdates[key] = new.copy()
            } else {
                // Expects prev.bytes to have at least as many elements as new.bytes; a shorter
                // previous entry throws IndexOutOfBoundsException. diff[i] is true when element i
                // changed, e.g. [[1],[2]] then [[1],[3]] gives [false, true].
                val diff = new.bytes.indices.map { i ->
                    !(prev.bytes[i] contentEquals new.bytes[i])
                }
                // A key seen for the first time keeps the entry's own diff; a known key gets the
                // diff computed above.
                newUpdates[key] = new.copy(diff = diff)
            }
        }
        cacheMap += newUpdates
    }

    /**
     * Always fills all eight rows, so a short frame clears the rows past its data. The arrays are
     * set in onViewCreated, and calling this earlier throws.
     */
    fun showBytes(frame: CanFrame) {
        for (i in 0 until 8) {
            if (i < frame.data.size) {
                // Masking turns the signed byte into 0..255, e.g. -1 becomes 255.
                val byteVal = frame.data[i].toInt().and(0xFF)
                detailByteTexts[i].text = toHexString(byteVal, 0, 3)
                detailDecTexts[i].text = byteVal.toString()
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
                detailByteTexts[i].text = "--"
                detailDecTexts[i].text = ""
                detailBinTexts[i].text = ""
                detailByteRows[i].setBackgroundColor(defaultByteColor)
            }
        }
    }

    // ── Component manager ─────────────────────────────────────────────────────

    private var componentManager: ContextWrapper? = null
    private var componentReady = false

    @Volatile
    private var componentHolder: FragmentComponentManager? = null
    private val lock = Any()

    override fun getContext(): Context? {
        // Stays null before attach unless the context fix flag was read as disabled; after that
        // the wrapper is always returned.
        if (super.getContext() == null && !componentReady) return null
        ensureComponentManager()
        return componentManager
    }

    override fun generatedComponent(): Any {
        // Double-checked under lock with a volatile field, so only one FragmentComponentManager is
        // ever created.
        if (componentHolder == null) synchronized(lock) {
            if (componentHolder == null) componentHolder = FragmentComponentManager(this)
        }
        return componentHolder!!.generatedComponent()
    }

    private fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Read once, together with creating the wrapper.
            componentReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        injectOnce()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A second attach must resolve to the same activity as the existing wrapper; otherwise
        // this throws IllegalStateException.
        Preconditions.checkState(
            componentManager == null ||
                FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectOnce()
    }
}
