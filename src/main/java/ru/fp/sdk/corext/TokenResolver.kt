/*
 * Resolves tokens for one app id by passing it as a one-element list, with the repository and
 * settings, to AppInfoReader.
 */
package ru.fp.sdk.corext

import ui.UiHelpers

class TokenResolver(
    val repository: AppRepository,
    val settings: SecureStorage
) {
    suspend fun resolveTokens(appId: String): Any? {
        val appIds = UiHelpers.singletonListOf(appId)
        val tokens = AppInfoReader.instance.mapAppInfos(
            this.repository,
            this.settings,
            appIds
        )
        return o8.o.i1(tokens as List<*>)
    }
}
