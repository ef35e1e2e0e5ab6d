package spay.payment

/** The interactor DispatchCoroutine hands its collector (DispatchCoroutine.kt:5, :16); it calls no member of it. */
interface LogoutViews
