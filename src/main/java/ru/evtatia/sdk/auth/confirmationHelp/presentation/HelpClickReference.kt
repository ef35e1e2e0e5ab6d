package ru.evtatia.sdk.auth.confirmationHelp.presentation

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpClick
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.confirmationHelp.TwoFaConfirmationHelpClick

// Reference to the local onHelpClick function: variant 0 sends the auth help action, any other the two-factor one.
class HelpClickReference(
    val controller: RuntimeViewModel<ConfirmationHelpEvent, ConfirmationHelpResult>,
    val variant: Int,
) : FunctionReferenceImpl(
    0,
    kotlin.jvm.internal.k_2::class.java,
    "onHelpClick",
    "ConfirmationHelpController\$onHelpClick(Lru/evtatia/sdk/march/RuntimeViewModel;)V",
    0,
), Function0<Unit> {
    /**
     * Each call sends one click event to the controller and returns nothing.
     */
    override fun invoke() {
        when (variant) {
            // Only exactly 0 selects the auth click; every other value, including negatives, sends
            // the two-factor click.
            0 -> controller.e(ConfirmationHelpClick)
            else -> controller.e(TwoFaConfirmationHelpClick)
        }
    }
}
