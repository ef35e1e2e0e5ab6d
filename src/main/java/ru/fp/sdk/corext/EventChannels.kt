package ru.fp.sdk.corext

import kotlinx.coroutines.flow.Flow

/**
 * The source whose event channel RefreshJob.kt:14 collects (DeviceStateCollector.kt:25 holds one too). A gap,
 * declared in no file of the first commit; only the member used.
 */
interface EventChannels {
    val eventChannel: Flow<Any?>
}
