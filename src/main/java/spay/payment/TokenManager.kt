package spay.payment

/**
 * The manager LaunchRequestCoroutine.kt:3-5 passes on to ExternalSceneRef.handle with every value;
 * no file calls a member of it. Declared in no first-commit file.
 */
interface TokenManager
