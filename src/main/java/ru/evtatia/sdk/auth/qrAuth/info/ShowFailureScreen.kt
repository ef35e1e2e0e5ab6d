/*
 * A DashboardSender with an optional Failure, which AuthInfoScreen hands to showFailureScreen.
 */
package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowFailureScreen(val failure: Failure? = null) : DashboardSender()
