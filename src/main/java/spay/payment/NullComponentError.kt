package spay.payment

/**
 * The one failure the SDK's parts raise when what they need from its component (the loaded
 * configuration) is not there yet (ComponentLambda, HttpClientConfigurator, SeamlessLoginCoroutine
 * throw it). Declared in no first-commit file.
 */
object NullComponentError : IllegalStateException()
