package app.custompage2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.list.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.databinding.ItemCustomPageBinding
import settings.items.CheckableUiItem
import settings.items.CustomPageUiItem
import settingsbinding.CheckableListItemBinding

/**
 * A built-in page's row: a tap toggles it, a touch on the drag handle starts moving it (the list
 * order is the pages' order on the home screen).
 */
@SuppressLint("ClickableViewAccessibility")
fun checkableScreenAdapterDelegate(
    onToggle: (Any) -> Unit,
    onDragStart: (Any) -> Unit,
): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<CheckableUiItem, ListItem, CheckableListItemBinding>(
        { inflater, parent -> CheckableListItemBinding.inflate(inflater, parent, false) }
    ) {
        binding.container.setOnClickListener { onToggle(item) }
        binding.dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) onDragStart(bindingAdapterPosition)
            false
        }
        bind {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.core_ui_black))
            binding.titleText.text = item.title
            binding.descriptionText.visibility = View.GONE
            binding.checkboxImage.setImageResource(
                if (item.isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
            )
            binding.iconImage.setImageResource(item.iconId)
            binding.dragHandle.visibility = if (item.isDraggable) View.VISIBLE else View.GONE
        }
    }

/**
 * A custom page's row: a tap toggles it, the delete button asks to delete it, the drag handle
 * moves it.
 */
@SuppressLint("ClickableViewAccessibility")
fun AdapterDelegateViewBindingViewHolder<CustomPageUiItem, ItemCustomPageBinding>.bindCustomPage(
    onDelete: (Any) -> Unit,
    onDragStart: (Any) -> Unit,
    onToggle: (Any) -> Unit,
) {
    binding.root.setOnClickListener { onToggle(item) }
    binding.deleteButton.setOnClickListener { onDelete(item) }
    binding.dragHandle.setOnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_DOWN) onDragStart(bindingAdapterPosition)
        false
    }
    bind {
        binding.titleText.text = item.title
        binding.iconImage.setImageResource(item.iconId)
        binding.checkboxImage.setImageResource(
            if (item.isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
        )
        binding.dragHandle.visibility = if (item.isDraggable) View.VISIBLE else View.GONE
    }
}
