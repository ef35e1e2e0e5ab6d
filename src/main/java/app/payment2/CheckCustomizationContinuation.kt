package app.payment2

import app.payment.AvailableResult
import app.payment.Failure2
import app.payment.MessageFailure
import app.payment.ThrowableFailure
import app.payment.WallpaperOption
import billing.model.PurchaseStatus

/**
 * UI-layer customization gate: refreshes purchases first, then checks
 * whether the user holds an active purchase that is the customization's
 * product or lists its feature key as enabled.
 *
 * Only [PurchaseStatus.ACTIVE] purchases grant entitlement here.
 */
internal suspend fun InAppPaymentsRepository.checkCustomizationAvailable(
    customization: WallpaperOption
): Failure2 {
    logInfo("isCustomizationAvailable: $customization")

    // A missing login comes back as ThrowableFailure rather than MessageFailure, which keeps it
    // apart from a missing entitlement.
    userDataProvider.readUserData() ?: run {
        logInfo("isCustomizationAvailable: user not logged in -> CheckFailed")
        return ThrowableFailure(IllegalStateException("User not logged in"))
    }

    // Purchases are read with forceRefresh = false.
    val result = getPurchasesUseCase.get().invoke(false)

    return result.fold(
        onSuccess = { catalog ->
            val featureKey = when (customization) {
                WallpaperOption.Wallpaper -> "customization_change_wallpaper"
                WallpaperOption.Indicators -> "customization_manage_indicators"
                WallpaperOption.Integration -> "evverio_integration"
                WallpaperOption.Pagination -> "customization_custom_pages"
            }

            // Access is granted by an active purchase whose product is the
            // customization product itself, or whose feature flags enable
            // the same key.
            val activePurchases = catalog.purchases.filter {
                // Purchases in any other status grant nothing, even if they carry the key.
                it.status == PurchaseStatus.ACTIVE
            }

            val hasCustomizationAccess = activePurchases.any { purchase ->
                purchase.productKey == featureKey ||
                    purchase.features[featureKey] == true
            }

            if (hasCustomizationAccess) {
                logInfo("isCustomizationAvailable: $customization -> Available")
                AvailableResult
            } else {
                logInfo("isCustomizationAvailable: $customization -> Unavailable($featureKey)")
                // The unmatched key is returned so the caller knows which feature is missing.
                MessageFailure(featureKey)
            }
        },
        onFailure = { error ->
            logError("isCustomizationAvailable failed", error)
            ThrowableFailure(error)
        }
    )
}
