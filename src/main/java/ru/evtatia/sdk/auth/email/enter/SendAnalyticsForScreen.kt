/*
 * Screen action asking to send analytics for this screen under a process type.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.ProcessType

internal data class SendAnalyticsForScreen(val processType: ProcessType) : ScreenAction()
