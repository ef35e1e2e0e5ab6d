package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import androidx.navigation.PopUpToBuilder

/**
 * The pop-up options of the sign-in SDK's two-factor navigations: qrAuth/navigation/
 * NavigationActionHandler's kinds 1 and else hand it, as kind 14 and 15, to popUpTo(graph.id). No
 * file shows either kind setting anything, so both leave PopUpToBuilder at its defaults (not
 * inclusive, no saved state), as the same SDK's written twin of that step pops
 * (password/enter/presentation/PresentationActions.kt:284, `popUpTo(navController.graph.id)`).
 */
internal class SberPayPollAction(private val kind: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) = Unit
}
