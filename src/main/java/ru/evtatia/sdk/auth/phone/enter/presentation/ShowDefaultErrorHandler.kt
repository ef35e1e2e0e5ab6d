/*
 * Reports any failure to the user as a single generic localized notice on the shared presenter
 * flow.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import notice.createNotice
import ru.cyleno.vaglauncher.R

internal class ShowDefaultErrorHandler(
    private val presenter: MutableSharedFlow<Notice>,
    private val context: Context
) {
    /**
     * The cause is not inspected, so every error shows the same text.
     */
    suspend operator fun invoke(cause: Throwable) {
        presenter.emit(createNotice(context.getString(R.string.auth_default_error)))
    }
}
