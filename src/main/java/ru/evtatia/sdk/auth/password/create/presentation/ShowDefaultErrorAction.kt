/*
 * Gives a suspending error callback that ignores the thrown error entirely and always emits the
 * generic auth_default_error notice, resolved through the given context, into the shared notice
 * flow.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import notice.createNotice
import ru.cyleno.vaglauncher.R

class ShowDefaultErrorAction(
    private val interactor: MutableSharedFlow<Notice>,
    private val context: Context
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        interactor.emit(createNotice(context.getString(R.string.auth_default_error)))
    }

}
