package ru.evtatia.sdk.auth.phone.confirm.presentation

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import notice.createNotice
import ru.cyleno.vaglauncher.R

/**
 * Эффект отображения дефолтного сообщения об ошибке.
 *
 * @property repository поток уведомлений
 * @property context контекст
 */
internal class DefaultErrorEffect(
    private val repository: MutableSharedFlow<Notice>,
    private val context: Context
) {
    suspend fun run() {
        val errorText = createNotice(context.getString(R.string.auth_default_error))
        // With no replay or buffer, emit waits for every collector and drops the text if none is
        // collecting.
        repository.emit(errorText)
    }
}
