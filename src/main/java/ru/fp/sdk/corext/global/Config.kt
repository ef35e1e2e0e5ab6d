package ru.fp.sdk.corext.global

/** The SDK's configuration as a [ru.fp.sdk.corext.ConfigProvider] hands it to the other modules. */
interface Config
