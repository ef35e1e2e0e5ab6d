/*
 * Shows the wallpaper choices as a three-column grid, drawing custom wallpapers and the default
 * one with two delegates over the same row layout. Clicks go to EventHandler, which starts the
 * view model's work. The view model's state then flows back through LoadStateCollector into the
 * error, loading or item views. The title and retry hooks come from the base list fragment, and
 * retry leaves the screen through the router.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionItemBinding
import app.list.BaseListFragment
import app.list.ListItem
import app.settings.wallpaper.SettingsDefaultWallpaperUiItem
import app.settings.wallpaper.SettingsWallpaperUiItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vaglauncher.R

@AndroidEntryPoint(BaseListFragment::class)
class WallpapersFragment : Hilt_WallpapersFragment() {
    /**
     * Scoped to this fragment, so it survives configuration changes; it is public so EventHandler
     * can reach it through the fragment.
     */
    val viewModel: SettingsWallpapersViewModel by viewModels()
    /**
     * Resolved once, on the first getTitle call, which must happen while the fragment is attached
     * to a context.
     */
    private val titleDelegate = lazy { getString(R.string.settings_select_wallpaper) }

    /**
     * A new list is built on every read. Each delegate is paired with its click handler kind: 0
     * for wallpapers, 1 for the default one. A row's bar marks the selected one; the label marks a
     * paid wallpaper (the row bodies of the left-out DispatchLambda kinds 15 and 16).
     */
    override fun getItems(): List<AdapterDelegate<out List<Any>>> =
        listOf(
            adapterDelegateViewBinding<SettingsWallpaperUiItem, ListItem, ActionItemBinding>(
                { inflater, parent -> ActionItemBinding.inflate(inflater, parent, false) }
            ) {
                // There is one handler per view holder. It reads item at click time, so a recycled
                // holder reports the item currently bound to it.
                val handler = EventHandler(this@WallpapersFragment, 0)
                binding.root.setOnClickListener { handler(item) }
                bind {
                    Glide.with(context).load(item.fileUri)
                        .transition(DrawableTransitionOptions.withCrossFade()).into(binding.icon)
                    binding.title.isVisible = item.isPaid
                    binding.divider.isVisible = item.isSelected
                }
            },
            adapterDelegateViewBinding<SettingsDefaultWallpaperUiItem, ListItem, ActionItemBinding>(
                { inflater, parent -> ActionItemBinding.inflate(inflater, parent, false) }
            ) {
                val handler = EventHandler(this@WallpapersFragment, 1)
                binding.root.setOnClickListener { handler(item) }
                bind {
                    // The default row always shows the bundled image and never shows the paid
                    // label.
                    binding.icon.setImageResource(R.drawable.core_ui_bg_audi)
                    binding.title.isVisible = false
                    binding.divider.isVisible = item.isSelected
                }
            },
        )

    override fun getLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(requireContext(), COLUMNS)

    override fun getTitle(): String = titleDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only while the fragment is resumed.
        collectWhenResumed(viewModel.state, LoadStateCollector(this)::invoke)
    }

    /** The back button. */
    override fun onRetry() {
        viewModel.router.exit()
    }

    private companion object {
        const val COLUMNS = 3
    }
}
