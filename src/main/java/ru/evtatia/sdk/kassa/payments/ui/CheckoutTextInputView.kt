package ru.evtatia.sdk.kassa.payments.ui

/** The checkout SDK's text input, as ClickDispatcher kind 23 casts its target (ClickDispatcher.kt:230). Declared in no first-commit file. */
interface CheckoutTextInputView
