package app.pages

import app.access.GrantResult
import app.payment.AvailableResult
import app.payment.DenyOutcome
import app.payment.MessageFailure
import app.payment.ThrowableFailure
import app.payment.WallpaperOption
import app.payment2.InAppPaymentsRepository
import app.payment2.checkCustomizationAvailable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The paywall of the custom home pages: they are the paid "custom pages" customization
 * ([WallpaperOption.Pagination]), checked against the user's active purchases on the backend. Only
 * a grant is remembered, so toggling pages does not ask the backend each time while a missing
 * purchase is asked again (the user may have bought it since); logging out forgets the grant.
 */
@Singleton
class CustomPagesAccessGate @Inject internal constructor(
    private val payments: dagger.Lazy<InAppPaymentsRepository>,
) {
    @Volatile
    private var granted = false

    suspend fun checkAccess(): GrantResult {
        if (granted) return GrantResult.Granted
        return when (val result = payments.get().checkCustomizationAvailable(WallpaperOption.Pagination)) {
            AvailableResult -> GrantResult.Granted.also { granted = true }
            is MessageFailure -> GrantResult.Denied(DenyOutcome.NavigateToPayment(result.message))
            is ThrowableFailure -> GrantResult.Denied(
                DenyOutcome.OpenBillingUrl(result.cause.message ?: "Failed to check custom pages access"),
            )
            else -> GrantResult.Denied(DenyOutcome.Unknown)
        }
    }

    /** Forgets a grant (logout), so the next check asks the backend again. */
    fun invalidateCache() {
        granted = false
    }
}
