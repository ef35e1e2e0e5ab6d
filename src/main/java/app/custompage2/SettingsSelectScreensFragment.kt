package app.custompage2

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapters.bindCustomPage
import app.adapters.checkableScreenAdapterDelegate
import app.list.ListItem
import app.resources.StringResources
import settings.items.CustomPageUiItem
import screens.ClickDispatcher
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.databinding.ItemCustomPageBinding

/**
 * Hosts the screen list; back navigation saves the selection before the screen closes.
 */
class SettingsSelectScreensFragment : BaseScreenFragment() {

    private val screenTitle by lazy { getResources().getString(R.string.title_select_screens) }
    val viewModel: SettingsSelectScreensViewModel by viewModels()

    /**
     * Lazy so that attaching and startDrag share one helper; startDrag only works on the attached
     * instance.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(ItemTouchHelperCallback(this)) }

    override fun getAdapterDelegates(): List<AdapterDelegate<List<ListItem>>> {
        val onCustomPageToggle: (CustomPageUiItem) -> Unit = { viewModel.onCustomPageToggled(it) }
        val onCustomPageDelete: (CustomPageUiItem) -> Unit = { viewModel.onCustomPageDeleted(it) }
        val onCustomPageDragStart: (Int) -> Unit = { startDrag(it) }
        return listOf(
            checkableScreenAdapterDelegate({ viewModel.onScreenToggled(it) }, { startDrag(it) }),
            adapterDelegateViewBinding<CustomPageUiItem, ListItem, ItemCustomPageBinding>(
                { inflater, parent -> ItemCustomPageBinding.inflate(inflater, parent, false) }
            ) {
                bindCustomPage(onCustomPageDelete, onCustomPageDragStart, onCustomPageToggle)
            },
        )
    }

    override fun createItemAnimator(): RecyclerView.ItemAnimator {
        return DefaultItemAnimator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the callback is removed with the view. Back goes through
        // closeScreen, so selections are saved first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { closeScreen() }
        val b = getBinding()
        itemTouchHelper.attachToRecyclerView(b.list)
        // Inflated without attaching so that addView places it in the root. ConstraintSet can then
        // address it by id.
        val fab = layoutInflater.inflate(R.layout.view_add_custom_page_button, b.root, false)
        b.root.addView(fab)
        fab.setOnClickListener(ClickDispatcher(this, 6))
        val set = ConstraintSet()
        // Clone first so the constraints already in the layout are kept, and only the edits below
        // change.
        set.clone(b.root)
        // ConstraintSet TOP and BOTTOM (3, 4) against the toolbar center the button vertically on
        // it.
        set.connect(fab.id, 3, b.toolbar.id, 3)
        set.connect(fab.id, 4, b.toolbar.id, 4)
        // END (7) to parent (0) with a 12dp margin pins the button to the right edge.
        set.connect(fab.id, 7, 0, 7, StringResources.dpToPx(12))
        // The title now ends at the add button instead of the parent's end.
        set.clear(b.title.id, 7)
        set.connect(b.title.id, 7, fab.id, 6)
        set.applyTo(b.root)
        collectWhenResumed(viewModel.screenState) { onScreenStateChanged(it) }
        collectWhenResumed(viewModel.messageEvent.channel.receiveAsFlow()) { onMessage(it) }
    }

    override fun closeScreen() {
        viewModel.viewModelScope.launch { viewModel.runCheckChangesAndTrackAnalytics() }
    }

    override fun getTitle(): String = screenTitle

    fun startDrag(position: Int) {
        // Null when the row is not laid out, for example scrolled off screen; the drag is then
        // skipped.
        val holder = getBinding().list.findViewHolderForAdapterPosition(position) ?: return
        itemTouchHelper.startDrag(holder)
    }
}
