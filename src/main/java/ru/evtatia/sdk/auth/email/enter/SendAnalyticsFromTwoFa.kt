/*
 * Screen action asking to send analytics tagged with the given process type.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.ProcessType

internal data class SendAnalyticsFromTwoFa(val processType: ProcessType) : ScreenAction()
