/*
 * Builds the list rows for the selected log section from the view model's cached files and
 * publishes them as the screen state's items. Files are kept when their name contains the section
 * key, ignoring case, and when they are large enough. They are then sorted in descending natural
 * order and mapped to rows titled with name, date and size.
 */
package app.ui.options

import java.util.Date
import settings.items.LogFileUiItem

class ListLogFilesSuspend(
    private val viewModel: SettingsLogViewModel,
    private val mappers: SettingsLogMappers = SettingsLogMappers()
) {

    operator fun invoke() {
        val section = viewModel.sectionKey()

        viewModel.logFiles
            .filter { it.name.contains(section, ignoreCase = true) }
            .sortedDescending()
            .filter {
                val length = it.length()
                // The "can_data" section only shows files over 1024 bytes, and every other section
                // shows files over 100 bytes.
                if (section == "can_data") length > 1024 else length > 100
            }
            .map { file ->
                val date = try { viewModel.dateFormat.format(Date(file.lastModified())) } catch (e: Throwable) { null }

                LogFileUiItem(
                    filename = file.name,
                    title = buildString {
                        // Drops the last underscore segment and capitalizes the rest, so
                        // "can_data_7.log" gives "Can Data".
                        append(file.nameWithoutExtension.split("_").dropLast(1).joinToString(" ") { mappers.firstCharUpperCase(it) })
                        if (date != null) append(" ").append(date)

                        val length = file.length()
                        // Exactly 1 MiB falls in the Mb range
                        val sizeStr = when {
                            // For example, 2048 bytes gives "(2.0 Kb)".
                            length >= 1024 && length < 1048576 -> String.format("(%.1f Kb)", length / 1024f)
                            length >= 1048576 -> String.format("(%.1f Mb)", length / 1048576f)
                            length < 1024 -> String.format("(%d B)", length)
                            else -> ""
                        }
                        append(" ").append(sizeStr)
                    }.trim()
                )
            }
            .let {
                // Replaces only the items, so isLoading and the checked section are kept.
                viewModel.uiState.value = viewModel.uiState.value.copy(items = it)
            }
    }
}
