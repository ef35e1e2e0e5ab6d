package ru.evtatia.sdk.auth.acceptTerms.presentation

import X9.n_2
import android.content.Context
import effects.EmptyEffects
import ru.cyleno.vaglauncher.R

class DefaultErrorMessageSuspend(
    private val scope: n_2,
    private val context: Context
) {
    suspend operator fun invoke(error: Throwable) {
        // The error is not read, so every failure shows the same default string.
        scope.n(EmptyEffects.textEffect(context, R.string.auth_default_error, "getString(...)"))
    }
}
