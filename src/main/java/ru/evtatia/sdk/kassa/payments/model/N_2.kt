package ru.evtatia.sdk.kassa.payments.model

/** The value ProviderFactory.kt kind 4 presets its mock auth result with (`N_2()`); declared in no file. */
class N_2
