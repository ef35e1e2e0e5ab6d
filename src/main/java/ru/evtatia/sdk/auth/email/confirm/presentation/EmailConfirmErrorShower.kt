package ru.evtatia.sdk.auth.email.confirm.presentation

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import notice.createNotice
import ru.cyleno.vaglauncher.R

// Body of the suspending error handler: any error shows the default message.
internal suspend fun showDefaultError(e: Throwable, output: MutableSharedFlow<Notice>, context: Context) {
    // The throwable is ignored. Every error, whatever its type, sends the same default string.
    val effect = createNotice(context.getString(R.string.auth_default_error))
    output.emit(effect)
}
