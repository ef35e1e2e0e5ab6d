package app.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * The differ of [ItemsAdapter]: rows that are [ListItem]s decide for themselves; anything else
 * shown in a list is compared by equality.
 */
val itemsDiffCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is ListItem && newItem is ListItem) oldItem.isSameItem(newItem) else oldItem == newItem

    // Rows compare with their own equals, which is what the identity check here stands for.
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is ListItem && newItem is ListItem) oldItem.isSameContent(newItem) else oldItem == newItem

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? =
        if (oldItem is ListItem && newItem is ListItem) oldItem.getChangePayload(newItem) else null
}
