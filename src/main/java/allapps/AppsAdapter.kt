/*
 * Feeds app items to the grid, creating holders that share the provider's icon loader and the two
 * action handlers; list changes arrive through submitList and are diffed with AppDiffCallback.
 */
package allapps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import databinding.ItemAppBinding
import app.ui4.ApplicationUiItem
import ru.cyleno.vaglauncher.R

internal class AppsAdapter(
    private val applicationsProvider: ApplicationsProvider,
    private val onItemClick: AppActionHandler,
    private val onItemLongClick: AppActionHandler
) : ListAdapter<ApplicationUiItem, AppViewHolder>(AppDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        // Inflated without attaching; RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app, parent, false)
        // The method reference lets each bind load the icon by package name.
        return AppViewHolder(ItemAppBinding.bind(view), applicationsProvider::loadIcon, onItemClick, onItemLongClick)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
