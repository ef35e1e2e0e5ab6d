package ru.evtatia.sdk.kassa.payments.ui.swipe

/**
 * The checkout list's swipe helper as its callers use it (app/di/CancelDispatcher.kt:36,
 * app/canbus/settings/PlatformDialogClickListener.kt:95, settings/carinfo/DialogClickListener.java:48):
 * they only call forceCancel() to put a swiped row back. A gap, declared in no file of the first
 * commit: written as the interface of that one call, with no body of its own.
 */
interface SwipeItemHelper {
    fun forceCancel()
}
