package ru.evtatia.sdk.auth.phone.enter.presentation

import X9.n_2
import android.content.Context
import ru.cyleno.vaglauncher.R

internal class ShowDefaultErrorHandler(
    private val presenter: n_2,
    private val context: Context
) {
    /**
     * The cause is ignored, and every failure shows the same default message.
     */
    suspend operator fun invoke(cause: Throwable) {
        presenter.n(n0.a_2.f(context, R.string.auth_default_error, "getString(...)"))
    }
}
