package spay.payment

/** The SDK arguments DispatchCoroutine hands its collector (DispatchCoroutine.kt:6, :17); it calls no member of it. */
interface LogoutScreen
