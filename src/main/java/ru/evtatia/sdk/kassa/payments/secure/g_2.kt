package ru.evtatia.sdk.kassa.payments.secure

import android.content.SharedPreferences

/**
 * The checkout's token storage over its preferences, with the encrypter and decrypter it is built with
 * (spay/payment/ProviderFactory.kt kind 3; kind 4 and ServiceFactory take it as the tokens storage).
 * Declared in no first-commit file: written from that construction.
 */
class g_2(val preferences: SharedPreferences, val encrypter: e_2, val decrypter: d_2)

/** The encrypter [g_2] is built with (ProviderFactory.kt:110); declared in no file, no member called. */
class e_2

/** The decrypter [g_2] is built with (ProviderFactory.kt:111); declared in no file, no member called. */
class d_2
