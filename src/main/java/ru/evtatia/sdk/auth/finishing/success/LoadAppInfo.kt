/*
 * A LoadEvent wrapping an ApplicationInfo, the same type that Content holds.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.model.ApplicationInfo

data class LoadAppInfo(val applicationInfo: ApplicationInfo) : LoadEvent()
