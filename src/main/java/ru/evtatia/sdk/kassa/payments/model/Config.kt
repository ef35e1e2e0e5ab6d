package ru.evtatia.sdk.kassa.payments.model

/**
 * The checkout SDK's settings as [ru.evtatia.sdk.kassa.payments.config.ConfigProvider] hands them
 * out (read from the config server, or the bundled default). No built file reads a setting yet.
 */
class Config
