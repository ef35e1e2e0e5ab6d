package ru.evtatia.sdk.auth.phone.confirm.presentation

import P.R0_2
import Pf.g_2
import androidx.compose.runtime.Composable

@Composable
internal fun PhoneConfirmScaffoldContent(
    scaffoldState: R0_2,
    interactor: g_2,
) {
    // Both arguments are forwarded unchanged.
    D8.a_2.c(
        scaffoldState,
        interactor,
    )
}
