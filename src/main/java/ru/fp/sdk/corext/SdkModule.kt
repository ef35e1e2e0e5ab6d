package ru.fp.sdk.corext

/**
 * A part of the SDK that another part asks for by its role (e.g. [ConfigProvider], which hands
 * out the current configuration).
 */
interface SdkModule
