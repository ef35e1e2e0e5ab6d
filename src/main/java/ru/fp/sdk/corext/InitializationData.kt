package ru.fp.sdk.corext

/**
 * What SdkInitializer.initialize answers (SdkInitializer.kt:27, :51): its one caller,
 * DeviceStateCollector.fetchData (:142-150), returns it as Options, whose five parts it fills in order. A
 * gap under this name, declared in no file of the first commit.
 */
typealias InitializationData = Options
