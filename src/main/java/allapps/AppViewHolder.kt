/*
 * Binds one grid cell's icon, label and click handlers to an app item.
 */
package allapps

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAppBinding
import app.ui4.ApplicationUiItem

internal class AppViewHolder(
    private val binding: ItemAppBinding,
    private val loadIcon: (String) -> Drawable?,
    private val onItemClick: AppActionHandler,
    private val onItemLongClick: AppActionHandler
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ApplicationUiItem) {
        with(binding) {
            icon.setImageDrawable(loadIcon(item.packageName))
            title.text = item.appName

            // Listeners are reset on each bind so a recycled holder reports its current item.
            root.setOnClickListener { onItemClick(item) }
            root.setOnLongClickListener {
                onItemLongClick(item)
                // Returning true consumes the long press, so the plain click does not also fire.
                true
            }
        }
    }
}
