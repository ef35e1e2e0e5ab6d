/*
 * A ViewState subtype whose only value is the loaded ApplicationInfo.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.model.ApplicationInfo

data class Content(val applicationInfo: ApplicationInfo) : ViewState()
