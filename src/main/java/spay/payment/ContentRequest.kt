package spay.payment

/**
 * The action the pay sheet's effect handler loads content for (SPayEffectHandler.kt:13 casts its
 * action to it as SPayAction; ContentLoadCoroutine.kt:11 takes it as ContentRequest: one class under
 * two names). Declared in no first-commit file; only the member read: the [payload], the follow-up
 * action its result carries (ContentLoadCoroutine.kt:24, :27).
 */
internal class ContentRequest(val payload: SuspendableAction)

internal typealias SPayAction = ContentRequest
