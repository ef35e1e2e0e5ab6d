/*
 * Decides whether a launcher feature is unlocked by purchases: with a signed-in user it calls the
 * purchases use case with false, maps the option to a feature key and returns AvailableResult when
 * any ACTIVE purchase has that key among its features. Only the key's presence is checked, so a
 * key mapped to false still grants access.
 */
package app.payment2

import app.payment.AvailableResult
import app.payment.Failure2
import app.payment.LauncherOption
import app.payment.MessageFailure
import app.payment.ThrowableFailure
import billing.model.PurchaseStatus

/**
 * UI-layer paid-feature gate.
 *
 * Strategy: refresh purchases through [InAppPaymentsRepository.getPurchasesUseCase],
 * then check whether any of the user's active purchases lists the feature
 * key for [product]. Only PurchaseStatus.ACTIVE purchases grant the feature.
 */
internal suspend fun InAppPaymentsRepository.checkPaidFeatureAvailable(
    product: LauncherOption
): Failure2 {
    logInfo("isPaidFeatureAvailable: $product")

    // With no user data the check stops here with a ThrowableFailure, before any purchase call is
    // made.
    userDataProvider.readUserData() ?: run {
        logInfo("isPaidFeatureAvailable: user not logged in -> CheckFailed")
        return ThrowableFailure(IllegalStateException("User not logged in"))
    }

    val result = getPurchasesUseCase.get().invoke(false)

    return result.fold(
        onSuccess = { catalog ->
            val featureKey = when (product) {
                // The when has no else branch, so every new LauncherOption needs its own key here.
                LauncherOption.SEND_TRACK_TO_DASHBOARD -> "send_track_info_to_dashboard"
            }

            val activePurchases = catalog.purchases.filter { it.status == PurchaseStatus.ACTIVE }
            val hasFeatureAccess = activePurchases.any { purchase ->
                purchase.features.any { (feature, _) ->
                    feature == featureKey
                }
            }

            if (hasFeatureAccess) {
                logInfo("isPaidFeatureAvailable: $product -> Available")
                AvailableResult
            } else {
                logInfo("isPaidFeatureAvailable: $product -> Unavailable($featureKey)")
                // The failure carries the missing key, for example "send_track_info_to_dashboard".
                MessageFailure(featureKey)
            }
        },
        onFailure = { error ->
            logError("isPaidFeature failed", error)
            ThrowableFailure(error)
        }
    )
}
