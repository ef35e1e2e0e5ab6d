/*
 * Wraps the given snackbar host state and content into a composable lambda that renders
 * AuthSnackbarHost with them.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost as PasswordCreateFlow
import notice.NoticeSnackbarHost as AuthSnackbarHost

fun PasswordEnterScaffold(
    snackbarHostState: SnackbarHostState,
    content: PasswordCreateFlow
): @Composable (SnackbarHostState) -> Unit = {
    AuthSnackbarHost(snackbarHostState, content)
}
