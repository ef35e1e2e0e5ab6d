package ru.evtatia.sdk.kassa.payments.api

/**
 * The checkout SDK's payments API as app/di3/DependencyProvider.kt kinds 12 and 15 hand it to the SBP and
 * SberPay gateways. Declared in no first-commit file; no member of it is called there.
 */
interface PaymentsApi
