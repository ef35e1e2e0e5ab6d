package errors

import android.content.Context
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.two_fa.exception.WrongCodeException

/**
 * The two-factor screens' text for a failure: a wrong code tells the attempts left; anything
 * else is [fallback] when the caller has one, the general error otherwise.
 */
class AppErrorMapper(private val context: Context) {

    fun map(failure: Throwable, fallback: String?): String = when (failure) {
        is WrongCodeException -> context.getString(R.string.two_fa_wrong_code, failure.attemptsLeft)
        else -> fallback ?: context.getString(R.string.two_fa_error)
    }
}
