package ru.evtatia.sdk.kassa.payments.tmx

/**
 * The checkout's profiling-session id store (spay's ComponentFactory and ProviderFactory3 read it as
 * profilingSessionIdStorage); app/di/SdkProvider kind 3 makes one. No file reads a member of it.
 */
class a_2
