/*
 * Runs a SendEmail command through the holder's processor, using the email from the current
 * Content state as the source.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.email.enter.Content
import ru.evtatia.sdk.auth.email.enter.ScreenAction
import ru.evtatia.sdk.auth.email.enter.SendEmail

internal suspend fun DependencyHolder.runProcessCommand(
    command: SendEmail,
    state: Content
): ScreenAction = processor.processCommand(command = command, source = state.email)
