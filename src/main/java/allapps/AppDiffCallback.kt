package allapps

import androidx.recyclerview.widget.DiffUtil
import app.ui4.ApplicationUiItem

/** The package is the tile's identity; a new label alone redraws the tile. */
internal object AppDiffCallback : DiffUtil.ItemCallback<ApplicationUiItem>() {
    override fun areItemsTheSame(oldItem: ApplicationUiItem, newItem: ApplicationUiItem): Boolean =
        oldItem.isSameItem(newItem)

    override fun areContentsTheSame(oldItem: ApplicationUiItem, newItem: ApplicationUiItem): Boolean =
        oldItem.isSameContent(newItem)
}
