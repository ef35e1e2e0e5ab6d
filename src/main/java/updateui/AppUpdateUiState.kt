package updateui

import app.update.DownloadedUpdate

/**
 * The apps button of the drive screens: its label, which names the downloaded update waiting to
 * be installed when there is one.
 */
data class AppUpdateUiState(
    val update: DownloadedUpdate? = null,
    val text: String = "",
)
