package settings.items

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.list.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vaglauncher.R
import settingsbinding.CheckableListItemBinding
import settingsbinding.SettingsTwoLineListItemBinding
import ui.binding.SettingsTitleListItemBinding

/*
 * The row delegates the settings lists share (written from the shrunk owner's createTertiaryEntry
 * and createAcceptTermsEntry, app/database2/SupportUtils.kt, and the checkable row's binder in
 * app/key/MultiCaseFunction.kt). A click hands the row's item to the screen's handler.
 */

/** A [TitleUiItem] row: icon and title, clickable when the item says so. */
fun createTertiaryEntry(onClick: (Any) -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<TitleUiItem, ListItem, SettingsTitleListItemBinding>(
        { inflater, parent -> SettingsTitleListItemBinding.inflate(inflater, parent) }
    ) {
        bind {
            binding.title.text = item.title
            binding.title.setTextColor(ContextCompat.getColor(context, item.textColorId))
            // 0 is never a resource id: the row has no icon.
            if (item.iconId == 0) {
                binding.icon.setImageDrawable(null)
                binding.icon.visibility = View.GONE
            } else {
                binding.icon.setImageResource(item.iconId)
                binding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, item.iconTintColorId))
                binding.icon.visibility = View.VISIBLE
            }
            if (item.isClickable) {
                binding.root.setOnClickListener { onClick(item) }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }

/**
 * A [CheckableUiItem] row: title, optional description and icon, and a check box showing
 * [CheckableUiItem.isChecked]; paid options are tinted. Recycled rows keep the previous item's
 * look, so every view is set on each bind.
 */
fun createAcceptTermsEntry(onClick: (Any) -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<CheckableUiItem, ListItem, CheckableListItemBinding>(
        { inflater, parent -> CheckableListItemBinding.inflate(inflater, parent, false) }
    ) {
        bind {
            val colorRes = if (item.isPaid) R.color.core_ui_paid_option else R.color.core_ui_black
            binding.titleText.setTextColor(ContextCompat.getColor(context, colorRes))
            binding.titleText.text = item.title
            val description = item.description
            if (description != null && description.isNotBlank()) {
                binding.descriptionText.text = description
                binding.descriptionText.visibility = View.VISIBLE
            } else {
                binding.descriptionText.visibility = View.GONE
            }
            binding.checkboxImage.setImageResource(
                if (item.isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
            )
            if (item.iconId == 0) {
                binding.iconImage.setImageDrawable(null)
                binding.iconImage.visibility = View.GONE
            } else {
                binding.iconImage.setImageResource(item.iconId)
                binding.iconImage.visibility = View.VISIBLE
            }
            if (item.isClickable) {
                binding.container.setOnClickListener { onClick(item) }
            } else {
                binding.container.setOnClickListener(null)
            }
            binding.dragHandle.visibility = if (item.isDraggable) View.VISIBLE else View.GONE
        }
    }

/**
 * A [TwoLineUiItem] row: icon, title and a subtitle in the item's colour (several lines, as the
 * frame counters write it), clickable when the item says so.
 */
fun createSecondaryEntry(onClick: (Any) -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<TwoLineUiItem, ListItem, SettingsTwoLineListItemBinding>(
        { inflater, parent -> SettingsTwoLineListItemBinding.inflate(inflater, parent, false) }
    ) {
        bind {
            binding.txtTitle.text = item.title
            binding.txtSubtitle.text = item.subtitle
            binding.txtSubtitle.setTextColor(item.subtitleColor)
            if (item.iconId == 0) {
                binding.icon.setImageDrawable(null)
                binding.icon.visibility = View.GONE
            } else {
                binding.icon.setImageResource(item.iconId)
                binding.icon.visibility = View.VISIBLE
            }
            if (item.isClickable) {
                binding.root.setOnClickListener { onClick(item) }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }
