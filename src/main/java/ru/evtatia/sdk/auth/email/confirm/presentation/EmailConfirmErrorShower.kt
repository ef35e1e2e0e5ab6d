package ru.evtatia.sdk.auth.email.confirm.presentation

import android.content.Context
import messages.EmptyEffects
import ru.cyleno.vaglauncher.R
import state.ComposeState

// Body of the suspending error handler: any error shows the default message.
internal suspend fun showDefaultError(e: Throwable, output: ComposeState, context: Context) {
    // The throwable is ignored. Every error, whatever its type, sends the same default string.
    val effect = EmptyEffects.stringEffect(context, R.string.auth_default_error, "getString(...)")
    output.send(effect)
}
