package app.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.BindingAdapterDelegate
import app.bindings.BindingInflater
import app.common.BuilderBlock
import app.list.collectWhenResumed
import app.ui.recycler.createLayoutManager
import app.wallpapers.delegates.ItemTypeCheck
import app.wallpapers.delegates.LayoutInflaterProvider
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.cyleno.vaglauncher.databinding.FragmentListBinding

class WallpapersFragment : BaseHiltFragment() {
    val viewModel: SettingsWallpapersViewModel by viewModels()
    /**
     * The title string is resolved on first access and then reused for the fragment's lifetime.
     */
    private val titleDelegate = lazy(DispatchingProvider(this, 0))

    /**
     * A new list is built on every read. Each delegate is paired with its click handler kind: 0
     * for wallpapers, 1 for the default one.
     */
    override val items: List<BindingAdapterDelegate<*, *>>
        get() = listOf(
            BindingAdapterDelegate(BindingInflater(0.toByte(), 20), ItemTypeCheck(3, 1), BuilderBlock(EventHandler(this, 0), 14), LayoutInflaterProvider.FOR_WALLPAPER),
            BindingAdapterDelegate(BindingInflater(0.toByte(), 19), ItemTypeCheck(3, 0), BuilderBlock(EventHandler(this, 1), 13), LayoutInflaterProvider.FOR_DEFAULT_WALLPAPER),
        )
    override val layoutManager: A2.m0_2?
        get() = createLayoutManager((binding as FragmentListBinding).recyclerView)
    override val title: String
        get() = titleDelegate.value as String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collections run only while the fragment is resumed.
        collectWhenResumed(this, viewModel.state.asStateFlow(), LoadStateCollector(this)::invoke)
        // With receiveAsFlow, each event reaches only one collector and is not replayed to later
        // ones.
        val eventsFlow = viewModel.events.channel.receiveAsFlow()
        collectWhenResumed(this, eventsFlow, WallpaperErrorHandler(this))
    }

    override fun onRetry() {
        viewModel.retryHandler.retry()
    }
}
