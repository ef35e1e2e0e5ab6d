package app.ui.options

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vaglauncher.R
import settings.items.LogFileUiItem
import settingsbinding.SettingsTwoLineListItemBinding

/** A log file row: the file icon, its description (kind, date, size) and its file name. */
fun logFileAdapterDelegate(onClick: (LogFileUiItem) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<LogFileUiItem, Any, SettingsTwoLineListItemBinding>(
        { inflater, parent -> SettingsTwoLineListItemBinding.inflate(inflater, parent, false) }
    ) {
        binding.root.setOnClickListener { onClick(item) }
        bind {
            binding.icon.setImageResource(R.drawable.ic_log_file_44dp)
            binding.txtTitle.text = item.title
            binding.txtSubtitle.text = item.filename
        }
    }
