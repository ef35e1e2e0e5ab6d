package ru.fp.sdk.corext

import android.content.Context

/*
 * The five loaders SdkInitializer.initialize runs concurrently, called unqualified (SdkInitializer.kt:30-46),
 * each giving one part of its Options in order. Gaps, declared in no file of the first commit. No file shows
 * what they read (the parts are member-less types no file constructs), so each is written in its plainest
 * working form: the payment-method source carries the key it was asked for; the four optional parts are
 * left empty (null), as Options allows.
 */

/** The payment-method source for [key]. */
data class PaymentMethods(val key: String) : OptionSource

fun loadPaymentMethods(key: String): OptionSource = PaymentMethods(key)

fun loadMerchantInfo(context: Context): OptionTarget? = null

fun loadAppState(baseUrl: String, userToken: String): ErrorInfo? = null

fun loadSystemInfo(context: Context): SizeConfig? = null

fun createCryptoKey(): OptionLimit? = null
