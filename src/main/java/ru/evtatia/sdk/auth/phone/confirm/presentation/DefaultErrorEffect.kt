package ru.evtatia.sdk.auth.phone.confirm.presentation

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.cyleno.vaglauncher.R

/**
 * Эффект отображения дефолтного сообщения об ошибке.
 *
 * @property repository поток уведомлений
 * @property context контекст
 */
internal class DefaultErrorEffect(
    private val repository: MutableSharedFlow<Pf.b_2>,
    private val context: Context
) {
    suspend fun run() {
        val errorText = n0.a_2.f(context, R.string.auth_default_error, "getString(...)")
        // With no replay or buffer, emit waits for every collector and drops the text if none is
        // collecting.
        repository.emit(errorText)
    }
}
