/*
 * Posts one notice with the default auth error text to the shared flow for any throwable, whatever
 * its details.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import notice.createNotice
import ru.cyleno.vaglauncher.R

class DefaultErrorMessageSuspend(
    private val scope: MutableSharedFlow<Notice>,
    private val context: Context
) {
    suspend operator fun invoke(error: Throwable) {
        scope.emit(createNotice(context.getString(R.string.auth_default_error)))
    }
}
