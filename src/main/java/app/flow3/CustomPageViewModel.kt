/*
 * Handles the custom page editor's events by opening or closing a sheet through
 * BlockSelectionNeeded, publishing labels for the screen, or changing a panel through the
 * repository. Each panel change runs in one coroutine on the executor's scope and ends with
 * reloadPage, which dispatches Loading and then PageLoadStarted. Tapping, listing and
 * long-pressing a panel, and clearing a block, first check state().editingLocked. When the lock is
 * set, they publish a toast label instead.
 */
package app.flow3

import app.concurrency.AppDispatchers
import app.custompage.CustomPageRepository
import app.descriptors.DescriptorRegistry
import app.layout.Block
import app.layout.BlockType
import app.layout.Filled
import app.layout.Panel
import app.layout.PanelContent
import app.layout.Unavailable
import app.model2.CarFeature
import app.resources.StringResources
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import javax.inject.Provider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.R

class CustomPageViewModel(
    private val pageId: Long,
    dispatchers: AppDispatchers,
    private val repository: Provider<CustomPageRepository>,
    private val resourceProvider: Provider<StringResources>,
    private val blockRegistry: Provider<DescriptorRegistry>
) : CoroutineExecutor<CustomPageEvent, Nothing, CustomPageState, CustomPageMsg, CustomPageLabel>(dispatchers.main) {

    // The editing lock followed an event of the CAN event bus (app.refuel2.TypedFlow's owner, a
    // shrinker-merged flow that maps to nothing in this build), so no lock source is watched here
    // and the editor stays unlocked; the state and reducer keep the lock for when one is.

    override fun executeIntent(intent: CustomPageEvent) {
        // Each branch that ends an interaction dispatches BlockSelectionNeeded(null) first, so the
        // open sheet closes before any repository work starts.
        when (intent) {
            Reload -> reloadPage()
            is BlockPicked -> { dispatch(BlockSelectionNeeded(null)); applyConfigBlock(releasePrevious = true, intent.panelIndex, intent.type, intent.config) }
            is BlockSwapped -> { dispatch(BlockSelectionNeeded(null)); applyConfigBlock(releasePrevious = false, intent.panelIndex, intent.type, intent.config) }
            is BlockCleared -> {
                if (state().editingLocked) { showLockedToast(); return }
                dispatch(BlockSelectionNeeded(null))
                deleteBlock(intent.panelIndex)
            }
            InActiveSession -> dispatch(BlockSelectionNeeded(null))
            UserUnauthenticated -> { dispatch(BlockSelectionNeeded(null)); publish(CustomPageLabel.OpenAuthorization) }
            is PickerNeedPurchase -> { dispatch(BlockSelectionNeeded(null)); publish(CustomPageLabel.OpenPurchase(intent.productId)) }
            is BlockTapped -> {
                if (state().editingLocked) { showLockedToast(); return }
                // An index outside the panel list, or no page loaded yet, leaves the state
                // unchanged; for example, index 5 on a four-panel page opens nothing.
                val panel = state().page?.panels?.getOrNull(intent.panelIndex) ?: return
                val sheet: CustomPageSheet = when (val content = panel.content) {
                    is Filled -> Actions(intent.panelIndex, content.block)
                    // Empty and unavailable panels both open the picker; only a filled panel
                    // offers actions on its block.
                    PanelContent.Empty, is Unavailable -> Picker(intent.panelIndex)
                }
                dispatch(BlockSelectionNeeded(sheet))
            }
            is BlocksListAll -> {
                if (state().editingLocked) { showLockedToast(); return }
                dispatch(BlockSelectionNeeded(Picker(intent.panelIndex)))
            }
            is PanelLongPressed -> {
                if (state().editingLocked) { showLockedToast(); return }
                // Only a filled panel has settings; a long press on an empty or unavailable panel,
                // or on a missing index, does nothing.
                val block = (state().page?.panels?.getOrNull(intent.panelIndex)?.content as? Filled)?.block
                if (block != null) {
                    dispatch(BlockSelectionNeeded(Settings(intent.panelIndex, block)))
                }
            }
        }
    }

    /** Stores [config] in [panelIndex]; when [releasePrevious] is set, the block currently there is released first. */
    private fun applyConfigBlock(releasePrevious: Boolean, panelIndex: Int, type: BlockType, config: CarFeature) {
        // Release, store and reload run in this order in one coroutine: releaseBlock reads the old
        // block from the page still in state, which the reload then replaces.
        scope.launch {
            if (releasePrevious) releaseBlock(panelIndex)
            val repo = repository.get()
            withContext(repo.dispatchers.io) { repo.addPanel(pageId, panelIndex, Panel(panelIndex, Filled(Block(0L, type, config)))) }
            reloadPage()
        }
    }

    /**
     * Follows the same order as applyConfigBlock, but the panel is deleted rather than replaced,
     * and the release always runs.
     */
    private fun deleteBlock(panelIndex: Int) {
        scope.launch {
            releaseBlock(panelIndex)
            val repo = repository.get()
            withContext(repo.dispatchers.io) { repo.deletePanel(pageId, panelIndex) }
            reloadPage()
        }
    }

    /** Lets the descriptor of the block currently in [panelIndex] clean up after it. */
    private suspend fun releaseBlock(panelIndex: Int) {
        // Returns without a call when the panel is missing or not Filled, so empty and unavailable
        // panels release nothing.
        val block = (state().page?.panels?.getOrNull(panelIndex)?.content as? Filled)?.block ?: return
        // A block type with no registered descriptor is skipped.
        blockRegistry.get().findByType(block.type.id)?.bindState(block.feature)
    }

    private fun reloadPage() {
        // Loading is dispatched before the load starts; if two reloads overlap, whichever finishes
        // later sets the page.
        dispatch(Loading)
        scope.launch {
            val repo = repository.get()
            val loaded = withContext(repo.dispatchers.default) { repo.loadPage(pageId) }
            dispatch(PageLoadStarted(loaded))
        }
    }

    private fun showLockedToast() {
        publish(
            CustomPageLabel.FileWriter2(resourceProvider.get().formatString(R.string.custom_page_editing_locked_toast))
        )
    }
}
