package ru.evtatia.sdk.kassa.payments.api.model.packageoptions

/** How the payment server is asked to confirm a payment: the bank's page, or the bank's app. */
enum class ConfirmationType {
    REDIRECT,
    MOBILE_APPLICATION,
}
