package registration

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * The handler a screen's fire-and-forget job is launched with: a failure is logged under [owner]
 * (a message such as "Failed to delete custom page", or the view model or store that started the
 * job) instead of crashing the app from the view model's scope.
 */
class FailureHandler(private val owner: Any) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val tag = owner as? String ?: owner.javaClass.simpleName
        Timber.e(exception, tag)
    }
}
