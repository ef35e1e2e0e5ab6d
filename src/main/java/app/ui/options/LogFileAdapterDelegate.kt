package app.ui.options

import android.view.View
import app.list.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vaglauncher.R
import settings.items.LogFileUiItem
import settingsbinding.SettingsTwoLineListItemBinding

/**
 * A [LogFileUiItem] row of the log files screen: what the file holds, with its date and size, over
 * the file's name. A tap hands the item to [onClick], which sends that file.
 */
fun logFileAdapterDelegate(onClick: (LogFileUiItem) -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<LogFileUiItem, ListItem, SettingsTwoLineListItemBinding>(
        { inflater, parent -> SettingsTwoLineListItemBinding.inflate(inflater, parent, false) }
    ) {
        binding.root.setOnClickListener { onClick(item) }
        bind {
            binding.txtTitle.text = item.title
            binding.txtSubtitle.text = item.filename
            binding.icon.setImageResource(R.drawable.ic_log_file_44dp)
            binding.icon.visibility = View.VISIBLE
        }
    }
