package ru.evtatia.sdk.auth.password.create.presentation

import android.content.Context
import ru.cyleno.vaglauncher.R

class ShowDefaultErrorAction(
    private val interactor: X9.n_2,
    private val context: Context
) : suspend (Throwable) -> Unit {

    /**
     * The thrown error is ignored, so every failure shows the same generic message.
     */
    override suspend fun invoke(error: Throwable) {
        interactor.n(q6.e_2.t(context.getString(R.string.auth_default_error)))
    }

}
