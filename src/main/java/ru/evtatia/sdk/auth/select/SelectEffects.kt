package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.Failure

/** The choose-account step's one-off effects, played by SelectStateEffectHandler. */
internal data class ShowAccountStep(val account: AuthProcess) : SelectState()

internal data class AccountsLoaded(val accounts: List<Account>) : SelectState()

internal data class ShowServicesStep(val services: List<String>) : SelectState()

internal data class ShowFailure(val failure: Failure) : SelectState()

/** Opens the route's QR sheet. */
internal data object SelectionDone : SelectState()

internal data object SelectionCancelled : SelectState()
