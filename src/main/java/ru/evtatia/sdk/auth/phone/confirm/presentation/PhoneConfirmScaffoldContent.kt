/*
 * Passes the snackbar host state and the interactor to D8.a_2.c without changes.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.material.SnackbarHostState
import Pf.g_2
import androidx.compose.runtime.Composable

@Composable
internal fun PhoneConfirmScaffoldContent(
    scaffoldState: SnackbarHostState,
    interactor: g_2,
) {
    D8.a_2.c(
        scaffoldState,
        interactor,
    )
}
