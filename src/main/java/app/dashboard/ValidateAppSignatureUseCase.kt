/*
 * Performs a single signature check. It reads the TextHolder from the CAN event state and reports
 * a split VIN prefix to analytics. It then hashes the signature off the main thread and posts it
 * with the package name to launcherApi.verify. A thrown error yields an error log plus a failure
 * event, an unsuccessful response yields an invalid-sign event, and success reports nothing.
 */
package app.dashboard

import android.os.Build
import app.analytics.SignatureCheckFailedEvent
import app.analytics.CarVinDetected
import app.di.AppSignatureCheckDependencies
import app.di.InvalidAppSignatureEvent
import dto.SigningReportDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger
import vehicle.display.TextHolder

internal class ValidateAppSignatureUseCase(
    private val dependencies: AppSignatureCheckDependencies,
) {
    /**
     * Проверка подписи приложения на бэкенде. Сбой запроса локально логируем и шлём
     * в аналитику; неверную подпись тоже отправляем в аналитику.
     */
    suspend fun validate() {
        val analyticsTracker = dependencies.analytics
        // If the value is not a TextHolder, the safe cast gives null, so the VIN event is skipped
        // and tsId is sent as null.
        val textHolder = dependencies.canEvents.getStateFlow(TextHolder::class.java).first() as? TextHolder
        val vinFirst8 = textHolder?.text
        if (vinFirst8 != null && vinFirst8.length >= 8) {
            // For example, the text "WVWZZZ1KZ" is reported as "WVW" and "ZZZ1K"; text shorter
            // than 8 characters is not reported.
            analyticsTracker.track(CarVinDetected(vinFirst8.take(3), vinFirst8.substring(3, Math.min(8, vinFirst8.length))))
        }
        val sha256 = withContext(Dispatchers.IO) { dependencies.signatureSha256() }
        val packageName = dependencies.context.packageName
        val tsId = textHolder?.text
        // runCatching catches every throwable, including CancellationException, so that one is
        // rethrown below to keep cancellation working.
        val outcome = runCatching {
            dependencies.launcherApi.verify(
                SigningReportDto(sha256, packageName, tsId),
            ).isSuccessful
        }
        outcome.exceptionOrNull()?.let { throwable ->
            if (throwable is CancellationException) throw throwable
            Logger.e("ValidateAppSignatureUseCase", "Failed check signature", throwable)
            analyticsTracker.track(SignatureCheckFailedEvent(mapOf("message" to throwable.message, "package_name" to dependencies.context.packageName, "app_version" to "1.27 (58)", "Brand" to Build.BRAND, "Device" to Build.DEVICE, "Model" to Build.MODEL, "Product" to Build.PRODUCT, "AndroidVersion" to Build.VERSION.SDK_INT.toString())))
        }
        // This runs only when the call returned false; a thrown error leaves getOrNull null, so at
        // most one of the two events is sent.
        outcome.getOrNull()?.takeIf { !it }?.let {
            Logger.w("ValidateAppSignatureUseCase", "Invalid sign")
            analyticsTracker.track(InvalidAppSignatureEvent(mapOf("package_name" to dependencies.context.packageName, "app_version" to "1.27 (58)", "Brand" to Build.BRAND, "Device" to Build.DEVICE, "Model" to Build.MODEL, "Product" to Build.PRODUCT, "AndroidVersion" to Build.VERSION.SDK_INT.toString())))
        }
    }
}
