package ru.evtatia.sdk.kassa.payments.payment

import android.content.SharedPreferences

/**
 * The user-auth store ProviderFactory.kt kind 4 builds over the token storage and preferences when no
 * mock says payment auth passed. Declared in no first-commit file: written from that construction.
 */
class e_2(val tokensStorage: ru.evtatia.sdk.kassa.payments.secure.g_2, val preferences: SharedPreferences)
