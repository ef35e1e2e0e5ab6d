/*
 * Declares a continuation: a context plus a callback that resumes it with a Result.
 */
package app.coroutine.context

interface Continuation<T> {
    val context: CoroutineContext

    fun resumeWith(result: Result<T>)
}
